/*
 * Shows a layout inside an existing FrameLayout of an activity, in place of a system dialog.
 * show() adds the inflated view to the frame and pushes the dialog onto a static stack shared by
 * all instances. dismiss() takes it off the stack and removes the view. dismissTop() closes
 * whichever dialog was pushed last. The optional listener is called with onShow before the view is
 * added, onShowed after it is added, and onDismiss before the view is removed.
 */
package cn.elromex.common.ui;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Stack;

public class AsynchronousDialog
{

	/**
	 * Shared by every instance, so dismissTop acts on the most recently shown dialog in the whole
	 * app, whatever activity it belongs to.
	 */
	public static Stack<AsynchronousDialog> DialogStack = new Stack<AsynchronousDialog>();

	protected FrameLayout frameLayout = null;

	protected View layout = null;

	protected AsynchronousDialogListener asynchronousDialogListener = null;

	protected LayoutInflater inflater = null;

	protected Activity activity = null;

	private boolean showed = false;

	/**
	 * Inflates the dialog layout with no parent, so it is attached only when show() adds it.
	 * frameLayoutId must name a FrameLayout in the activity's current content, or the cast throws.
	 */
	public AsynchronousDialog(Activity activity, int frameLayoutId, int dialoglayout)
	{
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.layout = inflater.inflate(dialoglayout, null);
		this.frameLayout = (FrameLayout) activity.findViewById(frameLayoutId);
	}

	public AsynchronousDialog(Activity activity, int frameLayoutId, int dialoglayout,
			AsynchronousDialogListener listener)
	{
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.layout = inflater.inflate(dialoglayout, null);
		this.frameLayout = (FrameLayout) activity.findViewById(frameLayoutId);
		this.asynchronousDialogListener = listener;
	}

	public static void dismissTop()
	{
		if (DialogStack.size() > 0)
		{
			// Index size-1 is the top of the Stack, the same element peek() would return.
			AsynchronousDialog asynchronousDialog = DialogStack.get(DialogStack
					.size() - 1);
			if (asynchronousDialog != null)
			{
				Log.i("onKeyDown", asynchronousDialog.toString());
				asynchronousDialog.dismiss();
			}
		}
	}

	public void dismiss()
	{
		// The showed flag makes a second dismiss() a no-op, and equally a second show().
		if (showed)
		{
			if (DialogStack != null && !DialogStack.isEmpty())
			{
				// Removes this dialog wherever it stands, so one closed out of order leaves the
				// open ones on the stack.
				DialogStack.remove(this);
			}
			if (this.asynchronousDialogListener != null)
			{
				this.asynchronousDialogListener.onDismiss(this);
			}
			if (layout != null)
			{
				layout.setVisibility(View.GONE);
				layout.destroyDrawingCache();
				frameLayout.removeView(layout);
				showed = false;
				// Drops the view, so this instance cannot be shown again unless setLayout supplies
				// a new one.
				layout = null;
			}
			// 垃圾收集
			System.gc();
		}
	}

	public AsynchronousDialogListener getAsynchronousDialogListener()
	{
		return asynchronousDialogListener;
	}

	public LayoutInflater getInflater()
	{
		return inflater;
	}

	public View getLayout()
	{
		return layout;
	}

	public void hide(boolean isInvisible)
	{
		// INVISIBLE keeps the dialog's space in the frame; passing false restores VISIBLE.
		layout.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
	}

	public void setAsynchronousDialogListener(
			AsynchronousDialogListener asynchronousDialogListener)
	{
		this.asynchronousDialogListener = asynchronousDialogListener;
	}

	public void setInflater(LayoutInflater inflater)
	{
		this.inflater = inflater;
	}

	public void setLayout(View layout)
	{
		this.layout = layout;
	}

	/**
	 * Description:显示Dialog
	 */
	public void show()
	{
		if (!showed)
		{
			if (DialogStack == null)
			{
				DialogStack = new Stack<AsynchronousDialog>();
			}
			DialogStack.push(this);
			// onShow runs before the view is attached, so a listener can still change the layout.
			if (this.asynchronousDialogListener != null)
			{
				this.asynchronousDialogListener.onShow(this);
			}
			frameLayout.addView(layout);
			showed = true;
			if (this.asynchronousDialogListener != null)
			{
				this.asynchronousDialogListener.onShowed(this);
			}
		}
	}

}
