/*
 * Watches a TCP session from its own thread and reports through a registered callback when the
 * session looks lost. Once a second it checks that the control socket objects exist and are
 * connected. It also counts the seconds in which Network_Service_TCP's shared received-data flag
 * stayed false; other code sets that flag and this thread clears it. After 15 quiet seconds in a
 * row it reports and ends. registerCallback_ConnectionChecker must be called before start, because
 * every report calls the callback without a null check.
 */
package com.jalvalio.eltwomonusb;

import android.os.SystemClock;

public class Thread_Socket_ConnectionChecker extends Thread{
	public interface ICallback_ConnectionChecker
	{
		public void Callback_ServerNoResponse(boolean bDisconnected);
	}
	private ICallback_ConnectionChecker mCallback_ConnectionChecker;
	private UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	public void registerCallback_ConnectionChecker(ICallback_ConnectionChecker cb)
	{
		mCallback_ConnectionChecker = cb;
	}
	Network_Service_TCP m_Service_TCP;
	
	public Thread_Socket_ConnectionChecker(Network_Service_TCP m_TcpService)
	{
		// Constructing a checker also replaces the process-wide default handler.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_Service_TCP = m_TcpService;
	}
	
	@Override
	public void run() 
	{
		super.run();
		int count = 0;
		while(true)
		{
			// SystemClock.sleep does not end early on interrupt, so a stop request is looked for
			// again after it, before anything is reported for a connection that has ended.
			if(Thread.currentThread().isInterrupted())
				break;
			SystemClock.sleep(1000);
			if(Thread.currentThread().isInterrupted())
				break;
			// count is tested before this tick's flag is read. With no data at all, count reaches
			// 15 on the fifteenth tick, and the report comes on the sixteenth, about sixteen
			// seconds in.
			if(count == 15)
			{
				mCallback_ConnectionChecker.Callback_ServerNoResponse(true);
				Util_DebugLog.d(getClass().getName(), "[Thread_ConnectionChecker:Run] There is no Data while 15 Sec. Close Connection.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_ConnectionChecker:Run] There is no Data while 15 Sec. Close Connection.");
                break;
			}
			// A missing or unconnected socket is reported on every tick it lasts, but it does not
			// end the loop; only the 15-second timeout and an interrupt do.
			if(m_Service_TCP.m_Socket_Control != null)
			{
				if(m_Service_TCP.m_Socket_Control.m_Socket_Control != null)
				{
					if(!m_Service_TCP.m_Socket_Control.m_Socket_Control.isConnected()) {
						mCallback_ConnectionChecker.Callback_ServerNoResponse(true);
					}
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[Thread_ConnectionChecker:Run] m_Service_TCP.m_Socket_Control.m_Socket_Control == null.");
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_ConnectionChecker:Run] m_Service_TCP.m_Socket_Control.m_Socket_Control == null.");
					mCallback_ConnectionChecker.Callback_ServerNoResponse(true);
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[Thread_ConnectionChecker:Run] m_Service_TCP.m_Socket_Control == null.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[Thread_ConnectionChecker:Run] m_Service_TCP.m_Socket_Control == null.");
				mCallback_ConnectionChecker.Callback_ServerNoResponse(true);
			}
			boolean result = Network_Service_TCP.m_bReceivedData.get();
			if(result)
			{
				// Clearing the flag makes the next second count as quiet unless new data sets it
				// again; any data resets the run of quiet seconds to zero.
				Network_Service_TCP.m_bReceivedData.set(false);
				count = 0;
			}
			else
			{
				count++;
			}			
		}
		Util_DebugLog.d(getClass().getName(),"[Thread_ConnectionChecker] Exit Thread."); 
	}
	public class UncaughtExceptionHandlerClass implements UncaughtExceptionHandler
    {
	    public void uncaughtException(Thread thread, Throwable ex) 
	    {
	        // Writes each stack frame to both logs, waits five seconds, then kills the process.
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
