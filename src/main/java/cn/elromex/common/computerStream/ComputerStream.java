/*
 * Links values into a chain where each stream wraps an inner one. The base getValue forwards to
 * the inner stream and returns null at the end of the chain, so subclasses override it to supply
 * or combine values. cjComputerStream builds a wrapper by reflection. jionComputerStream makes its
 * second argument wrap the first and returns that second argument.
 */
package cn.elromex.common.computerStream;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class ComputerStream<T>
{
    protected ComputerStream<T> computerStream = null;
    protected List<Object> targets = null;

    public ComputerStream()
    {
        super();
    }

    public ComputerStream(ComputerStream<T> computerStream)
    {
        this.computerStream = computerStream;
    }
    
    public static ComputerStream<?> cjComputerStream(Class _class,ComputerStream<?> _computerStream) throws ClassNotFoundException, IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException
    {
        // The constructor is looked up by exact parameter type ComputerStream, so the class needs
        // a public constructor declared that way, otherwise NoSuchMethodException is thrown.
        return (ComputerStream<?>)(_class.getConstructor(ComputerStream.class)).newInstance(_computerStream);
    }
    
    public static ComputerStream jionComputerStream(ComputerStream _computerStream,ComputerStream _jionedComputerStream)
    {
        _jionedComputerStream.setComputerStream(_computerStream);
        return _jionedComputerStream;
    }

    public void Targets(List<Object> targets)
    {
        this.targets = targets;
    }

    public ComputerStream<T> getComputerStream()
    {
        return computerStream;
    }
    
    public T getValue()
    {
        return computerStream != null ? computerStream.getValue() : null;
    }

    public void setComputerStream(ComputerStream<T> computerStream)
    {
        this.computerStream = computerStream;
    }
}
