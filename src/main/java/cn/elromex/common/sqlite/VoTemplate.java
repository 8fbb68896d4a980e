/*
 * Base value object with id and lastModified fields that fills itself from flat JSON-like text by
 * reflection and also serves as the template DBHelper maps rows into. The static parse_json strips
 * brackets, splits the text at each closing brace, and for each piece asks nextInstance for a new
 * object whose instance parse_json sets its fields. Each setter's key is its name after "set",
 * lowercased; findData finds the value and save2Vo converts it by the setter's parameter type.
 */
package cn.elromex.common.sqlite;

import cn.elromex.common.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class VoTemplate implements Cloneable{
	private Long id=null;
	private Long lastModified=null;
	
	public void parse_json(String json) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException{
		if(json!=null&&json.length()>0){
			// Braces are removed and pairs split at every comma, so a value containing a comma is
			// cut there.
			String bjson=json.replace(STRING_openBrace, STRING_nothing).replace(STRING_closeBrace, STRING_nothing);
			String[] ps=bjson.split(STRING_comma);
			Method[] md=this.getClass().getMethods();
			for(Method mn:md){
				String name=mn.getName().toLowerCase();
				String rowName=methodName2RowName(mn);
				if(name.startsWith(STR_SET)&&name.compareTo(STR_GET_CLASS)!=0){
					save2Vo(ps, rowName, mn);
				}
			}
		}
	}
	
	private String findData(String[] ps,String k){
		for(String p:ps){
			int m=p.indexOf(STRING_colon);
			// The piece whose key, before its first colon and without quotes, is k. Every colon of
			// the value is removed, e.g. "name:bob" gives "bob".
			if(m>-1&&p.substring(0,m).replace(STRING_quote, STRING_nothing).replace("\"", STRING_nothing).trim().compareTo(k)==0){
				return p.substring(m+1).replace(STRING_colon, STRING_nothing);
			}
		}
		return null;
	}
	
	private void save2Vo(String[] ps,String k,Method mn) throws IllegalAccessException, InvocationTargetException{
		// The id is never set from text.
		if(k.compareTo("id")==0)
			return;
		// Compared by simple type name, so only String, Long, Integer and Double setters are
		// filled and other parameter types are left as they were.
		String datatype=mn.getParameterTypes()[0].getSimpleName();
		String ik=findData(ps, k);
		if(ik!=null&&ik.length()>0){
			if(datatype.compareTo(String.class.getSimpleName())==0){
				mn.invoke(this, ik);
			}else if(datatype.compareTo(Long.class.getSimpleName())==0){
				mn.invoke(this, Long.parseLong(ik));
			}else if(datatype.compareTo(Integer.class.getSimpleName())==0){
				mn.invoke(this, Integer.parseInt(StringUtil.getNumberString(ik)));
			}else if(datatype.compareTo(Double.class.getSimpleName())==0){
				mn.invoke(this, Double.parseDouble(ik));
			}
		}
	}
	
	public static List<VoTemplate> parse_json(String json,VoTemplate voTemplate) throws CloneNotSupportedException, IllegalArgumentException, IllegalAccessException, InvocationTargetException{
		List<VoTemplate> os=new ArrayList<VoTemplate>();
		
		if(json!=null&&json.length()>0){
			String bjson=json.replace(STRING_openBracket, STRING_nothing).replace(STRING_closeBracket, STRING_nothing);
			// For "[{a:1},{a:2}]" the text becomes "{a:1},{a:2}" and splits into "{a:1" and
			// ",{a:2"; after "{" is removed, the leading comma of the second piece gives only an
			// empty pair, which has no colon and is skipped.
			String[] ps=bjson.split("\\}");
			for(String p:ps){
				p=p.replace("{", STRING_nothing);
				VoTemplate v=voTemplate.nextInstance();
				v.parse_json(p);
				os.add(v);
			}
		}
		return os;
	}
	
	
	public VoTemplate nextInstance() throws CloneNotSupportedException{
		return new VoTemplate();
	}
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getLastModified() {
		return lastModified;
	}
	
	public void setLastModified(Long lastModified) {
		this.lastModified = lastModified;
	}
	
	/**
	 * For example "getTitle" and "setTitle" both give "title".
	 */
	public static final String methodName2RowName(Method m){
		String name=m.getName();
		return name.substring(3, name.length()).toLowerCase();
	}
	private static final String STRING_closeBrace="}";
	private static final String STRING_openBrace="{";
	private static final String STRING_closeBracket="]";
	private static final String STRING_openBracket="[";
	private static final String STRING_nothing="";
	private static final String STRING_colon=":";
	private static final String STRING_comma=",";
	private static final String STR_SET="set";
	private static final String STR_GET_CLASS="getclass";
	private static final String STR_GET="get";
	private static final String STRING_quote="'";
}
