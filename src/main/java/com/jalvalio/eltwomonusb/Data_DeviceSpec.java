/*
 * Reads the device's full screen size in pixels into static fields shared by every instance, and
 * installs a process-wide crash handler. The constructor does the measuring, so the getters return
 * what the last constructor or getActualScreenSize call stored, and 0 if neither has run.
 */
package com.jalvalio.eltwomonusb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class Data_DeviceSpec 
{
	Context m_Context;
	/**
	 * Set by the field initializer, which runs before the constructor installs its own handler, so
	 * it holds whatever default handler was in place before.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	String DeviceName;
	public Data_DeviceSpec(Context context) 
	{
		// Replaces the default handler for every thread in the process, not only for this object.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_Context = context;	
		getActualScreenSize();
	}
	
	public static int m_ScreenWidth = 0;
	public static int m_ScreenHeight = 0;
	
	@SuppressLint("NewApi")
	public void getActualScreenSize()
	{
		WindowManager w = (WindowManager) m_Context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    Display d = w.getDefaultDisplay();  
	    DisplayMetrics metrics = new DisplayMetrics();  
	    // getMetrics gives the usable area, which can leave out system bars; these values stay the
	    // result when the branch below is skipped or fails.
	    d.getMetrics(metrics);  
	    m_ScreenWidth = metrics.widthPixels;  
	    m_ScreenHeight = metrics.heightPixels;  
	    // includes window decorations (statusbar bar/menu bar)  
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)   
	    {  
	        try   
	        {  
	            Point realSize = new Point();  
	            // Called through reflection; if the call throws, the catch below leaves the
	            // getMetrics values in place.
	            Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);  
	            m_ScreenWidth = realSize.x;  
	            m_ScreenHeight = realSize.y;  
	        }   
	        catch (Exception e)   
	        {  
	        	Log.e(getClass().getName(), 
	        			"[getActualScreenSize] ignored. Build.VERSION.SDK_INT : " + Build.VERSION.SDK_INT);
	        }  
	    }
	}
	
	public int getActualScreenWidth()
	{
		Log.i(getClass().getName(), "[getActualScreenWidth] width : " + m_ScreenWidth);
		return m_ScreenWidth;
	}
	
	public int getActualScreenHeight()
	{
		Log.i(getClass().getName(), "[getActualScreenHeight] height : " + m_ScreenHeight);
		return m_ScreenHeight;
	}
	
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler
    {
	    public void uncaughtException(Thread thread, Throwable ex) 
	    {
	        // Writes each stack frame to both logs, waits five seconds, then ends the process.
	        StackTraceElement[] elem = ex.getStackTrace();
	        for (int i = 0; i < elem.length; i++) 
	        {
	        	Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]" + elem[i]);
	        	Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
	        }
	        try 
	        {
				Thread.sleep(5000);
			} 
	        catch (InterruptedException e) {}
	        android.os.Process.killProcess(android.os.Process.myPid());  
	        System.exit(10);
	        m_UncaughtExceptionHandler.uncaughtException(thread, ex);
	    }
    }
}
