package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Shows the remote screen. It chooses between a GLSurfaceView and a SurfaceView by resolution,
 * tracks which monitor is shown, and stores that choice in preferences.
 */
public class Activity_Screen extends Activity
{
    RelativeLayout m_MainLayout;
	Context         m_Context               = this;
    Network_Service_TCP m_Service_TCP;
	Data_Preference m_DataPrefs;

	/**
	 * Mirrors the resolution last requested from or applied by the server.
	 */
	int m_ScreenWidth      = 0;
	int m_ScreenHeight     = 0;
    int m_ScreenIndex = 0;
    
    /**
     * Index 100 is used throughout for the total screen, and lower values index the per-monitor
     * arrays.
     */
    int m_preScreenIndex = 0;
    String m_strPreMonitorName = "";
    
    View_GLSurfaceView m_GLSurfaceView = null;
    DecodingThreadVideo m_DecodingThreadVideo = null;
    
    View_SurfaceView_Screen m_DrawScreen_Surface = null;

    ImageView m_CursorView;
	
    private void stopSurfaceView()
	{
	    Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] start.");
		if(m_GLSurfaceView != null)
	    {
	        // While disconnected this returns before onPause and before m_bSetDecodingThread is
	        // cleared further down, so the view keeps running and the flag keeps its value.
	        if(Network_Service_TCP.m_bConnected == false)
	        {
	            Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] Socket disconnected.");
	            return;
	        }
	        
