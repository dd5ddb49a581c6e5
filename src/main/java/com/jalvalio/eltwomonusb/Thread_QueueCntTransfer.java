/*
 * Every 200 ms, sends a queue-count notification over the shared TCP service's control socket. The
 * notification carries the size of m_BQ_Screen_Encoded and is built by MakePacket_LonganPacket. A
 * cycle sends nothing and only logs while m_bSetDecodingThread is true or no control socket
 * exists. The thread reads the service's fields directly from its own thread.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.SystemClock;

public class Thread_QueueCntTransfer extends Thread{
	// Callback for uncaught exception handling.
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	// Exception handling
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
		public void uncaughtException(Thread thread, Throwable ex) {
			StackTraceElement[] elem = ex.getStackTrace();
			
			for (int i = 0; i < elem.length; i++)
			{
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[UncaughtException]" + elem[i]);
				Util_DebugLog.d(this.getClass().getName(), "[UncaughtException]" + elem[i]);
			}
			
			try {
		        Thread.sleep(5000);
			} catch (InterruptedException e) {}
		    android.os.Process.killProcess(android.os.Process.myPid());
		    System.exit(10);
			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}

	MakePacket_LonganPacket m_MakePacket;

	Context m_Context;

	Network_Service_TCP m_Service_TCP;
	
	public Thread_QueueCntTransfer(Context context, Network_Service_TCP service_TCP)
	{
		// [Caution]
		// Set UncaughtExceptionHandler!!!
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		
		m_Context = context;
		m_Service_TCP = service_TCP;
		
		// The packet builder is given the application context.
		m_MakePacket = new MakePacket_LonganPacket(m_Context.getApplicationContext());
	}
	
	public void run()
	{
		super.run();
		
		while(!Thread.currentThread().isInterrupted())
		{
			// Every 200ms, report the encoded screen queue count over the control socket.
			SystemClock.sleep(200);
			if ( m_Service_TCP.m_bSetDecodingThread == false )
			{
				if ( m_Service_TCP.m_Socket_Control != null )
				{
					// Count taken at this moment; the queue may change before the packet is sent.
					int decodeQueueCnt = m_Service_TCP.m_BQ_Screen_Encoded.size();
					m_Service_TCP.m_BQ_Screen_Decoded_Y.size();
					m_Service_TCP.m_Socket_Control.SendPacket(
							m_MakePacket.makeNoti_QUEUE_CNT(decodeQueueCnt));
				}
				else
				{
					Util_DebugLog.d(this.getClass().getName(), 
							"[Thread_QueueCntTransfer] m_Service_TCP.m_Socket_Control == null.");
				}
			}
			else
			{
				Util_DebugLog.d(this.getClass().getName(), 
						"[Thread_QueueCntTransfer] m_Service_TCP.m_bReset_DecodingThread == true.");
			}
		}
		
		Util_DebugLog.d(this.getClass().getName(), 
				"[Thread_QueueCntTransfer] Exit Thread.");
	}
}
