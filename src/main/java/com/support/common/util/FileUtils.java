/*
 * Static file helpers: fixed directory paths, reading and writing whole streams and files,
 * measuring and deleting directory trees, and resolving content Uris. Failures are mostly logged
 * through Logger and reported through return values such as -1, null, an empty string or false
 * rather than thrown. getCacheSizeText and clearAllCache both act on the internal cacheDir and the
 * external sdcardDir.
 */
package com.support.common.util;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.support.AppConfig;
import com.support.BaseApp;
import com.support.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class FileUtils {
	private static final String tag = FileUtils.class.getSimpleName();
	
	private static final String dataDir = Environment.getDataDirectory() + "/data/" + DeviceUtils.getAppPackageName();
	public static final String databaseDir = dataDir + "/databases/";
	public static final String cacheDir = dataDir + "/cache";
	public static final String sdcardDir = Environment.getExternalStorageDirectory() + "/" + AppConfig.configName + "/";
	public static final String logDir = sdcardDir + "log";
    /**
     * Only a relative folder name; no base directory is joined to it here.
     */
    public static final String downloadDir = "download";
	
	private FileUtils (){
	}
	
	public static long getFileLength(File file) {
		// Stays -1 when the file is missing or is a directory.
		long length = -1;
		if (file.exists() && file.isFile()) {
			length = file.length();
		}
		return length;
	}
	
    /**
     * Looks up the "_data" column of the content Uri; returns null when the query gives no cursor,
     * no rows or no such column, and the cursor is closed in every other case.
     */
    public static String getPathFromUri(Uri uri) {  
    	String realPath = null;
    	String[] proj = {"_data"}; 
    	Cursor cursor = BaseApp.getAppContext().getContentResolver().query(uri, proj, null, null, null);
    	if (cursor == null) {
    		return realPath;
    	}
    	try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(proj[0]);
                if (column_index >= 0) {
                    realPath = cursor.getString(column_index);
                }
            }
    	} finally {
            cursor.close();
    	}
        
        return realPath;
    }
	
	public static String readStream(InputStream inStream) {
		String out = "";
		if (inStream == null){
			return out;
		}
		// Uses the platform default charset; line terminators are dropped, so "a\nb" yields "ab",
		// and on an IOException the text read so far is returned.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuffer buffer = new StringBuffer("");
        String line = null;

        try {
			while ((line = reader.readLine()) != null) {
			    buffer.append(line);
			}
		} catch (IOException e) {
          Logger.logError(tag, e.toString());
		}finally {
			closeQuietly(reader);
		}
        out = buffer.toString();
		return out;
	}
	
	
	public static void closeQuietly(Closeable stream) {
        try {
            if (null != stream) {
            	stream.close();
            }
        } catch (IOException ex) {
          Logger.logInfo(tag, ex.toString());
        }
    }
	
	/**
	 * Creates missing parent directories and overwrites any existing file; write errors are only
	 * logged.
	 */
	public static void writeBytes(byte[] bytes, String fileName) {
		File dir = new File(fileName).getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(new File(fileName)));
			out.write(bytes);
		} catch (Exception e) {
			Logger.logError(tag, e.toString());
		} finally {
			closeQuietly(out);
		}
	}
	
	
	public static boolean isSdCardMounted() {
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}
	
	public static boolean fileExists(String filePath) {
	   return new File(filePath).exists();
	}
	
	/**
	 * Sums file lengths through all nested folders; a missing path counts as 0 and an unlistable
	 * folder contributes nothing.
	 */
	public static long getDirSize(File file) {

		if (file.exists()) {
			if (file.isDirectory()) {
				File[] children = file.listFiles();
				long size = 0;
				if (children != null)
					for (File f : children)
						size += getDirSize(f);
				return size;
			} else {
				long size = file.length();
				return size;
			}
		} else
			return 0;
	}
	
	
	public static String getCacheSizeText() {
		File dirFile1 = new File(FileUtils.cacheDir);
		File dirFile2 = new File(FileUtils.sdcardDir);
		
		long size = getDirSize(dirFile1) + getDirSize(dirFile2);
		// Bytes to megabytes with two decimals, e.g. 1572864 bytes gives "1.50"; the separator
		// follows the default locale.
		double sizeMB = size / (1024.0 * 1024.0);
		DecimalFormat fnum = new DecimalFormat("#0.00");
		return fnum.format(sizeMB);
	}
	
	
	public static boolean isFileNonEmpty(String filePath){
		boolean non_empty = false;
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists() && file.length() > 0) {
				non_empty = true;
			}
		}
		return non_empty;
	}
	
	
	public static String getFileName(String filePath) {
		String fileName = "";
		if (!StringUtils.isEmpty(filePath)) {
			// Takes the text after the last slash, e.g. "a/b/c.jpg" gives "c.jpg"; without a slash
			// the whole string is returned.
			fileName  = filePath.substring(filePath.lastIndexOf("/") + 1);
		}
		return fileName;
	}
	
	
	public static boolean clearAllCache() {
		// Removes the directories themselves, not only their contents; && short-circuits, so
		// sdcardDir is left untouched if deleting cacheDir reports failure.
		return delete(new File(cacheDir)) && delete(new File(sdcardDir));
	}
	
	
	public static boolean deleteRecursively(File dir) {
		
		// A path that does not exist counts as deleted and returns true.
		boolean deleted = true;
		if (!dir.exists()) {
			return deleted;
		}
		
		if (!dir.isDirectory()) {
			deleted = dir.delete();
		} else {
			File[] files = dir.listFiles();
			if (null != files && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					// Results of child deletions are ignored; only the final directory delete
					// decides the return value.
					deleteRecursively(files[i]);
				}
				// deletes the directory; this fails if a child could not be removed
				deleted = dir.delete();
			} else {
				deleted = dir.delete();
			}
		}
		return deleted;
	}
	
	
	public static boolean delete(File file) {
		return deleteRecursively(file);
	}
	
    public static byte[] readBytes(File file) {
		InputStream fis = null;
		ByteArrayOutputStream bos = null;
		try { 
			fis = new FileInputStream(file);
			bos = new ByteArrayOutputStream();
			// Copies in 1024-byte chunks into memory; any open or read failure is logged and null
			// is returned.
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			return bos.toByteArray();
		} catch (FileNotFoundException e) {
			Logger.logError(tag, e.toString());
		} catch (IOException e) {
			Logger.logError(tag, e.toString());
		} finally {
			closeQuietly(bos);
			closeQuietly(fis);
		}
		return null;
	}
}
