/*
 * A command that acts on a request's outcome; it keeps a Context plus a result code and an Intent,
 * which RequestCmdExcer overwrites before each willRun check.
 */
package cn.elromex.common.commander.request;

import android.content.Context;
import android.content.Intent;

import cn.elromex.common.commander.AbstractCommand;

public abstract class RequestCmd extends AbstractCommand
{
    private Context activity = null;
    /**
     * Starts at the fail code, so a command that the executor never prepares reads a failure.
     */
    private int requestResultCode = RequestCmdExcer.RequestResultCode_Fail;
    private Intent resultData = null;

    public RequestCmd(Context activity)
    {
        super();
        this.activity = activity;
    }

    public Context getActivity()
    {
        return activity;
    }

    public int getRequestResultCode()
    {
        return requestResultCode;
    }

    public Intent getResultData()
    {
        return resultData;
    }

    public void setActivity(Context activity)
    {
        this.activity = activity;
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
