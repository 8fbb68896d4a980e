package cn.elromex.common.io;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.StringTokenizer;

public class FileCommon {

	/**
	 * 是否存在.
	 * 
	 * @param context the context
	 * @param fullName the full name
	 * @return true, if successful
	 */
	public static boolean exists(Context context, String fullName){
		return exists(context, fullName,"");
	}
	/**
	 * 是否存在.
	 * 
	 * @param context the context
	 * @param fullName the full name
	 * @param sub the sub
	 * @return true, if successful
	 */
	public static boolean exists(Context context, String fullName, String sub){
		// A leading "/" marks a file-system path. Anything else is an asset path, and only that
		// gets sub prefixed.
		if (fullName.startsWith("/")){
			return new File(fullName).exists();
		}else{
			return isInAssets(context, sub+fullName);
		}
	}

	/**
	 * 取文件流.
	 * 
	 * @param context the context
	 * @param fullName the full name
	 * @return the file input stream
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static InputStream getFileInputStream(Context context, String fullName) throws IOException{
		// Same rule as exists: a leading "/" means the file system, otherwise assets.
		if (fullName.startsWith("/")){
			return new FileInputStream(fullName);
		}else{
			return context.getAssets().open(fullName);
		}
	}
	
	/**
	 * 拷贝文件.
	 * 
	 * @param stream the stream
	 * @param newFileName the new file name
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public static void copyFile(InputStream stream, String newFileName) throws IOException{
		// Any existing target is overwritten. The caller still owns and must close stream.
		FileOutputStream fos = new FileOutputStream(new File(newFileName));
		try{
			byte[] data=new byte[4096];
			int readsize=0;
			while((readsize=stream.read(data))!=-1){
				fos.write(data,0,readsize);
			}
			fos.flush();
		}finally{
			fos.close();
		}
	}
	
	/**
	 * 逐级创建目录.
	 * 
	 * @param dirName the dir name
	 */
	public static void mkDir(String dirName){
		Log.i("FileCommon.mkDir", dirName);
		File dirs = new File(dirName);
		if (!dirs.exists()){
			// Each prefix is created as an absolute path from the second component on, and the
			// first component is never created here. For "/sdcard/app/data" this creates
			// "/sdcard/app/" and then "/sdcard/app/data/". A missing path with no component throws
			// NoSuchElementException.
			StringTokenizer st = new StringTokenizer(dirName,"/");
			String tempName = st.nextToken()+"/";
			while (st.hasMoreTokens()){
				tempName+=st.nextToken()+"/";
				File fp = new File("/"+tempName);
				if (!fp.exists()){
					fp.mkdirs();
				}
			}
		}
	}
	
	/**
	 * 删除文件.
	 * 
	 * @param f the f
	 */
	public static void deleteTree(File f){
		if (f.exists()) {
			if (f.isFile()) {
				f.delete();
			}else{
				// Children go first because File.delete fails on a directory that still has
				// entries.
				// An unreadable directory lists as null.
				File ff[] = f.listFiles();
				for (int i=0; ff != null && i < ff.length; i++) {
					deleteTree(ff[i]);
				}
				f.delete();
			}
		}
	}
	
	/**
	 * 查找文件.
	 * 
	 * @param fd the fd
	 * @param results the results
	 * @param filter the filter
	 * @return the files
	 */
	public static int getFiles(File fd, List<File> results, FilenameFilter filter) {
		int count=0;
		// The filter is applied to directories too, so a rejected directory is never descended
		// into.
		File[] files = fd.listFiles(filter);
		// A null listing (not a directory, or unreadable) counts as zero files.
		if (files==null) 
			return count;
		for (File file : files) {
			if (file.isDirectory()) {
				// The count covers only files added during this call, not what results held
				// before.
				count += getFiles(file, results, filter);
			} else {
				results.add(file);
				count++;
			}
		}
		return count;
	}
	
