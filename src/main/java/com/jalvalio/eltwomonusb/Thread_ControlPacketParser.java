/*
 * Forwards control packets from a blocking queue to a single registered callback. run takes each
 * byte array in order and passes it unchanged to the callback on this thread. The callback has to
 * be registered before the first packet arrives, since run invokes it directly.
 */
package com.jalvalio.eltwomonusb;

import java.util.concurrent.BlockingQueue;

public class Thread_ControlPacketParser extends Thread {
	private ICallback_ControlPacketParser m_Callback_ControlPacketParser;

	// Callback for uncaught exception handling.
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	/**
	 * Source of control packets; take blocks run until one is available.
	 */
	private BlockingQueue<byte[]> m_BQ_Data;
	
	// Callback interface
	public interface ICallback_ControlPacketParser {
		public void Callback_ControlPacket(byte[] packet);
	}
	
	// Register callback
	public void registerCallback_ControlPacketParser(ICallback_ControlPacketParser cb) {
		m_Callback_ControlPacketParser = cb;
	}
	
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
		// Exception handling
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
	
	/**
	 * Also replaces the process-wide default uncaught exception handler.
	 */
	public Thread_ControlPacketParser(BlockingQueue<byte[]> BQ_Data)
	{
		// [Caution]
		// Set UncaughtExceptionHandler!!!
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		
		m_BQ_Data = BQ_Data;
	}
	
	public void run()
	{
		super.run();
		
		while(!Thread.currentThread().isInterrupted())
		{			
			try {
				// Blocks until a packet arrives.
				byte[] buf = m_BQ_Data.take();
				Util_DebugLog.d(this.getClass().getName(), 
						"[Thread_ControlPacketParser] m_BQ_Data.size() : " + m_BQ_Data.size()
						+ "   , buf.length: " + buf.length);
				// Hand the received control packet to the registered callback
				m_Callback_ControlPacketParser.Callback_ControlPacket(buf);
			} catch (InterruptedException e) {
				// take clears the interrupt flag when it throws, so it is set again here to make
				// the loop condition end the thread.
				Thread.currentThread().interrupt();
				
				Util_DebugLog.d(this.getClass().getName(), "[run] InterruptedException e : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[run] InterruptedException e : " + e);
			}
		}
		
		Util_DebugLog.d(this.getClass().getName(), "[Thread_ControlPacketParser] Exit Thread.");
	}
}
