/*
 * Provides the drawing surface for video fed by the TCP network service and manages the decoding
 * thread that draws into it. Surface callbacks report availability to the service through its
 * m_bCreatedSurface flag, which is set on creation and cleared on destruction, and destruction
 * also interrupts the thread. Only startVideoThread creates a thread, so resetVideoThread and
 * stopVideoThread act on the thread it last started. The constructor also installs a process-wide
 * uncaught-exception handler that logs the trace, waits five seconds and ends the process.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Calendar;

public class View_SurfaceView_Screen extends SurfaceView implements
		SurfaceHolder.Callback 
{

	// ==================================================
	// Object
	// ==================================================
	Network_Service_TCP m_Service_TCP = null;
	/**
	 * Taken from getHolder in the constructor and handed to each new decoding thread.
	 */
	SurfaceHolder holder;

	//==================================================
	// Thread 
	//==================================================
	DecodingThreadVideoLargeScreen m_DrawThread;

	// ==================================================
	// Constructor
	// ==================================================
	Context m_Context;
    /**
     * Field initializers run before the constructor body, so this holds the default handler that
     * was in place before the constructor replaces it.
     */
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();
    
	public View_SurfaceView_Screen(Context context,
			Network_Service_TCP Service_TCP) 
	{
		super(context);
		holder = getHolder();

		//=======================================
		// UncaughtException Handler 설정
		//=======================================
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());

		
		m_Context = context;
		m_Service_TCP = Service_TCP;

		// Registering this view as the callback routes surface creation, change and destruction to
		// the methods below.
		holder.addCallback(this);
		// Below API 11 a surface drawn from another thread needs push buffers; on later versions
		// the type is set automatically, so the call is skipped.
		if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ) {
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);		
		}
		
	}

	
	// ==================================================
	// User method
	// ==================================================
	
	private void printTime(String FunName) 
	{
		// Logs only the minute and second, without padding: at 14:05:07 a call from surfaceCreated
		// logs "[surfaceCreated] 5 : 7".
		Calendar c = Calendar.getInstance();
		int curMinute = c.get(Calendar.MINUTE);
		int curSecond = c.get(Calendar.SECOND);
		

		Util_DebugLog.d(this.getClass().getName(),"["+FunName+"] " + curMinute + " : " + curSecond);
	}

	public void resetVideoThread() 
	{
		// Only raises a flag for the running thread to read; m_DrawThread stays null until
		// startVideoThread first runs, so a start must come first.
		m_DrawThread.m_ResetThread = true;
	}
	public void startVideoThread() 
	{
		
		//=======================================
		// 쓰레드 재수행 상태일 시 
		// interrupt() Call
		//=======================================
		if (m_DrawThread != null && m_DrawThread.isAlive()) {
			m_DrawThread.interrupt();
			Util_DebugLog.d(this.getClass().getName(),"[startVideoThread] Interrupted Screen Thread.");

		}
		
		
		Util_DebugLog.d(this.getClass().getName(),"[startVideoThread]Start Screen Thread.");
		
		
		// Each start builds a new thread because a Java Thread cannot be started twice.
		m_DrawThread = new DecodingThreadVideoLargeScreen(holder,
				m_Context,m_Service_TCP);
		m_DrawThread.start();
		

	}

	public void stopVideoThread() 
	{
		
		// A thread that has finished, or was never created, is not interrupted; both cases log the
		// same message.
		if (m_DrawThread != null && m_DrawThread.isAlive()) 
		{
			Util_DebugLog.d(this.getClass().getName(), "[SurfaceView : stopVideoThread] m_DrawThread.interrupt() is call.");
			m_DrawThread.interrupt();
		} 
		else 
		{
			Util_DebugLog.d(this.getClass().getName(),"[SurfaceView : stopVideoThread] m_DrawThread is null.");
		}
	}

	// ==================================================
	// Override method
	// ==================================================
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
		// Size and format changes are only logged, and the decoding thread keeps the holder it was
		// given.
		Util_DebugLog.d(this.getClass().getName(),"[surfaceChanged] surface is changed.");
				
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{

		Util_DebugLog.d(this.getClass().getName(),"[surfaceCreated]VideoThread start.");
		printTime("surfaceCreated");
		
		// Only the service's flag is raised here; the decoding thread is started separately
		// through startVideoThread.
		if ( m_Service_TCP != null )
			m_Service_TCP.m_bCreatedSurface = true;
		else 
			Util_DebugLog.d(this.getClass().getName(),"[surfaceCreated] m_Service_TCP == null.");
		

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		
		Util_DebugLog.d(this.getClass().getName(),"[surfaceDestroyed]Stop VideoThread.");
		// The flag is cleared before the thread is interrupted, so the service sees the surface as
		// gone first.
		if ( m_Service_TCP != null )
			m_Service_TCP.m_bCreatedSurface = false;
		stopVideoThread();
		
	}
	
	
	//==================================================
	// 쓰레드에서 발생된 예외 catch 및 처리 
	//==================================================
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler
	{
	     @Override
	     public void uncaughtException(Thread thread, Throwable ex)
	     {
	      
	     //=======================================
	     // 예외 상황 정보 호출하여 
	     //=======================================
	     StackTraceElement[] elem = null;
	            elem = ex.getStackTrace();

	    
	    //=======================================
	    // 예외 상황 정보 파일에 기록
	    //=======================================
	    for (int i = 0; i < elem.length; i++) 
	     {
	        // Every stack frame is written to both the file log and the debug log, one entry per
	        // frame.
	        Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(),"[UncaughtException]"+elem[i]);
	   		Util_DebugLog.d(this.getClass().getName(),"[UncaughtException]"+elem[i]);
	   	}
	        

	    //=======================================
	    //  5초간 대기
	    //=======================================
            try 
	     {
                  // Waits five seconds before the process is ended; an interrupt only shortens the
                  // wait, and the process is still ended.
                  Thread.sleep(5000);
	     } 
	     catch (InterruptedException e) 
	     {
	      
	     }

	    //=======================================
	    // 해당 어플리케이션 process 종료 
	    //=======================================
	    android.os.Process.killProcess(android.os.Process.myPid());
	    System.exit(10);

	    //=======================================
	    // 기존 exception handler 수행
	    //=======================================
            m_UncaughtExceptionHandler
	              .uncaughtException(thread, ex);
	    }

	}

	
}