	public static String ReadTxtFile(String strFilePath)
    {
        String content = ""; //文件内容字符串
           //打开文件
           File file = new File(strFilePath);
             //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory())
           {
               Log.d("TestFile", "The File doesn't not exist.");
           }
        else
           {
           try {
               InputStream instream = new FileInputStream(file);
               
               if (instream != null)
               {
                 InputStreamReader inputreader
                  = new InputStreamReader(instream);
                 BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                  //分行读取
                    try {
                    while (( line = buffreader.readLine()) != null) {
                    // Every line, the last included, ends with "\n", whatever line ending the file
                    // used. Bytes are decoded with the platform default charset.
                    content += line + "\n";
                }                
                    } finally {
                    instream.close();
                    }
               }
           }
           catch (java.io.FileNotFoundException e)
           {
         Log.d("TestFile", "The File doesn't not exist.");
           }
       catch (IOException e)
           {
         Log.d("TestFile", e.getMessage());
           }
         }
        // A directory or a read error yields "" or the lines read so far, never an exception.
        return content;
    }

	
	public static String ReadTxtFile(InputStream instream) throws IOException{
	    String content = ""; 
		if (instream != null)
	       {
	         InputStreamReader inputreader
	          = new InputStreamReader(instream);
	         BufferedReader buffreader = new BufferedReader(inputreader);
	            String line = "";
	          //分行读取
	            while (( line = buffreader.readLine()) != null) {
	            content += line + "\n";
	        }                
	       }
	    return content;
	}
	
	/**
	 * 保存成一个文件.
	 * 
	 * @param arr the arr
	 * @param fileName the file name
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws FileNotFoundException the file not found exception
	 */
	public static void save2File(byte[] arr, String fileName) throws IOException,FileNotFoundException{
		// A null or empty array creates no file and leaves any existing file untouched.
		if(arr!=null && arr.length>0){
			FileOutputStream fos = new FileOutputStream(fileName);
			try{
				fos.write(arr);
			}finally{
				fos.close();
			}
		}
	}
	
	/**
	 * 在内存里, 将文件生成二进制数组.
	 * 
	 * @param strFilePath the str file path
	 * @return the byte[]
	 * @throws IOException Signals that an I/O exception has occurred.
	 * @throws FileNotFoundException the file not found exception
	 */
	public static byte[] load2men(String strFilePath) throws IOException,FileNotFoundException{
		File f = new File(strFilePath);
		FileInputStream fis = new FileInputStream(f);
		try{
			int len=fis.available();
			byte[] buff=new byte[len];
			// A single read may return fewer bytes than asked for.
			new DataInputStream(fis).readFully(buff);
			return buff;
		}finally{
			fis.close();
		}
	}
	
	/**
	 * 是否在Assets内.
	 * 
	 * @param context the context
	 * @param fileName the file name
	 * @return true, if is in assets
	 */
	public static boolean isInAssets(Context context,String fileName) {
		try{
			// Opening is the only way to probe an asset. IOException is taken to mean it is
			// absent.
			InputStream is = context.getAssets().open(fileName);
			Log.i("isInAssets",fileName);
			is.close();
			return true;
		} catch(IOException e){
			return false;
		}
	}
	
	public static boolean  reName(File file,String newName) {  
	      boolean flag=false;  
	      if(file!=null && newName!=null){  
	          // The renamed file stays in the same parent directory.
	          String newPath = file.getParent()+"/"+newName;  
	          flag = file.renameTo(new File(newPath)); 
	      }  
	      return flag;  
	  }
	

	/**
	 * 将object写成一个文件.
	 * 
	 * @param object
	 * @param fileName
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void saveObj(Object object, String fileName) throws IOException,FileNotFoundException{
		if(object!=null){
			FileOutputStream fos = new FileOutputStream(fileName);
			try{
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(object);
				oos.close();
			}finally{
				fos.close();
			}
		}
	}

	/**
	 * 删除目录中的第一个文件.
	 * 
	 * @param fd the fd
	 * @return true, if a file was deleted
	 */
	public static boolean clearFiles(File fd) {
		boolean flag=false;
		if (fd.exists()&&fd.isDirectory()){
			File[] files = fd.listFiles();
			if (files!=null&&files.length!=0){
				// Only the first listed entry is removed, and listing order is not fixed. A
				// non-empty directory entry fails and gives false.
				flag=files[0].delete();
			}
		}
		return flag;
	}
}
