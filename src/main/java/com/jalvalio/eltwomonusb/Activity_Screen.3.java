package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.samsung.sdraw.SDrawLibrary;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SCanvasInitializeListener;

import java.io.File;

public class Activity_Screen extends Activity
{
    /**
     * Starts true so the first onResume after onCreate does not call startAllThread. onPause sets
     * it false and onStop sets it back to true, so it stays false only when the activity was
     * paused without being stopped.
     */
    boolean m_bOnStopCalled = true;
    int m_ScreenIndex = 0;

    private ScaleGestureDetector m_ScaleDetector;
    GestureDetector m_GestureDetector;

    Network_Service_TCP m_Service_TCP;
    Context m_Context = this;

    Button m_btn_DragMove;
    
    Data_Preference m_DataPrefs;

    Matrix m_Matrix_Cursor;
    
    MakePacket_LonganPacket m_LonganPacket;

    SCanvasView m_SCanvas;
    RelativeLayout m_CanvasContainer;    
    
    boolean mBound = false;
    boolean m_bIsOnStart = false;
    boolean m_bSPen_Clicked = false;
	CountDownTimer m_CountDown_SPenLongClick = null;

    boolean m_bShow_MirrorMenu = false;
    int m_iMirrorMenuIndex = 0;
    boolean m_bShow_UserTip = false;
    int m_iUserTipIndex = 0;

    ELPagerAdapter m_PagerAdapter;
    ELPagerAdapter_UserTip m_PagerAdapter_UserTip;
    
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;