            m_GLSurfaceView.onPause();
            // Cleared right after onPause so the renderer sees no created texture when the view is
            // resumed through setSurfaceView.
            m_GLSurfaceView.m_Renderer.m_CreatedTexture = false;
            
	        Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] m_GLSurfaceView is not null.");
	    }
	    else
	        Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] m_GLSurfaceView is null.");
	    
        if(m_DrawScreen_Surface != null)
        {
	        Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] m_DrawScreen_Surface is not null.");
        }
        else
        {
            Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] m_DrawScreen_Surface is null.");
        }
	    
         
        if(m_Service_TCP != null)
        {
            m_Service_TCP.m_bSetDecodingThread = false;
        }
	    else
	        Util_DebugLog.d(getClass().getName(), "[stopSurfaceView] m_Service_TCP is null.");
	}
	
	private void setSurfaceView()
	{
	    Util_DebugLog.d(getClass().getName(), "[setSurfaceView] start.");
	    // Surface View     
        m_MainLayout = (RelativeLayout)findViewById(R.id.ScreenView_mainlayout);
        
        LinearLayout.LayoutParams params_Surface = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //해상도가 HD 이상이면, SurfaceView를 이용한다. 즉, Texture 갯수가 2개로 고정될 수 없다.
        if(isLargeScreen())
        {
            if(m_DrawScreen_Surface != null)
            {
               Util_DebugLog.d(getClass().getName(), "[setSurfaceView] m_DrawScreen_Surface != null");
            }
            else
            {
                Util_DebugLog.d(getClass().getName(), "[setSurfaceView] m_DrawScreen_Surface == null");
                // Built on the application context, while the GL view below uses the activity
                // context.
                m_DrawScreen_Surface = new View_SurfaceView_Screen(getApplicationContext(), m_Service_TCP);
                m_MainLayout.addView(m_DrawScreen_Surface, params_Surface);
            }
            
            m_DrawScreen_Surface.setVisibility(View.VISIBLE);
            m_DrawScreen_Surface.bringToFront();
            m_DrawScreen_Surface.invalidate();
        }
        else
        {
            //해상도가 HD/SD 이면, GLSurfaceView를 이용한다. 단, Texture 갯수가 2개로 고정될 수 있다.    
            if(m_GLSurfaceView != null)
            {
                // A reused view is resumed here to pair with the onPause in stopSurfaceView, while
                // a new view is added to the layout only once.
                m_GLSurfaceView.onResume();
                Util_DebugLog.d(getClass().getName(), "[setSurfaceView] m_GLSurfaceView != null");
            }
            else
            {
                m_GLSurfaceView = new View_GLSurfaceView(m_Context, m_Service_TCP);
                // Translucent format with continuous rendering. The frame is redrawn every cycle,
                // not only on request.
                m_GLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                m_GLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                m_MainLayout.addView(m_GLSurfaceView, params_Surface);
                
                Util_DebugLog.d(getClass().getName(), "[setSurfaceView] m_GLSurfaceView == null");
            }   
            
            m_GLSurfaceView.setVisibility(View.VISIBLE);
            m_GLSurfaceView.bringToFront();
            m_GLSurfaceView.invalidate();   
        }
        
	}
	
    private int resetSurfaceView(int code)
    {
        int ret = 0;
        m_MainLayout = (RelativeLayout)findViewById(R.id.ScreenView_mainlayout);

        switch(code)
        {
        case 112: // TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW
            Util_DebugLog.d(getClass().getName(), "[resetSurfaceView] TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW : " + code);

            // The thread stop and view stop run only when a GL view exists. The cursor view is
            // hidden in this case only.
            if(m_GLSurfaceView != null)
            {
                stopAllThread();
                stopSurfaceView();
            }
            else
                Util_DebugLog.d(getClass().getName(), "[resetSurfaceView] m_GLSurfaceView is null.");
            
            if(m_GLSurfaceView != null)
            m_GLSurfaceView.setVisibility(View.GONE);
            
            m_CursorView.setVisibility(View.GONE);
            
            setSurfaceView();
            startAllThread();
            break;
            
        case 113: // TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW
            Util_DebugLog.d(getClass().getName(), "[resetSurfaceView] TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW : " + code);

            if(m_DrawScreen_Surface != null)
            {
                stopAllThread();
                stopSurfaceView();
            }
            else
                Util_DebugLog.d(getClass().getName(), "[resetSurfaceView] m_GLSurfaceView is null.");
            
            
            if(m_DrawScreen_Surface != null)
            m_DrawScreen_Surface.setVisibility(View.GONE);
            
            setSurfaceView();
            startAllThread();
            break;
        }
        // Always returns 0, whichever code is passed.
        return ret;
    }
	
	// Other Methods
    
    private boolean isLargeScreen()
    {
        // Either dimension strictly above HALF_MAX_BUFFERSIZE selects the SurfaceView path. A
        // value equal to it stays on the GLSurfaceView path.
        if(Req_SET_RESOLUTION_Argument.width > Data_Constant.HALF_MAX_BUFFERSIZE ||
           Req_SET_RESOLUTION_Argument.height> Data_Constant.HALF_MAX_BUFFERSIZE )
            return true;
        else
            return false;
    }
    
    private void Update_setResolutionArg_All(int width, int height, int imgQuality, int monitorIndex)
    {
        Util_DebugLog.d(getClass().getName(), "[Update_setResolutionArg_All] START. m_ScreenWidth : " + m_ScreenWidth + "   , m_ScreenHeight : " + m_ScreenHeight);
        // Keeps the current and send_ fields equal, and mirrors width, height and index into the
        // local fields.
        Req_SET_RESOLUTION_Argument.width              = width;
        Req_SET_RESOLUTION_Argument.send_width         = width;
        m_ScreenWidth = width;

        Req_SET_RESOLUTION_Argument.height             = height;
        Req_SET_RESOLUTION_Argument.send_height        = height;
        m_ScreenHeight = height;

        Req_SET_RESOLUTION_Argument.imgQuality         = imgQuality;
        Req_SET_RESOLUTION_Argument.send_imgQuality    = imgQuality;                

        Req_SET_RESOLUTION_Argument.monitorIndex       = monitorIndex;
        Req_SET_RESOLUTION_Argument.send_monitorIndex  = monitorIndex;
        m_ScreenIndex = monitorIndex;
        Util_DebugLog.d(getClass().getName(), "[Update_setResolutionArg_All] END. m_ScreenWidth : " + m_ScreenWidth + "   , m_ScreenHeight : " + m_ScreenHeight);
    }
    
    private void ResetLocalVariable()
    {
        Util_DebugLog.d(getClass().getName(), "[ResetLocalVariable] START. m_ScreenWidth : " + m_ScreenWidth + "   , m_ScreenHeight : " + m_ScreenHeight);
        m_ScreenWidth = Req_SET_RESOLUTION_Argument.width;
        m_ScreenHeight = Req_SET_RESOLUTION_Argument.height;

        m_ScreenIndex = Req_SET_RESOLUTION_Argument.monitorIndex;
        
        // Setting the previous index equal to the current one means no monitor change is pending
        // afterwards.
        m_preScreenIndex = m_ScreenIndex;
        Util_DebugLog.d(getClass().getName(), "[ResetLocalVariable] END. m_ScreenWidth : " + m_ScreenWidth + "   , m_ScreenHeight : " + m_ScreenHeight);
    }
    
    private void resetDecodingThread()
    {
        // The flag is set and every queue is cleared before the decoders are reset. Frames queued
        // at the old resolution are dropped. Needs m_Service_TCP to be non-null.
        m_Service_TCP.m_bSetDecodingThread = true;
        
        m_Service_TCP.m_BQ_Screen_Decoded_Y.clear();
        m_Service_TCP.m_BQ_Screen_Decoded_U.clear();
        m_Service_TCP.m_BQ_Screen_Decoded_V.clear();
        m_Service_TCP.m_BQ_Screen_Encoded.clear();
        
        if(m_DrawScreen_Surface != null)
            m_DrawScreen_Surface.resetVideoThread();
        
        if(m_DecodingThreadVideo != null)
            m_DecodingThreadVideo.m_Reset = true;
        
        // Posted 300 ms later, after the decoder reset above has been requested.
        ResetDragMoveButton_handler.sendEmptyMessageDelayed(0, 300);
        Util_DebugLog.d(getClass().getName(), "[resetDecodingThread] Reset Screen Thread.");
    }
    
    private void sendNoti_ViewChanged(int screenNumber)
    {
        MakePacket_LonganPacket makePacket = new MakePacket_LonganPacket(getApplicationContext());
        // Sends nothing when the service is absent.
        if(m_Service_TCP != null)
            m_Service_TCP.m_Socket_Control.SendPacket(makePacket.makeNoti_VIEW_CHANGED(screenNumber));
    }
    
    // 이동할 모니터의 인덱스       : index
    // 이동할 모니터의 가로 픽셀   : width[]
    // 이동할 모니터의 세로 픽셀   : height[]
    // 이동할 모니터의 이름         : monitorName[];
    public void sendSetResolution(int index, boolean isTilt)
    {
    	Log.i(getClass().getName(), "sendSetResolution------------------------------->>>");

        if (null == m_Service_TCP)
        {
            Log.e(getClass().getName(), "error : [sendSetResolution] m_Service_TCP is null.");
            Util_FileLog.write("[ERROR]["+ getClass().getName() +"][sendSetResolution] m_Service_TCP is null.");
            return;
        }

        boolean         isChangedIndex = false; // 인덱스가 바꼈을 때
        // Every request made here uses quality 1.
        int             imgQuality     = 1;
        Data_DeviceSpec spec;

        m_preScreenIndex = m_ScreenIndex;
        // Must be computed before m_ScreenIndex is overwritten on the next line, or every call
        // would look like an unchanged index.
        isChangedIndex = (m_ScreenIndex == index) ? false : true;
        m_ScreenIndex = index;

        m_ScreenWidth  = Req_DISPLAY_INFO_Structure.width[index];
        m_ScreenHeight = Req_DISPLAY_INFO_Structure.height[index];

        int extendIndex = Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex();
        Log.i(getClass().getName(), "Current  monitor index : " + index);
        Log.i(getClass().getName(), "Current extend monitor index : " + extendIndex);

        // 모니터 인덱스가 extend monitor index와 같을 때
        if (index == extendIndex)
        {

            // tilt 상태가 아니고, 모니터 인덱스가 바뀌지 않은 경우에는 서버에서 받은 해상도를 그대로 쓴다
            if (!isTilt && !isChangedIndex)
            {
                m_ScreenWidth  = Req_DISPLAY_INFO_Structure.width[index];
                m_ScreenHeight = Req_DISPLAY_INFO_Structure.height[index];
            }
            // tilt 상태이거나 인덱스가 바뀐 경우에는 Tablet Screen Size를 직접 계산해서 resolution을 set 한다
            else
            {

                spec = new Data_DeviceSpec(getApplicationContext());
                spec.getActualScreenSize();

                // Fires only on the extend monitor after a tilt or index change. The monitor's
                // long side is turned to follow the tablet's long side. Example: tablet 2560x1600
                // and monitor 1080x1920 gives width 1920, height 1080. A portrait tablet with a
                // 1920x1080 monitor gives width 1080, height 1920. A square tablet takes the
                // portrait branch, and a square monitor counts as landscape.
                if (Data_DeviceSpec.m_ScreenWidth > Data_DeviceSpec.m_ScreenHeight)
                {

                    // 모니터 자체 resolution이 가로가 긴경우
                    // 모니터 가로축이 태블릿 가로축과 일치
                    // 모니터 세로축이 태블릿 세로축과 일치
                    if (Req_DISPLAY_INFO_Structure.width[index] >= Req_DISPLAY_INFO_Structure.height[index])
                    {
                        m_ScreenWidth  = Req_DISPLAY_INFO_Structure.width[index];
                        m_ScreenHeight = Req_DISPLAY_INFO_Structure.height[index];
                    }
                    // 모니터 자체 resolution이 세로가 긴경우
                    // 모니터 세로축이 태블릿 가로축과 일치
                    // 모니터 가로축이 태블릿 세로축과 일치
                    else
                    {
                        m_ScreenHeight = Req_DISPLAY_INFO_Structure.width[index];
                        m_ScreenWidth  = Req_DISPLAY_INFO_Structure.height[index];
                    }
                }
                else
                {
                    // 모니터 자체 resolution이 가로가 긴경우
                    // 모니터 가로축이 태블릿 세로축과 일치
                    // 모니터 세로축이 태블릿 가로축과 일치
                    if (Req_DISPLAY_INFO_Structure.width[index] >= Req_DISPLAY_INFO_Structure.height[index])
                    {
                        m_ScreenHeight = Req_DISPLAY_INFO_Structure.width[index];
                        m_ScreenWidth  = Req_DISPLAY_INFO_Structure.height[index];
                    }
                    // 모니터 자체 resolution이 세로가 긴경우
                    // 모니터 세로축이 태블릿 세로축과 일치
                    // 모니터 가로축이 태블릿 가로축과 일치
                    else
                    {
                        m_ScreenWidth  = Req_DISPLAY_INFO_Structure.width[index];
                        m_ScreenHeight = Req_DISPLAY_INFO_Structure.height[index];
                    }                                
                }
            }
        }
            
        // The send_ fields record what was requested, and width and height keep the last applied
        // values. m_bOnSetResolution is set only after the packet has gone out.
        Req_SET_RESOLUTION_Argument.send_width = m_ScreenWidth;
        Req_SET_RESOLUTION_Argument.send_height = m_ScreenHeight;
        Req_SET_RESOLUTION_Argument.send_imgQuality = imgQuality;
        Req_SET_RESOLUTION_Argument.send_monitorIndex = m_ScreenIndex;

        MakePacket_LonganPacket makePacket = new MakePacket_LonganPacket(getApplicationContext());
        m_Service_TCP.m_Socket_Control.SendPacket(makePacket.makeReq_SET_RESOLUTION(m_ScreenWidth, m_ScreenHeight, imgQuality, m_ScreenIndex));
        m_Service_TCP.m_bOnSetResolution = true;
            
        Log.i(getClass().getName(), "[sendSetResolution] m_ScreenWidth\t== " + m_ScreenWidth);
        Log.i(getClass().getName(), "[sendSetResolution] m_ScreenHeight\t== " + m_ScreenHeight);
        Log.i(getClass().getName(), "[sendSetResolution] imgQuality\t\t== " + imgQuality);
        Log.i(getClass().getName(), "[sendSetResolution] m_ScreenIndex\t== " + m_ScreenIndex);
        Util_FileLog.write("[ERROR]["+ getClass().getName() +"][sendSetResolution] m_ScreenWidth\t== " + m_ScreenWidth);
        Util_FileLog.write("[ERROR]["+ getClass().getName() +"][sendSetResolution] m_ScreenHeight\t== " + m_ScreenHeight);
        Util_FileLog.write("[ERROR]["+ getClass().getName() +"][sendSetResolution] imgQuality\t== " + imgQuality);
        Util_FileLog.write("[ERROR]["+ getClass().getName() +"][sendSetResolution] m_ScreenIndex\t== " + m_ScreenIndex);
        Log.i(getClass().getName(), "sendSetResolution<<<-------------------------------");
    }
    
    
    /* 저장된 모니터 이름으로 현재 모니터를 찾아 resolution 정보를 맞춘다 */
    private void Check_CurrentMonitorInfo(int monitorIndex)
    {
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]monitorIndex\t\t: "     + monitorIndex);
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]m_ScreenIndex\t: "      + m_ScreenIndex);
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]m_ScreenWidth\t : "     + m_ScreenWidth);
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]m_ScreenHeight : "      + m_ScreenHeight);
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]Req_DISPLAY_INFO_Structure.width[monitorIndex]\t: "  + Req_DISPLAY_INFO_Structure.width[monitorIndex]);
        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]Req_DISPLAY_INFO_Structure.height[monitorIndex]\t: " + Req_DISPLAY_INFO_Structure.height[monitorIndex]);

        String prefMonitorName = m_DataPrefs.getMonitorName();

        Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]prefMonitorName : " + prefMonitorName);

        int sendMonitorIndex = Req_SET_RESOLUTION_Argument.findExtendMonitorIndex();

        // With no extend monitor found, fall back to monitor 0.
        if (sendMonitorIndex == -1)
        {
            sendMonitorIndex = 0;
        }

        // Total Screen일 경우
        if (prefMonitorName.compareTo("TOTALSCREEN") == 0)
        {
            sendSetResolution(100, false);
            sendSetResolution(sendMonitorIndex, false);
        	savePrefs_dispInfo();
            return;
        }

        // Scans nine name slots and the first match wins. A preferred name that matches none of
        // them falls through to the extend monitor below.
        for (int i = 0; i < 9; i++)
        {
            Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]prefMonitorName : " + prefMonitorName);
            Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]Req_DISPLAY_INFO_Structure.monitorName[" + i + "] : " + Req_DISPLAY_INFO_Structure.monitorName[i]);

            if (prefMonitorName.compareTo(Req_DISPLAY_INFO_Structure.monitorName[i]) == 0)
            {
                Log.i(getClass().getName(), "[Check_CurrentMonitorInfo]found monitor : " + prefMonitorName);
                // The server is already on this monitor, so no request is sent. Only the local and
                // shared resolution fields are synced and the decoders are reset.
                if (i == m_ScreenIndex)
                {
                    Update_setResolutionArg_All(Req_DISPLAY_INFO_Structure.width[m_ScreenIndex],
                    		                    Req_DISPLAY_INFO_Structure.height[m_ScreenIndex],
                    		                    Req_PC_SETINFO_Structure.imgQuality, m_ScreenIndex);
                    
                    resetDecodingThread();
                }
                else                    
                    sendSetResolution(i, false);   // 이전에 사용한 모니터가 존재하면, 그 모니터로 세팅한다.
                
                savePrefs_dispInfo();
                return;
            }
        }

        sendSetResolution(sendMonitorIndex, false); // 이전에 사용한 모니터가 존재하지 않는다면, Extend 모니터로 세팅한다.
        savePrefs_dispInfo();
    }

    private String getMonitorName(int index)
    {
        String monitorName = null;
        // Index 100 stands for the total screen. Any index at or above monitorCount returns null.
        if(index == 100)
        {
            Log.d(getClass().getName(), "[getMonitorName] MonitorName : 100");
            monitorName = "TOTALSCREEN";
        }
        else if(index >= Req_PC_SETINFO_Structure.monitorCount)
        {
            Log.d(getClass().getName(), "[getMonitorName] Error Unknown Index : " + index);
            Log.d(getClass().getName(), "[getMonitorName] Error Req_PC_SETINFO_Structure.monitorCount : " + Req_PC_SETINFO_Structure.monitorCount);
        }
        else
        {
            Log.d(getClass().getName(), "[getMonitorName] MonitorName : " + Req_DISPLAY_INFO_Structure.monitorName[index]);
            monitorName = Req_DISPLAY_INFO_Structure.monitorName[index];
        }
        
        return monitorName;
    }
    
    boolean mbOnce = false;
    private void showToastMsg_DispChanged()
    {
        String currMonitorName = getMonitorName(m_ScreenIndex);

        // 이전 화면과 현재 화면이 다를 때         
        int retCompare = currMonitorName.compareTo(m_strPreMonitorName);

        Log.i(getClass().getName(), "[showToastMsg_DispChanged] preMonitorName : " + m_strPreMonitorName + "  currMonitorName : " + currMonitorName);
        
        // The first name change is only recorded and raises no toast. Every later change posts one
        // with the new index in arg1.
        if(retCompare != 0)
        {
            m_strPreMonitorName = currMonitorName;
            m_preScreenIndex = m_ScreenIndex;
            // 이전 화면과 다를 때만 메시지를 출력한다.
            if(mbOnce)
            {
                Message msg_Toast = Show_ToastMsg.obtainMessage();
                msg_Toast.arg1 = m_ScreenIndex; 
                Show_ToastMsg.sendMessage(msg_Toast);
            }
            else
                mbOnce = true;
        }
    }

    private void savePrefs_dispInfo()
    {
        m_DataPrefs.saveMonitorIndex(m_ScreenIndex);

    	// Stores TOTALSCREEN for index 100, the same name Check_CurrentMonitorInfo looks for on
    	// restore.
    	if (m_ScreenIndex == 100)
    	{
            m_DataPrefs.saveMonitorName("TOTALSCREEN");
            Log.i(getClass().getName(), "[savePrefs_dispInfo] Total Screen");
    	}
    	else
    	{
    	    Log.i(getClass().getName(), "[savePrefs_dispInfo] monitorName[" + m_ScreenIndex + "] \t:" + Req_DISPLAY_INFO_Structure.monitorName[m_ScreenIndex]); 
    		m_DataPrefs.saveMonitorName(Req_DISPLAY_INFO_Structure.monitorName[m_ScreenIndex]);
    	}
    }
    
    @SuppressWarnings("deprecation")
    private void setOrientation(int optionTilt)
    {
        // Reads 0, meaning auto-rotate off, when the setting is absent.
        int autoTilt = android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Follows the sensor only when both the server option and the system auto-rotate setting
        // are on. Any optionTilt other than 0 or 1 with auto-rotate on leaves the orientation
        // untouched.
        if(optionTilt == 1 && autoTilt == 1)
        {   
            Util_DebugLog.d(getClass().getName(), "[setOrientation] Client autoTilt On, Server autoTilt On");
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        else if(optionTilt == 0 || autoTilt == 0)
        {
            WindowManager wm        = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            Display disp            = wm.getDefaultDisplay();
            int rotation            = disp.getRotation();
            // This is the current configuration orientation, not the device's natural one. Each
            // branch locks to the orientation family the screen is in now.
            int defaultOrientation  = m_Context.getResources().getConfiguration().orientation;

            
             if (defaultOrientation == Configuration.ORIENTATION_PORTRAIT)
             { //세로기본   
                 // Surface.ROTATION_ constants run 0 to 3, so rotation*90 logs the angle in
                 // degrees.
                 Util_DebugLog.d(getClass().getName(), "[setOrientation] ORIENTATION_PORTRAIT - ROTATION_" + rotation*90);

                 switch(rotation)
                 {
                     case Surface.ROTATION_0:
                         setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                         break;
             
                     case Surface.ROTATION_90:
                         setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                         break;
             
                     case Surface.ROTATION_180:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                         break;
             
                     case Surface.ROTATION_270:
                         setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                         break;
                 }
             }
             else if (defaultOrientation == Configuration.ORIENTATION_LANDSCAPE)
             {//가로기본   
                 Util_DebugLog.d(getClass().getName(), "[setOrientation] ORIENTATION_LANDSCAPE - ROTATION_" + rotation*90);
                                    
                 switch(rotation)
                 {
                     case Surface.ROTATION_0:
                         setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                         break;
                     case Surface.ROTATION_90:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                         break;
                     case Surface.ROTATION_180:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                         break;
                     case Surface.ROTATION_270:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                         break;
                 }
             }
             else
             {
                 Util_DebugLog.d(getClass().getName(), "[setOrientation] ORIENTATION_SQUARE or ORIENTATION_UNDEFINED - ROTATION_" + rotation*90);
                                  
                 switch(rotation)
                 {
                     case Surface.ROTATION_0:
                         setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                         break;
                     case Surface.ROTATION_90:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                         break;
                     case Surface.ROTATION_180:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                         break;
                     case Surface.ROTATION_270:
                         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                         break;
                 }
             }
        }    
    }
}
