/*
 * An executor that gives aimVo to every command it checks, along with the command text set by the
 * base class.
 */
package cn.elromex.common.commander.menu.contextMenu;

import cn.elromex.common.commander.AbstractCommand;
import cn.elromex.common.commander.CommandExecer;

public class ContextMenuCmdExcer extends CommandExecer
{
    private Object aimVo = null;

    public Object getAimVo()
    {
        return aimVo;
    }

    @Override
    protected void initCmdData(AbstractCommand abstractCommand)
    {
        // The cast below needs every listed command to be a ContextMenuCmd; any other type throws
        // ClassCastException during run.
        super.initCmdData(abstractCommand);
        ((ContextMenuCmd)abstractCommand).setData(aimVo);
    }

    public void setAimVo(Object aimVo)
    {
        this.aimVo = aimVo;
    }
}