    /**
     * Created during construction on the UI thread, so hideSystembar runs on that thread's looper.
     */
    private Handler handlerHideSystemBar = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            hideSystembar();
        }
    };

    /**
     * setSPenListener waits until the canvas reports that it is initialized, instead of running
     * when the view is created.
     */
    private final SCanvasInitializeListener mSCanvasInitializeListener = new SCanvasInitializeListener()
    {
        @Override
        public void onInitialized()
        {
            setSPenListener();
        }
    };

    private Handler ResetSurface_handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            resetSurfaceView(msg.arg1);
        }
    };
    
    /**
     * Stays 1 until setDpiOffset runs in onCreate.
     */
    float 	m_Dpi = 1;
 
    
    private void setDpiOffset()
    {
    	Resources resource = getResources();
    	DisplayMetrics dm = resource.getDisplayMetrics();
    	// Scale relative to the 160 dpi baseline. For example, a 480 dpi screen gives 3.0. The
    	// 160.0f keeps the division in floating point.
    	m_Dpi = (float)(dm.densityDpi / 160.0f);
    }
    
            
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        stopAllThread();
        if(mBound) {
            unbindService(connection);
            mBound = false;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // This is cleared before stopAllThread. If onStop follows, it sets the flag to true again,
        // and the next onResume does not restart the threads.
        m_bOnStopCalled = false;
        stopAllThread();
        if (isFinishing()) { 
            Util_DebugLog.d(getClass().getName(), "[onPause] isFinishing() return true.");
        }
        
        // onPause unbinds, so onResume has to bind again. mBound keeps unbindService from being
        // called on a connection that was never bound.
        if(mBound) {
            unbindService(connection);
            mBound = false;
        }
 
        refreshCacheFile();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Threads are restarted here only after a pause with no stop in between. After a full
        // stop, onResume skips startAllThread.
        if(m_bOnStopCalled == false) {
            startAllThread();
        }
        if(!mBound) {
            Intent intent = new Intent(this, Network_Service_TCP.class);
            // mBound takes the result of bindService. A failed bind leaves it false, so the next
            // onStart or onResume tries again. The guard stops onStart and onResume from binding
            // twice.
            mBound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        m_bIsOnStart = true;
        if(!mBound) {
            Intent intent = new Intent(this, Network_Service_TCP.class);
            mBound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        m_bOnStopCalled = true;
        sendNoti_ViewChanged(0);
    }

    boolean m_bIsDrag = false;
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        resizeDragMoveButton();
        
        // An open disconnect popup takes precedence. Menus and the resolution request are redone
        // only when no popup is shown.
        if(m_bisShowing_ErrorPopup == true) { 
            showPopup_Disconnected(true);
        } else {
            if(m_bShow_UserTip == true) {
                showMenu_UserTip(true, m_iUserTipIndex);
            }
            if(m_bShow_MirrorMenu == true) {
                showMenu_Mirror(true, m_iMirrorMenuIndex);
            }
            
            // value is used only for logging. The resolution request below always uses
            // m_ScreenIndex.
            int value = Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex();
            Util_DebugLog.d(getClass().getName(), "Current  monitor index : "+m_ScreenIndex);
            Util_DebugLog.d(getClass().getName(), "Current extend monitor index : "+value);
            // Every configuration change resends the resolution for the current screen index.
            sendSetResolution(m_ScreenIndex, true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) 
    {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null)
        {
            m_bisShowing_ErrorPopup = savedInstanceState.getBoolean("errorpopup", false);
            m_bShow_MirrorMenu = savedInstanceState.getBoolean("mirrormenu", false);
            m_iMirrorMenuIndex = savedInstanceState.getInt("mirrormenuindex", 0);
            m_ScreenIndex = savedInstanceState.getInt("screenindex", 0);
            m_bShow_UserTip = savedInstanceState.getBoolean("usertip", false);
            m_iUserTipIndex = savedInstanceState.getInt("usertipindex", 1);
        }
    }
 
    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("errorpopup", m_bisShowing_ErrorPopup);
        outState.putBoolean("mirrormenu", m_bShow_MirrorMenu);
        outState.putInt("mirrormenuindex",  m_iMirrorMenuIndex);
        outState.putInt("screenindex", m_ScreenIndex);
        outState.putBoolean("usertip", m_bShow_UserTip);
        outState.putInt("usertipindex",  m_iUserTipIndex);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The previous default handler is kept before it is replaced. The new handler applies to
        // every thread in the process, not just this activity.
        m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());

        m_DataPrefs = new Data_Preference(m_Context);
        
        // requestWindowFeature must run before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystembar();
        
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				System.out.println("focus  onSystemUiVisibilityChange "+visibility );
				
				 if ((Build.VERSION.SDK_INT >= 19) && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
					 // navigation bar became visible: hide it again after a delay
					 handlerHideSystemBar.sendEmptyMessageDelayed(0, 3000);
				 }
			}
		});
       
        setContentView(R.layout.activity_screen);
        
        m_PagerAdapter = new ELPagerAdapter(getApplicationContext());
        m_PagerAdapter_UserTip = new ELPagerAdapter_UserTip(getApplicationContext());
        
        getResource();
        getFPSResource();
        getBitmapResource();
  
        getPreference();
        setViewPager();
        setViewPager_UserTip();
        
        setButtonClickListenter();
        updateDragMoveButton(m_bIsDrag);
        m_btn_DragMove.setClickable(false);
   
        setDpiOffset();
        ShowUserTip();
        
        m_Matrix_Cursor = new Matrix();
        
        m_LonganPacket = new MakePacket_LonganPacket(getApplicationContext());
        
        m_ScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        m_GestureDetector = new GestureDetector(getApplicationContext(), new GetstureListener());
        
        // The Handler passed to rotationObserver is created on the UI thread, so onChange runs
        // there. With notifyForDescendants set to true, changes under the setting's URI also fire
        // it.
        getContentResolver().registerContentObserver( Settings.System.getUriFor ("accelerometer_rotation" ), true, rotationObserver ) ; 
        
        if(m_bisShowing_ErrorPopup == true) {
            showPopup_Disconnected(true);
        }
        setSamsungSPen();
                
        Tracker t = ((ApplicationController) getApplication()).getTracker(
                ApplicationController.TrackerName.APP_TRACKER);
        t.setScreenName("ScreenView");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        refreshCacheFile();
    }

    void refreshCacheFile() {
        // Both log files are passed to the media scanner so they show up in the media store. This
        // runs in onCreate and in every onPause.
        File file = new File(Util_FileLog.mLogFilePath+"/TwomonUSBLog-01.txt");
        Uri uri = Uri.fromFile(file);
        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        file = new File(Util_FileLog.mLogFilePath+"/TwomonUSBLog-02.txt");
        uri = Uri.fromFile(file);
        getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The system bar flags can be cleared while focus is lost, so they are reapplied each time
        // focus returns.
        if(hasFocus) {
            hideSystembar();
        }
    }

    private void hideSystembar()
    {
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19. Below that, only the FLAG_FULLSCREEN
        // set in onCreate hides the bars.
        if(Build.VERSION.SDK_INT >= 19) {
            // Plain IMMERSIVE, not sticky. A swipe brings the bars back and fires the visibility
            // listener, which hides them again after 3000 ms.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    // Show the user tip after an update or while the menu info has not been seen yet
    private void ShowUserTip()
    {
        // A version that differs from the stored one shows the tip from page 0, even if the menu
        // info was already seen.
        String version = AppVersion_CurrentVer.getVersionName(m_Context);
        if(!version.equals(m_DataPrefs.getAppVersion())) {
            showMenu_UserTip(true, 0);
        } else if(!m_DataPrefs.getShowMenuInfo()) {
            showMenu_UserTip(true, 0);
        } else {
            showMenu_UserTip(false, 0);
        }
    }

    // A still-pressed S-Pen after 700 ms sends a right click
    private void startCountDown_SPenLongClicked()
    {
        // Any running timer is cancelled first, so only one long-click timer is live. Each new pen
        // press restarts the full 700 ms.
        cancelCountDown_SPenLongClicked();
        // The 700 ms window is checked in 100 ms ticks. Only onFinish does anything, and onTick is
        // left empty.
        m_CountDown_SPenLongClick = new CountDownTimer(700, 100)
        {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish()
            {
                // The flag is read when the timer expires, not when it starts. A pen released
                // before 700 ms therefore queues nothing.
                if(m_bSPen_Clicked) {
                    try {
                        // put blocks while the HID queue is full. If the second put is
                        // interrupted, only the first packet has been queued.
                        m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT(0, 1, 0, 0, 0));
                        m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT(0, 0, 0, 0, 0));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    protected boolean IsUserTipLastPage()
    {
        // Pages are counted from 0, and ShowUserTip opens page 0, so 3 is the fourth page.
        return m_iUserTipIndex == 3;
    }

    protected boolean IsUserTipDisplaying()
    {
        return m_bShow_UserTip;
    }

    private void cancelCountDown_SPenLongClicked()
    {
        if(m_CountDown_SPenLongClick != null) {
            m_CountDown_SPenLongClick.cancel();
            // Set to null after cancelling so repeated calls skip the cancel.
            m_CountDown_SPenLongClick = null;
        }
    }

    private void setSamsungSPen()
    {
        Util_DebugLog.d(getClass().getName(), "[setSamsungSPen] start.");
        try {
            // The canvas is created only on supported models. Any exception is caught and logged,
            // so the activity still starts without pen input.
            if(SDrawLibrary.isSupportedModel()) {
                Util_DebugLog.d(getClass().getName(), "[OnCreate] SDrawLibrary.isSupportedModel() return true.");
                Util_FileLog.write("[ERROR]["+getClass().getName()+"][OnCreate] SDrawLibrary.isSupportedModel() return true.");
                m_CanvasContainer = (RelativeLayout) findViewById(R.id.canvas_container);
                m_SCanvas = new SCanvasView(m_Context);
                m_CanvasContainer.addView(m_SCanvas);
                m_SCanvas.setSCanvasHoverPointerStyle(0);
                m_SCanvas.setSCanvasInitializeListener(mSCanvasInitializeListener);
            } else {
                Util_DebugLog.d(getClass().getName(), "[OnCreate] SDrawLibrary.isSupportedModel() return false.");
                Util_FileLog.write("[ERROR]["+getClass().getName()+"][OnCreate] SDrawLibrary.isSupportedModel() return false.");
            }
        } catch (Exception e1) {
            Util_DebugLog.d(getClass().getName(), "[OnCreate] Set S-Pen listener. Occur Exception. e1 : "+e1);
            Util_FileLog.write("[ERROR]["+getClass().getName()+"][OnCreate] Set S-Pen listener. Occur Exception. e1 : "+e1);
        }
        Util_DebugLog.d(getClass().getName(), "[setSamsungSPen] end.");
    }
    
    boolean m_bisShowing_ErrorPopup = false;

    ContentObserver rotationObserver = new ContentObserver(new Handler())
    {
        @Override
        public void onChange(boolean selfChange)
        {
            // Every change to the auto-rotate setting reapplies the tilt last stored in
            // Req_PC_SETINFO_Structure.
            setOrientation(Req_PC_SETINFO_Structure.tilt);
        }
    };

	/**
	 * Codes not listed here are ignored. Codes 1001, 1002, 1004, 1005 and 1006 all pass the code
	 * itself to changeState_ConnectedToDisconnected.
	 */
	private void ProcessServiceMsg(int arg1)
	{
	    Message msg_ResetSurface;
	    
	    switch(arg1)
	    {
	        case 100:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SETRESOLUTION_SUCCESS");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SETRESOLUTION_SUCCESS.");
	            
	            // Screen cleanup and the decoder reset happen before the preferences and menu are
	            // updated.
	            ClearBlackScreen_handler.sendEmptyMessage(0);
	            resetDecodingThread();

				savePrefs_dispInfo();
	            
	            showToastMsg_DispChanged();
	            
	            Message msg_MenuUpdate = HandlerUpdateMirrorMenuButton.obtainMessage();
	            // The mirror menu handler reads the screen index from arg1.
	            msg_MenuUpdate.arg1 = m_ScreenIndex;
	            HandlerUpdateMirrorMenuButton.sendMessage(msg_MenuUpdate);
	            
	            // Cleared last, after every UI update for the new resolution has been posted.
	            m_Service_TCP.m_bOnSetResolution = false;
	            
	        }
	        break;
	        case 102:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_OPTCHANGED_TILT");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_OPTCHANGED_TILT.");
	            setOrientation(Req_PC_SETINFO_Structure.tilt);    
	        }
	        break;
	        case 103:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_DISPCHANGED");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_DISPCHANGED.");
	            Check_CurrentMonitorInfo(m_ScreenIndex);
	            
	            Message msg_MenuUpdate = HandlerUpdateMirrorMenuButton.obtainMessage();
	            msg_MenuUpdate.arg1 = m_ScreenIndex;
	            HandlerUpdateMirrorMenuButton.sendMessage(msg_MenuUpdate);
	        }
	        break;
	        case 112:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW.");
	            
	            msg_ResetSurface = ResetSurface_handler.obtainMessage();
	            // arg1 carries the same code, so resetSurfaceView can tell 112 from 113.
	            msg_ResetSurface.arg1 = 112;
	            ResetSurface_handler.sendMessage(msg_ResetSurface);
	        }
	        break;
	        case 113:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW.");
	            
	            msg_ResetSurface = ResetSurface_handler.obtainMessage();
	            msg_ResetSurface.arg1 = 113;
	            ResetSurface_handler.sendMessage(msg_ResetSurface);
	        }
	        break;
	        case 1001:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_USB_UNPLUGGED");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_USB_UNPLUGGED.");
	            changeState_ConnectedToDisconnected(arg1);
	        }
	        break;
	        case 1002:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SCREEN_OFF");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SCREEN_OFF.");
	            changeState_ConnectedToDisconnected(arg1);
	        }
	        break;
	        case 1004:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SOCKET_DISCONNECTED");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SOCKET_DISCONNECTED.");
	            changeState_ConnectedToDisconnected(arg1);                
	        }
	        break;
	        case 1005:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_NO_RESPONSE");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_NO_RESPONSE.");
	            changeState_ConnectedToDisconnected(arg1);
	        }
	        break;
	        case 1006:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_RESPONSE_FAILURE");
	            Util_FileLog.write(0, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_RESPONSE_FAILURE.");
	            changeState_ConnectedToDisconnected(arg1);
	        }
	        break;
	        
	        default:
	        break;
	    }
	}
}
