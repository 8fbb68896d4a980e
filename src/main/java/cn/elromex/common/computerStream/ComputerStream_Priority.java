/*
 * Orders and chains ComputerStream objects by ranks read from the public static int fields of a
 * given class: each field name is a stream class's simple name, and its value is that class's
 * rank. The first call to either PriorityManagement method reflects these fields once into _map
 * and into a list sorted by value. PriorityManagement then wraps a start stream in new instances
 * of each named class, built from pgName and the field name. PriorityManagement_Jion instead sorts
 * existing streams looked up by aimName and links them onto a start stream.
 */
package cn.elromex.common.computerStream;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ComputerStream_Priority
{
    /**
     * Set only after every field has been read; if reading fails it stays false, so the next call
     * tries again.
     */
    private boolean initialize = false;
    private List<Entry<String, Integer>> _infoIds = null;
    private Map<String, Integer> _map = null;
    private Class _class = null;
    private String pgName = null;

    public ComputerStream_Priority(Class class_, String _pgName)
    {
        super();
        _class = class_;
        pgName = _pgName;
    }

    private void reflectPriorities()
    {
        Field[] fields;
        Map<String, Integer> map_tp = new HashMap<String, Integer>();
        try
        {
            fields = _class.getFields();
            for (int i = 0; i < fields.length; i++)
            {
                Field field = fields[i];
                // getInt(null) needs a static field readable as int; any other field throws, which
                // ends the loop and leaves _map and _infoIds null.
                map_tp.put(field.getName(), field.getInt(null));
            }
            initialize = true;
            _map = map_tp;
            _infoIds = sort(map_tp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private ComputerStream cjComputerStream(ComputerStream _cStream)
    {
        ComputerStream cStream = _cStream;

        // With no ranks loaded, the start stream is returned without wrapping.
        if (_infoIds != null)
        {
            for (int i = 0; i < _infoIds.size(); i++)
            {
                // Example: fields A=2 and B=1 sort to B then A, so the start is wrapped by
                // pgName.B, which is then wrapped by pgName.A, leaving A outermost; once a class
                // fails, cStream is null and the remaining entries are skipped.
                if (cStream != null)
                    cStream = cjComputerStream(pgName + "." + _infoIds.get(i).getKey(), cStream);
            }
        }
        return cStream;
    }

    private List<Entry<String, Integer>> sort(Map<String, Integer> map)
    {
        List<Entry<String, Integer>> infoIds = new ArrayList<Entry<String, Integer>>(map.entrySet());
        Collections.sort(infoIds, new Comparator<Entry<String, Integer>>() {
            @Override
            public int compare(Entry<String, Integer> o1, Entry<String, Integer> o2)
            {
                // Ascending by value, e.g. 1 before 2; equal values keep HashMap iteration order,
                // because Collections.sort is stable and HashMap order is unspecified.
                return o1.getValue() - o2.getValue();
            }
        });
        return infoIds;
    }

    /**
     * 设置采集流并排序
     * 
     * @param _cStream 信息采集流(系列)
     * @return 排序后的信息流(系列)
     */
    public ComputerStream PriorityManagement(ComputerStream _cStream)
    {
        // Reflection runs lazily here, so the field class must be loadable by the first call.
        if (!initialize)
            reflectPriorities();
        return cjComputerStream(_cStream);
    }

    /**
     * 采集流管理{@code PriorityManagement_Jion()}
     */
    public ComputerStream PriorityManagement_Jion(String aimName, List<IHasComputerStream> _hasList, ComputerStream _start)
    {
        return PriorityManagement_Jion(aimName, _hasList, _start, null);
    }

    /**
     * 采集流辅助接口
     */
    public interface IParamSeter
    {
        public void setParam(ComputerStream target, ComputerStream source);
    }

    /**
     * 采集流管理{@code PriorityManagement_Jion()}
     * 
     * <p>
     * 采集流管理,辅助功能<b>整合单个采集流中的采集流</b>(参数{@code aimName}},实现模板描述如下<br>
     * 首先对参数{@code _hasList}及其所对应的采集流进行排序(aimName)<br>
     * 其次将采集流填入,(参数{@code _start}为起始采集流,参数{@code _hasList}为待采集的目标,参数{@code aimName}给出采集所关心的信息名称,即辨识码)
     * 
     * @param aimName
     *            要整合未知(类型)采集流的对象的标识
     * @param _hasList
     *            待处理的采集流(具辨识码)
     * @param _start
     *            起始采集流
     * @param _collector
     *            采集流辅助接口,个别功能实现时使用
     * @return 采集流
     */
    public ComputerStream PriorityManagement_Jion(final String aimName, List<IHasComputerStream> _hasList, ComputerStream _start,
            IParamSeter _collector)
    {
        if (!initialize)
            reflectPriorities();

        // The caller's list is copied, so its order is left unchanged.
        List<IHasComputerStream> hasList = new ArrayList<IHasComputerStream>(_hasList);
        Collections.sort(hasList, new Comparator<IHasComputerStream>() {
            @Override
            public int compare(IHasComputerStream o1, IHasComputerStream o2)
            {
                int min = 0;
                try
                {
                    // _map is keyed by field names, the streams' simple class names.
                    String name1 = o1.getComputerStreams().get(aimName).getClass().getSimpleName();
                    String name2 = o2.getComputerStreams().get(aimName).getClass().getSimpleName();
                    // Any failure, such as no stream under aimName, a class name missing from
                    // _map, or _map being null, compares as 0 and keeps that pair's relative
                    // order.
                    min = _map.get(name1) - _map.get(name2);
                }
                catch (Exception e)
                {
                }
                return min;
            }
        });

        for (IHasComputerStream hasStreams : hasList)
        {
            HashMap<String, ComputerStream> cStreams = hasStreams.getComputerStreams();
            // Items with no stream under aimName are skipped; if _start is null nothing is linked
            // and null is returned.
            if (_start != null && cStreams.get(aimName) != null)
            {
                // Example: with start S and sorted items X then Y, X wraps S, then Y wraps X, and
                // Y is returned as the outermost stream.
                cStreams.get(aimName).setComputerStream(_start);
                // The collector is called after linking, with the new outer stream and the stream
                // it now wraps.
                if (_collector != null)
                _collector.setParam(cStreams.get(aimName), _start);
                _start = cStreams.get(aimName);
            }
        }

        return _start;
    }

    /**
     * 采集流管理{@code cjComputerStream()}
     * 
     * @param name
     *            待处理的采集流的名称(全名)
     * @param _cStream
     *            起始采集流
     * @return 排序后的采集流
     */
    public ComputerStream cjComputerStream(String name, ComputerStream _cStream)
    {
        ComputerStream cStream = null;
        try
        {
            // name must be fully qualified, as the private cjComputerStream builds it from pgName
            // plus the field name.
            Class streamClass = Class.forName(name);
            cStream = ComputerStream.cjComputerStream(streamClass, _cStream);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Returns null on any lookup or construction failure, which stops further wrapping in the
        // private cjComputerStream.
        return cStream;
    }
}
