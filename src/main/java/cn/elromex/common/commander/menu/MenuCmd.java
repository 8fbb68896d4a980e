/*
 * Keeps the Context a menu command was built with, so subclasses can reach it through getContext
 * alongside AbstractCommand's command name.
 */
package cn.elromex.common.commander.menu;

import android.content.Context;

import cn.elromex.common.commander.AbstractCommand;

public abstract class MenuCmd extends AbstractCommand
{
    private Context context = null;

    public MenuCmd(Context context)
    {
        super();
        this.context = context;
    }

    protected Context getContext()
    {
        return context;
    }
}
