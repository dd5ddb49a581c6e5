/*
 * Polls once a second whether USB debugging is switched on in the system settings. It publishes
 * the answer in Network_Service_TCP.m_bADB_Enabled for other code to read, and calls the
 * registered callback on each second the setting is off. The thread runs until interrupted, and
 * the callback must be registered before start.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

public class Thread_USBDebugging_Checker extends Thread{
	public interface ICallback_USBDebuggingChecker
	{
		public void Callback_Disabled_USBDebugging();
	}
	private ICallback_USBDebuggingChecker mCallback_USBDebuggingChecker;
	private UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	public void registerCallback_USBDebuggingChecker(ICallback_USBDebuggingChecker cb)
	{
		mCallback_USBDebuggingChecker = cb;
	}
	Context m_Context;
	
	public Thread_USBDebugging_Checker(Context context)
	{
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_Context = context;
	}
	
	@Override
	public void run() 
	{
		super.run();
		while(true)
		{
			// SystemClock.sleep ignores interrupts, so a stop request takes effect at the next
			// pass, up to a second later.
			if(Thread.currentThread().isInterrupted())
				break;
			SystemClock.sleep(1000);
			boolean current_ret = check_ADB_ENABLE();
			Network_Service_TCP.m_bADB_Enabled.set(current_ret);
			// This is not a one-time event: while the setting stays off, the callback and both log
			// entries repeat every second.
			if(!current_ret)
			{
				mCallback_USBDebuggingChecker.Callback_Disabled_USBDebugging();
				Util_DebugLog.d(getClass().getName(), "[Thread_USBDebugging_Checker] Disabled USB Debugging.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_USBDebugging_Checker] Disabled USB Debugging.");
			}
		}
		Util_DebugLog.d(getClass().getName(),"[Thread_USBDebugging_Checker] Exit Thread."); 
	}
	
	private boolean check_ADB_ENABLE(){
		boolean enableADB = false;
		
		// ADB_ENABLED reads as 0 when the setting is absent, which counts as disabled; any
		// positive value counts as enabled.
		if(Settings.Secure.getInt(m_Context.getApplicationContext().getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0)
		{
			enableADB = true;
		}

        return enableADB;
	}
	
	public class UncaughtExceptionHandlerClass implements UncaughtExceptionHandler
    {
	    public void uncaughtException(Thread thread, Throwable ex) 
	    {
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
