/*
 * Hosts an OpenGL ES 2.0 renderer built with the TCP network service, and passes the view's
 * lifecycle to the renderer through its m_bisPause flag. The flag is cleared on construction,
 * surface creation and resume, and set on pause. The constructor also installs a process-wide
 * handler for uncaught exceptions that logs the stack trace, waits five seconds and ends the
 * process.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

public class View_GLSurfaceView extends GLSurfaceView {

	
	//==================================================
	// Value
	//==================================================
	Renderer_GLSurfaceView m_Renderer;	
    /**
     * Field initializers run before the constructor body, so this keeps whichever default handler
     * was in place before the constructor replaces it for every thread in the process.
     */
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();
	
	
	
	//==================================================
	// Constructor
	//==================================================
	public View_GLSurfaceView(Context context, Network_Service_TCP Service) {
		super(context);		
		
		//=======================================
		// UncaughtException Handler 설정
		//=======================================
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		
		// The client version must be set before setRenderer, because setRenderer starts the GL
		// thread and the version cannot be changed afterward.
		setEGLContextClientVersion(2);
		requestFocus();		
				
		m_Renderer = new Renderer_GLSurfaceView(context,Service);
		// Cleared before setRenderer so the renderer starts out unpaused.
		m_Renderer.m_bisPause = false;
		setRenderer(m_Renderer);

		Util_DebugLog.d(this.getClass().getName(), "[View_GLSurfaceView] View_GLSurfaceView created.");
	}

	
	

	
	//==================================================
	// Override
	//==================================================
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		Util_DebugLog.d(this.getClass().getName(), "[surfaceDestroyed] surface changed.");
		super.surfaceChanged(holder, format, w, h);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Util_DebugLog.d(this.getClass().getName(), "[surfaceDestroyed] surface created.");
		// Cleared here as well because onPause may have set it before the surface was created
		// again.
		m_Renderer.m_bisPause = false;
		super.surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Util_DebugLog.d(this.getClass().getName(),
				"[surfaceDestroyed] surface destroyed.>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		super.surfaceDestroyed(holder);
	}
	
	@Override
	public void onPause() {
		Util_DebugLog.d(this.getClass().getName(), "[onPause] surface Pause.");
		// Set before super.onPause so the flag is already true when the GL thread is paused.
		m_Renderer.m_bisPause = true;
		super.onPause();
	}
	
	@Override
	public void onResume() {
		Util_DebugLog.d(this.getClass().getName(), "[onResume] surface Resume.");
		m_Renderer.m_bisPause = false;
		super.onResume();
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
	            // An empty trace makes the loop below write nothing, but the process is still
	            // ended.
	            elem = ex.getStackTrace();

	    
	    //=======================================
	    // 예외 상황 정보 파일에 기록
	    //=======================================
	    for (int i = 0; i < elem.length; i++) 
	     {
	        Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(),"[UncaughtException]"+elem[i]);
	   		Util_DebugLog.d(this.getClass().getName(),"[UncaughtException]"+elem[i]);
	   	}
	        

	    //=======================================
	    //  5초간 대기
	    //=======================================
	        try 
	     {
	                  // Waits five seconds before the process is killed; an interrupt only ends
	                  // the wait early, and the kill still follows.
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
