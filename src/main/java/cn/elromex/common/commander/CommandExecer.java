/*
 * Dispatches one command string to an ordered list of commands. run copies aimCmd into each
 * command in list order and runs only the first one whose willRun returns true. Subclasses
 * override initCmdData to push extra data into each command before that check.
 */
package cn.elromex.common.commander;

import java.util.LinkedList;
import java.util.List;

public class CommandExecer implements Runnable
{

    private String aimCmd;
    protected List<AbstractCommand> cmdList = null;

    public CommandExecer()
    {
        super();
        cmdList = new LinkedList<AbstractCommand>();
    }

    public String getAimCmd()
    {
        return aimCmd;
    }

    public List<AbstractCommand> getCmdList()
    {
        return cmdList;
    }

    /**
     * Called before willRun, so each command decides on the current aimCmd; overrides must call
     * this to keep the command text.
     */
    protected void initCmdData(AbstractCommand abstractCommand)
    {
        abstractCommand.setCmd(aimCmd);
    }

    @Override
    public void run()
    {
        // 执行命令时将循环全部的命令，但如果命中则将不会继续进行“下一次命中”
        for (AbstractCommand abstractCommand : cmdList)
        {
            initCmdData(abstractCommand);
            if (abstractCommand.willRun())
            {
                abstractCommand.run();
                break;
            }
        }
    }

    public void setAimCmd(String aimCmd)
    {
        this.aimCmd = aimCmd;
    }

    public void setCmdList(List<AbstractCommand> cmdList)
    {
        this.cmdList = cmdList;
    }

    
}
