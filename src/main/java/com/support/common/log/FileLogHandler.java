/*
 * Appends the text of each message it receives to a log file, one line per message, on the thread
 * of the given looper.
 */
package com.support.common.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.support.common.util.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogHandler extends Handler {
	private File logFile;
	public FileLogHandler(Looper looper,File f) {
		super(looper);
		this.logFile = f;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(logFile == null) return;
		// msg.obj must be set, because its toString() becomes the line.
		String line = msg.obj.toString();
		BufferedWriter bw = null;
		try {
			// The file is reopened in append mode for every message, and write errors are dropped.
			bw = new BufferedWriter(new FileWriter(logFile,true),1024);
			bw.write(line);
			bw.newLine();
		}  catch (IOException e) {
		}finally{
			FileUtils.closeQuietly(bw);
		}
		
		
	}
}
