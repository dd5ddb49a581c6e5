/*
 * Polls Wi-Fi connectivity once a second on its own thread. The first time it finds Wi-Fi not
 * connected, it logs that, calls the registered callback and stops. The Context constructor checks
 * connectivity once at construction and installs no crash handler. The no-argument constructor
 * only installs the handler and puts the thread in test mode, where the loop just sleeps until
 * interrupted.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

public class Thread_WifiChecker extends Thread
{
	public interface ICallback_WifiChecker
	{
		public void Callback_WifiDisconnected(boolean bDisconnected);
	}
	private boolean isTEST = false;
	private ICallback_WifiChecker mCallback_WifiChecker;
	private UncaughtExceptionHandler m_UncaughtExceptionHandler;
	public void registerCallback_WifiChecker(ICallback_WifiChecker cb)
	{
		mCallback_WifiChecker = cb;
	}
	Context m_Context;
	NetworkInfo m_wifi;
	
	/**
	 * Installs the process-wide handler but sets no Context, which getNetworkInfo needs, so this
	 * checker runs in test mode and never queries Wi-Fi.
	 */
	public Thread_WifiChecker()
	{
		m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		isTEST = true;
	}
	
	/**
	 * m_Context must be assigned before this call, which reads a system service through it; the
	 * returned result is discarded.
	 */
	public Thread_WifiChecker(Context context)
	{
		m_Context = context;
		getNetworkInfo();
	}
	
	@Override
	public void run() 
	{
		super.run();
		while(true)
		{
			if(Thread.currentThread().isInterrupted())
				break;
			SystemClock.sleep(1000);
			if(isTEST)
			{
				
			}
			else
			{
				boolean result = getNetworkInfo();
				if(!result)
				{
					Util_DebugLog.d(getClass().getName(),"[Thread_WifiChecker]Wifi off.");
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_WifiChecker] Wifi off..");
					mCallback_WifiChecker.Callback_WifiDisconnected(true);
					// Setting its own interrupt flag makes the check at the top of the loop break
					// on the next pass, so the callback fires once per run.
					Thread.currentThread().interrupt();
				}
			}
		}
		Util_DebugLog.d(getClass().getName(),"[Thread_WifiChecker]Exit Thread."); 
	}
	
	private boolean getNetworkInfo()
	{
		ConnectivityManager manager = (ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo m_wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A null result means no Wi-Fi network info is available, and it is treated the same as
		// disconnected.
		if(m_wifi != null)
			return m_wifi.isConnected();
		else
		{
			Util_DebugLog.d(getClass().getName(),"[getNetworkInfo] getNetworkInfo(ConnectivityManager.TYPE_WIFI) return null.");
			Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_WifiChecker] [getNetworkInfo] getNetworkInfo(ConnectivityManager.TYPE_WIFI) return null.");
		}
		return false;
	}
	
	public class UncaughtExceptionHandlerClass implements UncaughtExceptionHandler
    {
	    public void uncaughtException(Thread thread, Throwable ex) 
	    {
	        // Installed only by the no-argument constructor, which is also the only place
	        // m_UncaughtExceptionHandler is assigned.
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
