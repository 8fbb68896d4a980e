package cn.elromex.common.commander;

/**
 * 命令: CommandExecer sets the aimed command name with setCmd before asking willRun.
 */
public abstract class AbstractCommand implements Runnable
{
    private String cmd = null;

    public AbstractCommand()
    {
        super();
    }

    protected String getCmd()
    {
        return cmd;
    }

    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }

    /**
     * 是否执行该命令
     */
    public abstract boolean willRun();
}
