package cn.elromex.common.computerStream;

import java.util.HashMap;

/**
 * 具有采集流的对象: its streams, keyed by the name ComputerStream_Priority joins them under.
 */
public interface IHasComputerStream
{
    public HashMap<String, ComputerStream> getComputerStreams();
}
