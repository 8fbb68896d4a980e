/*
 * Measures wall-clock time from startTest to done and logs both points under the caller's tag,
 * using the start time in milliseconds as the run id.
 */
package cn.elromex.common;

import android.util.Log;

import java.util.Calendar;

public class SpeedTester
{
    private String tag = null;
    private Long timel;
    private Long timeID;

    private SpeedTester(String tag)
    {
        this.tag = tag;
        timel = Calendar.getInstance().getTimeInMillis();
        timeID = timel;
        Log.i("[" + tag + "]SpeedTester", "[" + timeID + "]start...");
    }

    public static SpeedTester startTest(String tag)
    {
        return new SpeedTester(tag);
    }

    public void done()
    {
        // timel is overwritten with the duration, while timeID keeps the start time for the log
        // line.
        timel = Calendar.getInstance().getTimeInMillis() - timel;
        Log.i("[" + tag + "]SpeedTester", "[" + timeID + "]read finish in "
                + timel + " ms");
    }
}
