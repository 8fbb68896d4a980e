/*
 * A thread that calls runInLoop about every timeLen milliseconds until setRunning(false) is
 * called. It polls every 100 ms, so each period ends at the first poll after timeLen has passed,
 * and a stop takes effect only after the current sleep or callback finishes.
 */
package cn.elromex.common;

public abstract class Timer extends Thread
{
    private int timeLen = 1000;
    /**
     * volatile, so that a setRunning call from another thread is seen by the loop in run.
     */
    private volatile boolean running = true;

    public Timer(int timeLen)
    {
        super();
        this.timeLen = timeLen;
        setName(getClass().getName());
    }

    public boolean isRunning()
    {
        return running;
    }

    public void run()
    {
        TimeLength timeLength = new TimeLength();
        timeLength.mark();
        while (running)
        {
            if (timeLength.getTimeLen() > timeLen)
            {
                runInLoop();
                timeLength.mark();
            }
            try
            {
                sleep(100);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    protected abstract void runInLoop();

    public void setRunning(boolean running)
    {
        this.running = running;
    }
    
}
