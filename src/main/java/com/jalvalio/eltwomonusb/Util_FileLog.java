/*
 * Appends timestamped lines to one of two log files in the app's external cache directory, and
 * rotates between them. initialize must run first to set that directory. Both write methods are
 * synchronized on the class, so lines from different threads do not interleave. Each call opens,
 * appends to and closes the file, and picks the target file anew.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class Util_FileLog {

	/**
	 * 10 * 1024 * 1024 bytes, the size at which a file counts as full.
	 */
	private static final long LOG_FILE_MAX_SIZE = 10485760L;

	static String mLogFilePath;
	public static void initialize(Context context)
	{
		mLogFilePath = context.getExternalCacheDir().getAbsolutePath();
	}

	public synchronized static void write(int logLevel, String className, String strMessage)
	{
		if(className == null || strMessage==null)
			return;

		FileOutputStream fos = null;
		try
		{
			String levelStr = "";
			switch(logLevel)
			{
				case Data_Constant.LOG_INFO: levelStr = "[INFO]"; break;
				case Data_Constant.LOG_WARN: levelStr = "[WARNNING]"; break;
				case Data_Constant.LOG_ERROR: levelStr = "[ERROR]"; break;
				// Levels outside the three Data_Constant cases are written tagged [UNKNOWN] rather
				// than dropped.
				default: levelStr = "[UNKNOWN]"; break;
			}
			strMessage = getCurrentTime() + " " + levelStr + "[" + className + "] " + strMessage + "\n";
			File file = new File(mLogFilePath + "/"+ getSelectedFileName());
			try
			{
				fos = new FileOutputStream(file, true);
				if(fos != null)
					fos.write(strMessage.getBytes());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		finally
		{
			if(fos != null)
			{
				try
				{
					fos.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	public synchronized static void write(String strMessage, Object... args)
	{
		String _strMessage = strMessage;
		if(strMessage == null || strMessage.length() == 0)
			return;

		// Formatting only when arguments are passed lets a message containing % be written
		// unchanged.
		if(args.length != 0)
			_strMessage = String.format(strMessage, args);

		FileOutputStream fos = null;
		try
		{
			_strMessage = getCurrentTime() + " " + _strMessage + "\n";

			File file = new File(mLogFilePath + "/"+ getSelectedFileName());
			try
			{
				fos = new FileOutputStream(file, true);
				if(fos != null)
					fos.write(_strMessage.getBytes());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		finally
		{
			if(fos != null)
			{
				try
				{
					fos.close();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public static String getSelectedFileName()
	{
		String fileRet = "TwomonUSBLog-01.txt";
		File file01 = new File(mLogFilePath + "/" + "TwomonUSBLog-01.txt");
		File file02 = new File(mLogFilePath + "/" + "TwomonUSBLog-02.txt");
		// length() is 0 for a file that does not exist, so the first writes go to -01.
		long fileSize01 = file01.length();
		long fileSize02 = file02.length();
		if(fileSize01 >= LOG_FILE_MAX_SIZE && fileSize02 >= LOG_FILE_MAX_SIZE)
		{
			// When both files are full, the older one is deleted and reused. After -02 fills, -02
			// is the newer file, so -01 is cleared and becomes the target; the else-if below then
			// no longer applies, so -01 stays the target until it is full.
			if((file01.lastModified() >= file02.lastModified())) // wrote more late
			{
				fileRet = "TwomonUSBLog-02.txt";
				file02.delete();
			}
			else
			{
				fileRet = "TwomonUSBLog-01.txt";
				file01.delete();
			}
		}
		else if(fileSize01 >= LOG_FILE_MAX_SIZE)
			fileRet = "TwomonUSBLog-02.txt";

		return fileRet;
	}

	private static String getCurrentTime()
	{
		Calendar calendar = Calendar.getInstance();
		// Fields get no zero padding, and Calendar months start at 0, hence the +1; a time of
		// 9:07:02 prints as 9:7:2.
		return String.format("%d-%d-%d %d:%d:%d",
							calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH),
							calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
	}
}
