/*
 * An executor for request outcomes. The caller stores a result code and an Intent through the
 * setters, then run copies both into each RequestCmd before asking whether it will run, so
 * commands can choose by code and data.
 */
package cn.elromex.common.commander.request;

import android.content.Intent;

import cn.elromex.common.commander.AbstractCommand;
import cn.elromex.common.commander.CommandExecer;

public class RequestCmdExcer extends CommandExecer
{
    /**
     * Only these two codes are defined; the executor holds the fail code until
     * setRequestResultCode is called.
     */
    public static final int RequestResultCode_Success = 12312;
    public static final int RequestResultCode_Fail = 123112;

    private int requestResultCode = RequestCmdExcer.RequestResultCode_Fail;
    private Intent resultData = null;

    public int getRequestResultCode()
    {
        return requestResultCode;
    }

    public Intent getResultData()
    {
        return resultData;
    }

    @Override
    protected void initCmdData(AbstractCommand abstractCommand)
    {
        super.initCmdData(abstractCommand);
        // The cast needs every listed command to be a RequestCmd, otherwise run throws
        // ClassCastException.
        RequestCmd requestCmd = (RequestCmd)abstractCommand;
        requestCmd.setRequestResultCode(getRequestResultCode());
        requestCmd.setResultData(getResultData());
    }

    public void setRequestResultCode(int requestResultCode)
    {
        this.requestResultCode = requestResultCode;
    }

    public void setResultData(Intent resultData)
    {
        this.resultData = resultData;
    }

}
