/*
 * Keeps commands in a list whose front entry is the active slot. repace swaps out the front entry,
 * run removes the front entry and executes it, and see reads the front entry without removing it.
 */
package cn.elromex.common.commander;

import java.util.ArrayList;
import java.util.List;

public class CommandQuque implements Runnable
{
    private List<AbstractCommand> quque = null;

    public CommandQuque()
    {
        super();
        quque = new ArrayList<AbstractCommand>();
    }

    public List<AbstractCommand> getQueue()
    {
        return quque;
    }

    public void repace(AbstractCommand ac)
    {
        if (quque.size() > 0)
        {
            quque.remove(0);
        }
        quque.add(0, ac);
    }

    @Override
    public void run()
    {
        if (quque.size() > 0)
        {
            AbstractCommand ac = quque.get(0);
            // The command is taken off the list before it runs, so calling run again moves on to
            // the next entry.
            quque.remove(ac);
            ac.run();
        }
    }

    public AbstractCommand see()
    {
        // get(0) throws IndexOutOfBoundsException on an empty list; run checks the size first, but
        // see does not.
        return quque.get(0);
    }

    public void setQueue(List<AbstractCommand> quque)
    {
        this.quque = quque;
    }

}
