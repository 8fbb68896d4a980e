/*
 * Maps simple value objects to SQLite tables by reflection: a class's simple name is its table,
 * and each get/set method maps to the lowercase column named by the rest of its name. createTable
 * builds the schema from getter return types, saveOrUpdate writes getter values and then updates
 * by id or inserts and stores the new row id, and query runs raw SQL and fills new objects through
 * their setters. Every instance keeps one database handle opened in its constructor; getInstance
 * shares one instance process-wide, while getInstanceWithNew opens another on each call.
 */
package cn.elromex.common.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DBHelper {
	/**
	 * Created on the first getInstance call and returned afterward, even when a later call passes
	 * another database name.
	 */
	private static DBHelper dbHelper=null;
	private static final String NULL_COLUMN_HACK="";
	public static String DATATYPE_TEXT="TEXT";
	public static String DATATYPE_NUMERIC="NUMERIC";
	private static final String DATATYPE_BYTES="BLOB";
	private SQLiteDatabase db=null;
	
	private static String STR_CREATE="CREATE TABLE %s(%s INTEGER PRIMARY KEY AUTOINCREMENT,";
	private static String STR_GET="get";
	private static String STR_GET_CLASS="getclass";
	private static String STR_GET_ID="getid";
	private static String STR_SPACE=" ";
	private static String STR_COMMA=",";
	private static String STR_SEMICOLON=";";
	private static String STR_SET="set";
	private static final String ID="id=";
	
	private DBHelper(Context context,String dbName) {
		db=context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}
	
	public static DBHelper getInstance(Context context,String dbName) {
		if (dbHelper==null){
			dbHelper=new DBHelper(context,dbName);
		}
		return dbHelper;
	}
	
	public static DBHelper getInstanceWithNew(Context context,String dbName) {
			return new DBHelper(context,dbName);
	}
	
	/**
	 * For each row, asks the template for a new object, then calls each one-argument setter whose
	 * column exists, reading the value by the setter's parameter type: String, double, float,
	 * long, int or byte array.
	 */
	private void Cursor2Vos(Class intype,List<VoTemplate> list,Cursor cursor,VoTemplate voTemplate)
			                   throws IllegalAccessException, InstantiationException, InvocationTargetException, CloneNotSupportedException{
		Method[] ms=intype.getMethods();
		Object value=null;
		while(cursor.moveToNext()){
			VoTemplate obj=voTemplate.nextInstance();
			for(Method m:ms){
				// The column is the method name after its first three characters, lowercased, so
				// "setName" and "getName" both map to "name".
				int column=cursor.getColumnIndex(VoTemplate.methodName2RowName(m));	
				if(m.getName().startsWith(STR_SET)&&column>-1){
					if(m.getParameterTypes().length!=1){
						continue;
					}
					Class<?> paramType=m.getParameterTypes()[0];
					if(isSameType(paramType,String.class)){
						value=cursor.getString(column);
					}else{
						if(isSameType(paramType,Double.class)||isSameType(paramType,double.class)){//double
							value=cursor.getDouble(column);
						}else if(isSameType(paramType,Float.class)||isSameType(paramType,float.class)){
							value=cursor.getFloat(column);
						}else if(isSameType(paramType,Long.class)||isSameType(paramType,long.class)){
							value=cursor.getLong(column);
						}else if(isSameType(paramType,Integer.class)||isSameType(paramType,int.class)){
							value=cursor.getInt(column);
						}else if(paramType.getName().toLowerCase().compareTo("[b")==0){
							value=cursor.getBlob(column);
						}
					}
					m.invoke(obj,value);
				}
			}
			list.add(obj);
		}
	}
	
	/**
	 * Returns TEXT for String, NUMERIC for boxed Double, Integer, Float or Long, BLOB for byte[],
	 * and null for anything else, so a getter returning a primitive gets no column.
	 */
	private String getSqliteDataType(String dataType,Method m){
		dataType=null;
		String mtype=m.getReturnType().getName().toLowerCase();
		if(isSameType(m.getReturnType(),String.class))
			dataType=DATATYPE_TEXT;
		else if(isSameType(m.getReturnType(),Double.class)
				||isSameType(m.getReturnType(),Integer.class)
				||isSameType(m.getReturnType(),Float.class)
			    ||isSameType(m.getReturnType(),Long.class))
			dataType=DATATYPE_NUMERIC;
		else if (mtype.compareTo("[b")==0){
			dataType=DATATYPE_BYTES;
		}
		return dataType;
		
	}
	
	/**
	 * Compares fully qualified names, so int and Integer count as different types.
	 */
	private boolean isSameType(Class c1,Class c2){
		return c1.getName().compareTo(c2.getName())==0;
	}
	
	public boolean addCol(String tableName,String colName,String dataType){
		String sql=String.format("ALTER TABLE '%s' ADD '%s' %s;",
				tableName,colName,dataType);
		try{
		getDb().execSQL(sql);}
		catch(Exception e){
			e.printStackTrace();
			return false;}
		return true;
	}
	
	public int clear(Class intype){
		if(intype!=null){
			String tableName=intype.getSimpleName();
			return db.delete(tableName, null, null);
		}
		return -1;
	}
	
	/**
	 * For a class Note with getTitle() returning String and getSize() returning Integer, builds
	 * "CREATE TABLE Note(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, size NUMERIC);";
	 * getClass and getId are skipped because id is the key. Any failure is logged and gives false.
	 */
	public boolean createTable(VoTemplate voTemplate){
		try{
			String value=null;
			if(voTemplate!=null){
				String tableName=voTemplate.getClass().getSimpleName();
				String head=String.format(STR_CREATE,tableName,"id");
				StringBuffer sb=new StringBuffer(head);
				Method[] methods=voTemplate.getClass().getMethods();
				for(Method m:methods){
					if(m.getName().toLowerCase().startsWith(STR_GET)){
						if(m.getName().toLowerCase().compareTo(STR_GET_CLASS)==0)
							continue;
						if(m.getName().toLowerCase().compareTo(STR_GET_ID)==0)
							continue;					
						value=getSqliteDataType(value,m);
						if(value!=null)
							sb.append(STR_SPACE).append(VoTemplate.methodName2RowName(m)).append(STR_SPACE)
							.append(value).append(STR_COMMA);
					}
				}
				// Removes the trailing comma left by the last column, or by the header when no
				// column was added.
				sb=sb.delete(sb.length()-1,sb.length());
				sb.append(')').append(STR_SEMICOLON);
				Log.i("DBHelper_execSql", sb.toString());
				db.execSQL(sb.toString());
				return true;
			}
		}catch (Exception e){
			Log.w("DBHelper", e.getMessage());
		}
		return false;
	}

	public int del(VoTemplate voTemplate){
		if(voTemplate!=null&&voTemplate.getId()!=null){
			String tableName=voTemplate.getClass().getSimpleName();
			// Deletes with the where clause "id=<id>" and returns the count of rows removed, or -1
			// when there is no object or id.
			return db.delete(tableName,ID+voTemplate.getId(), null);
		}
		return -1;
	}
	

	public SQLiteDatabase getDb() {
		return db;
	}
	
	/**
	 * Runs sqlStr with param bound to its ? placeholders; the cursor is closed even when mapping a
	 * row throws.
	 */
	public List<VoTemplate> query(Class intype,String sqlStr,String[] param,VoTemplate voTemplate) throws 
	 IllegalAccessException, InstantiationException, InvocationTargetException, CloneNotSupportedException{
		Log.i("query_sql", sqlStr);
		List<VoTemplate> list=new ArrayList<VoTemplate>();
		Cursor cursor=db.rawQuery(sqlStr, param);
		try{
			Cursor2Vos(intype,list,cursor,voTemplate);
		}finally{
			cursor.close();
		}
		return list;
	}
	
	public VoTemplate saveOrUpdate(VoTemplate vo) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException{
		if(vo!=null){
			String datatype=null;
			ContentValues cv=new ContentValues();
			String tableName=vo.getClass().getSimpleName();
			Method[] methods=vo.getClass().getMethods();
			for(Method m:methods){
				String name=m.getName().toLowerCase();
				datatype=getSqliteDataType(datatype,m);	
				// The id is never written: the where clause or the new row id gives it.
				if(name.startsWith(STR_GET)&&name.compareTo(STR_GET_CLASS)!=0
						&&name.compareTo(STR_GET_ID)!=0&&datatype!=null){
					Object value=m.invoke(vo);
					if(value!=null&&datatype.compareTo(DATATYPE_TEXT)==0){
						cv.put(VoTemplate.methodName2RowName(m), value.toString());
					}else if(value!=null&&datatype.compareTo(DATATYPE_NUMERIC)==0){
						// Numeric values are passed as a double parsed from their string form, so
						// a Long 5 is put as 5.0.
						cv.put(VoTemplate.methodName2RowName(m), Double.parseDouble(value.toString()));
					}else if(value!=null&&datatype.compareTo(DATATYPE_BYTES)==0){
						cv.put(VoTemplate.methodName2RowName(m), (byte[])value);
					}
				}
			}
			// A positive id updates that row; a null, zero or negative id inserts, and the
			// returned row id (-1 when the insert fails) becomes the object's id.
			if(vo.getId()!=null&&vo.getId()>0){
				db.update(tableName, cv, ID+vo.getId(), null);
			}else{
				vo.setId(db.insert(tableName, NULL_COLUMN_HACK, cv));
			}
		}
		return vo;
	}
	

	public void setDb(SQLiteDatabase db) {
		this.db = db;
	}
	
	
	
}
