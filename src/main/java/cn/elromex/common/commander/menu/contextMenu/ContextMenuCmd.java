/*
 * A menu command that carries one arbitrary data object; ContextMenuCmdExcer sets it before each
 * willRun check, so the command can act on the chosen item.
 */
package cn.elromex.common.commander.menu.contextMenu;

import android.content.Context;

import cn.elromex.common.commander.menu.MenuCmd;

public abstract class ContextMenuCmd extends MenuCmd
{
    private Object data = null;

    public ContextMenuCmd(Context context)
    {
        super(context);
    }

    public Object getData()
    {
        return data;
    }

    public void setData(Object data)
    {
        this.data = data;
    }
}
