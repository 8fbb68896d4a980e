/*
 * Callbacks an AsynchronousDialog makes as it starts showing, once it has shown, and when
 * dismissed.
 */
package cn.elromex.common.ui;

/**
 * AsynchronousDialog 的回调
 */
public interface AsynchronousDialogListener
{
    public void onShow(AsynchronousDialog dialog);

    public void onShowed(AsynchronousDialog dialog);

    public void onDismiss(AsynchronousDialog dialog);
}
