package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SCanvasInitializeListener;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import com.samsung.sdraw.SDrawLibrary;
import java.io.File;
import com.samsung.spensdk.applistener.SPenHoverListener;
import com.samsung.spensdk.applistener.SPenTouchListener;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Surface;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.util.TypedValue;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

// Activity that drives the screen-mirroring view.
public class Activity_Screen extends Activity {
	
	/**
	 * Captured at construction, so it always refers to this activity. The anonymous listeners use
	 * it as their Context.
	 */
	Context m_Context 		= this;
	Data_Preference m_DataPrefs;

	Network_Service_TCP m_Service_TCP;
	boolean mBound 			= false;
	boolean m_bIsOnStart 	= false;
	/**
	 * Starts true, as if onStop had already run, before any lifecycle call happens.
	 */
	boolean m_bOnStopCalled = true;
	boolean m_bChangeOrientation = false;
	
	int m_DeviceWidth			= 0;
	int m_DeviceHeight			= 0;	
	RelativeLayout m_MainLayout;			
	RelativeLayout m_CanvasContainer;

	int m_ScreenWidth			= 0;
	int m_ScreenHeight			= 0;		
	int m_ScreenIndex			= 0;
	
	MakePacket_LonganPacket m_LonganPacket;

	
	CountDownTimer m_CountDown_Cancel = null;

	boolean mFlagBackbnt = false;
	
	SCanvasView m_SCanvas;
	String m_strPreMonitorName = "";
	View_GLSurfaceView m_GLSurfaceView = null;
	DecodingThreadVideo m_DecodingThreadVideo 	= null; 
	View_SurfaceView_Screen m_DrawScreen_Surface= null;	
	
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;
	
	// Remaining local variable
	boolean m_bisShowing_ErrorPopup = false;
	boolean m_isLongPress = false;
	boolean m_isTwoFingerDoubleTap = false;
	boolean m_isCursorPointMove = false;
	int m_preScreenIndex 	= 0;
	UpdateCursor m_CursorThread;

	
	ImageView m_CursorView;
	Matrix m_Matrix_Cursor;
	int m_CurrentCursorType;
	
	// UserTip UI
	ViewPager m_ViewPager_UserTip;
	ELPagerAdapter_UserTip m_PagerAdapter_UserTip;
	float m_fUserTipScaleValue = 0.0F;
	boolean m_bShow_UserTip = false;
	boolean m_bUserTip_Scrolling = false;
	int m_iUserTipIndex = 0;
	
	// MirrorMenu UI
	ViewPager m_ViewPager;
	
	ELPagerAdapter m_PagerAdapter;
	GestureDetector m_GestureDetector;
	boolean m_bShow_MirrorMenu = false;
	boolean m_bMirrorMenu_Scrolling = false;
	int m_iMirrorMenuIndex = 0;
	float m_fViewPagerScaleValue = 0.0F;
	
	boolean testTouchin = false;
	boolean mbOnce = false;
	
	float m_LastTouchPoint_X = 0;
	float m_LastTouchPoint_Y = 0;
	float m_LastMousePoint_X = 0;
	float m_LastMousePoint_Y = 0;
	
	/**
	 * A default of 1.0 leaves values unscaled until a real density is set.
	 */
	float m_Dpi				= (float)1.0;
	
	// DragMove
	boolean m_bIsDrag 		= false;
	
	// Disconnected
	CountDownTimer m_CountDown_Disconnected = null;
	
	// DragScroll
	private float m_ScaleFactor = 1.f;
	/**
	 * Holds the previous scale factor, so the detector can compare against it during a pinch.
	 */
	private float m_ScaleFactor_pre;	
	private ScaleGestureDetector m_ScaleDetector;
	private boolean m_isScaleStart = false;

	Button m_btn_FPS 		= null; 
	
	// SPen
	boolean m_bSPen_Clicked 	 = false;
	boolean m_bSPen_BtnClicked	 = false;
	CountDownTimer m_CountDown_SPenLongClick  = null;
	float m_fPrePosX_Click 		= 0;
	float m_fPrePosY_Click 		= 0;
	long m_fSPen_DownTime  		= 0;

	/**
	 * The double-tap timeout is an int in milliseconds, stored here as a float. It is read once,
	 * when the activity object is built.
	 */
	final float TIMEOUT			= ViewConfiguration.getDoubleTapTimeout();	
	
	// buttons
	Button m_btn_ErrorPopup;
	
	// Button of Mirror Menu
	Button m_btn_MirrorMenu_Left;
	Button m_btn_MirrorMenu_Right;

	Button m_btn_MirrorMenu_Bottom1_nor;
	Button m_btn_MirrorMenu_Bottom1_sel;
	Button m_btn_MirrorMenu_Bottom1_move;
	Button m_btn_MirrorMenu_Bottom1_movesel;
	Button m_btn_MirrorMenu_Bottom1;
	
	Button m_btn_MirrorMenu_Bottom2_nor;
	Button m_btn_MirrorMenu_Bottom2_sel;
	Button m_btn_MirrorMenu_Bottom2_move;
	Button m_btn_MirrorMenu_Bottom2_movesel;
	Button m_btn_MirrorMenu_Bottom2;
	
	Button m_btn_MirrorMenu_Bottom3_nor;
	Button m_btn_MirrorMenu_Bottom3_sel;
	Button m_btn_MirrorMenu_Bottom3_move;
	Button m_btn_MirrorMenu_Bottom3_movesel;
	Button m_btn_MirrorMenu_Bottom3;
	
	Button m_btn_MirrorMenu_Bottom4_nor;
	Button m_btn_MirrorMenu_Bottom4_sel;
	Button m_btn_MirrorMenu_Bottom4_move;
	Button m_btn_MirrorMenu_Bottom4_movesel;
	Button m_btn_MirrorMenu_Bottom4;
	
	Button m_btn_MirrorMenu_Bottom5_nor;
	Button m_btn_MirrorMenu_Bottom5_sel;
	Button m_btn_MirrorMenu_Bottom5_move;
	Button m_btn_MirrorMenu_Bottom5_movesel;
	Button m_btn_MirrorMenu_Bottom5;
	
	Button m_btn_MirrorMenu_Bottom6_nor;
	Button m_btn_MirrorMenu_Bottom6_sel;
	Button m_btn_MirrorMenu_Bottom6_move;
	Button m_btn_MirrorMenu_Bottom6_movesel;
	Button m_btn_MirrorMenu_Bottom6;
	
	Button m_btn_MirrorMenu_Close;
	
	// Button of Move Mode
	Button m_btn_DragMove;
	
	// Animation frame of Error Popup
	AnimationDrawable m_frameAni_Busy;
	AnimationDrawable m_frameAni_Working;	
	
	Button m_btn_TouchInfo;
	
	// Touch info
	ImageView m_imgView_TouchInfo_left;
	ImageView m_imgView_TouchInfo_right;
	ImageView m_imgView_TouchInfo_top;
	ImageView m_imgView_TouchInfo_bottom;
	
	ImageView m_imgView_Background;

	// Cursor image
	Bitmap m_bmpCursor_arrow;
	Bitmap m_bmpCursor_beam;
	Bitmap m_bmpCursor_cross;
	Bitmap m_bmpCursor_ew;
	Bitmap m_bmpCursor_helpsel;
	Bitmap m_bmpCursor_link;
	Bitmap m_bmpCursor_move;
	Bitmap m_bmpCursor_nesw;
	Bitmap m_bmpCursor_ns;
	Bitmap m_bmpCursor_nwse;
	Bitmap m_bmpCursor_unavail;
	Bitmap m_bmpCursor_uparrow;

	// LinearLayouts (Background and Layout)
	LinearLayout m_linearLayout_ErrorPopup_horizontal;
	LinearLayout m_linearLayout_ErrorPopup_vertical;
	
	LinearLayout m_linearLayout_MirrorMenu_Horizontal;
	LinearLayout m_linearLayout_MirrorMenu_Vertical;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Background_Vertical;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal_move;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_nor;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_sel;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_move;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel;
	LinearLayout m_linearLayout_MirrorMenu_SideButton_Horizontal;
	LinearLayout m_linearLayout_MirrorMenu_SideButton_Vertical;
	
	LinearLayout m_linearLayout_TouchInfo_horizontal;
	LinearLayout m_linearLayout_TouchInfo_vertical;
	
	LinearLayout m_linearLayout_UserTip_Bar_Up;
	LinearLayout m_linearLayout_UserTip_Bar_Down;
	LinearLayout m_linearLayout_UserTip_Vertical;
	
	LinearLayout m_linearLayout_UserTip_Btn;
	LinearLayout m_linearLayout_UserTip_Indicator;

	// ImageViews (Background and Icon)
	ImageView m_imgView_ErrorPopup_bottom;
	ImageView m_imgView_ErrorPopup_top;
	ImageView m_imgView_ErrorPopup_left;
	ImageView m_imgView_ErrorPopup_right;
	ImageView m_imgView_MirrorMenu_BottomPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_Background_TopPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_Background_BottomPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_Background_LeftPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_Background_RightPadding;
	ImageView m_imgView_MirrorMenu_TopPadding;
	ImageView m_imgView_MirrorMenu_SideButton_TopPadding;
	ImageView m_imgView_MirrorMenu_SideButton_MidPadding;
	ImageView m_imgView_MirrorMenu_SideButton_BottomPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_TopPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding;
	ImageView m_imgView_MirrorMenu_BottomButton_RightPadding;
	
	ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_nor;
	ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_sel;
	ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_move;
	ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_movesel;
	
	ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_nor;
	ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_sel;
	ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_move;
	ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel;
	
	ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_nor;
	ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_sel;
	ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_move;
	ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_movesel;
	
	ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_nor;
	ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_sel;
	ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_move;
	ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel;
	
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_nor;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_sel;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_move;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_movesel;

	ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_nor;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_sel;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_move;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_movesel;
	
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_nor;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_sel;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_move;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_movesel;
	
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_nor;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_sel;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_move;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_movesel;
	
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_nor;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_sel;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_move;
	ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_movesel;
	
	// ImageView in UserTip
	ImageView m_imgView_UserTip_Bar_Up;
	ImageView m_imgView_UserTip_Bar_Down;
	ImageView m_imgView_UserTip_Bar_Up_Padding;
	ImageView m_imgView_UserTip_Bar_Down_Padding;
	ImageView m_imgView_UserTip_Padding_Bottom;
	ImageView m_imgView_UserTip_Indicator_Padding_Left;
	ImageView m_imgView_UserTip_Indicator_Padding_Right;
	ImageView m_imgView_UserTip_Btn_Padding_Left;
	ImageView m_imgView_UserTip_Btn_Padding_Right;
	

	ImageView m_imgView_UserTip_Indicator1;
	ImageView m_imgView_UserTip_Indicator2;
	ImageView m_imgView_UserTip_Indicator3;
	ImageView m_imgView_UserTip_Indicator4;
	ImageView m_imgView_UserTip_Indicator5;
	ImageView m_imgView_UserTip_Indicator6;
	ImageView m_imgView_UserTip_Indicator7;
	ImageView m_imgView_UserTip_Indicator8;
	ImageView m_imgView_UserTip_Indicator9;
	ImageView m_imgView_UserTip_Indicator10;
	
	Button m_btn_UserTip_Left;
	Button m_btn_UserTip_Right;
	
	public ServiceConnection connection = new ServiceConnection(){
		/**
		 * 서비스에서 Callback 함수를 받아오는 부분
		 */
		private Network_Service_TCP.ICallback_TCP mCallback_TCP = new Network_Service_TCP.ICallback_TCP(){
			@Override
			public void callback_ServiceToActivity(int activityCode, int msg) {
				switch(activityCode)
				{
				// TCP 
				case Data_Constant.ACTIVITYCODE_SCREEN:
				// Codes 2 and 4 share one path. Any other code is only written to the debug and
				// file logs and is otherwise ignored.
				case Data_Constant.ACTIVITYCODE_ALL:
					ProcessServiceMsg(msg);
					break;

				// Unmatched Code
				default:
					// The getClass call here names the anonymous callback class, not
					// Activity_Screen.
					Util_DebugLog.d(this.getClass().getName(), "[callback_ServiceToActivity] Unmatched Code. activityCode : " + activityCode + "   msg : " + msg);
					Util_FileLog.write(Data_Constant.LOG_WARN, this.getClass().getName(), "[callback_ServiceToActivity] Unmatched Code. activityCode : " + activityCode + "   msg : " + msg);
					break;
				}
			}
	    };
	    
	    @Override
	    public void onServiceConnected(ComponentName className, IBinder service) {
	        // We've bound to LocalService, cast the IBinder and get LocalService instance
	    	m_Service_TCP = ((Network_Service_TCP.TCP_LocalBinder) service).getService();
	    	// Once the callback is registered, ProcessServiceMsg can be called for activity codes 2
	    	// and 4.
	    	m_Service_TCP.registerCallback_TCP(mCallback_TCP);
	    	  
			sendNoti_ViewChanged(1);

			// Initialize local variables.
			ResetLocalVariable();	

			// The surface view is set before the threads start and before the resolution request
			// is sent. Keep this order.
			setSurfaceView();
			// Start All Thread
			if(m_bIsOnStart)
			{
				startAllThread();
				// Clearing the flag means a later reconnection without a new onStart will not
				// start the threads a second time.
				m_bIsOnStart = false;
			}
			
			// Rotation 변경 후 화면 리사이징 및 요청전송 구현.
			Configuration config = getResources().getConfiguration();
			// The stored landscape flag is compared with the current configuration before it is
			// overwritten below. That comparison is the only way m_bChangeOrientation learns
			// whether the device turned while the activity was away. For example, stored true with
			// current portrait gives true. Moving that assignment above this check would
			// always give false.
			if((m_Service_TCP.m_bLandscape_ScreenAct == true && config.orientation == Configuration.ORIENTATION_LANDSCAPE) || 
				(m_Service_TCP.m_bLandscape_ScreenAct == false && config.orientation == Configuration.ORIENTATION_PORTRAIT))
			{
				m_bChangeOrientation = false;
			}else{
				m_bChangeOrientation = true;
			}
			
			// This records the orientation for the next comparison. It must stay after the check
			// above.
			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				m_Service_TCP.m_bLandscape_ScreenAct = true;
			} else {
				m_Service_TCP.m_bLandscape_ScreenAct = false;
			}
			
			setOrientation(Req_PC_SETINFO_Structure.tilt);
			// The resolution request goes out only after the orientation flags above are settled.
			sendSetResolution(m_ScreenIndex, true);
	    }
	    
	    @Override
	    public void onServiceDisconnected(ComponentName arg0) {
	    }
	};
	
	/**
	 * A Handler made with no Looper binds to the thread that builds the activity, normally the
	 * main thread. The handlers declared this way let other threads hand UI work over to it.
	 */
	private Handler handlerHideSystemBar = new Handler() {
		public void handleMessage(Message msg){
			hideSystembar();
		}		
	};
	
	Detector_EasterEggGesture easterEggTouchListener_IncoherentFingerTap = new Detector_EasterEggGesture() {
		public boolean onEasterEggForThreeFingerTap(MotionEvent evt)	{
			boolean ret= false;
			// The gesture is accepted only when no user tip is shown or the tip is on its last
			// page. Taps at other times are not queued.
			if( (IsUserTipDisplaying() == false) || IsUserTipLastPage())	{
				float x = evt.getX();
				float y = evt.getY();				
				PushPositionToComboQueue(x, y, evt.getEventTime());

				if (IsValidCombo())	{
					// Flushing after a valid combo makes the next combo start from an empty queue,
					// so one long tap run cannot fire twice.
					FlushComboQueue();

					// Saving the current app version and the menu-info flag marks the tip as seen
					// before it is hidden and the mirror menu opens.
					if(IsUserTipLastPage()) {
						String appversion =  AppVersion_CurrentVer.getVersionName(m_Context);
						m_DataPrefs.saveAppVersion(appversion);
						m_DataPrefs.saveShowMenuInfo(true);							
						showMenu_UserTip(false, 0);
					}
					
					((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
					showMenu_Mirror(true, m_iMirrorMenuIndex);						
					// Returns true only when a combo opened the menu, so unmatched taps are left
					// for other handlers.
					ret = true;
				}
			}
			return ret;
		}
	};	
	
	Detector_ThreeFingerTapGesture multiTouchListener_ThreeFingerTap = new Detector_ThreeFingerTapGesture() {
		
		@Override
		public void onThreeFingerTap() {
			// On the last tip page the tip is marked as seen and hidden before the display check
			// below runs.
			if(IsUserTipLastPage()) {
				String appversion =  AppVersion_CurrentVer.getVersionName(m_Context);
				m_DataPrefs.saveAppVersion(appversion);
				m_DataPrefs.saveShowMenuInfo(true);							
				showMenu_UserTip(false, 0);
			}				
			
			if(IsUserTipDisplaying())	{
				return;
			}				
			
			if(m_bShow_MirrorMenu == false) {
				// This passes -1 as the page, while the easter-egg path passes the stored
				// m_iMirrorMenuIndex.
				showMenu_Mirror(true, -1);
				
				// The analytics event is sent only when the menu was actually closed beforehand.
				Tracker tracker = ((ApplicationController)getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
				tracker.send(new HitBuilders.EventBuilder().setCategory("3touch_action").setAction("none").build());		
			} else {
				// This runs when the mirror menu is already open. The tap only logs and sends no
				// analytics.
				Log.i(this.getClass().getName(), "[onThreeFingerTap] m_bShow_MirrorMenu is already true.");
			}				
		}			
	};

	/*-----------------------------------------------------------------------------------------------------------*/
	/*-	SPen								  																												  -*/		
	/*-------------------------------------------------*/
	private final SCanvasInitializeListener mSCanvasInitializeListener = new SCanvasInitializeListener()	{
		@Override
		public void onInitialized() {
			setSPenListener();
		}
	};	    
	
	/*------------------------------------------------------------------------------------------------------------*/
	/*-                              Check Rotation                                                              -*/
	/*--------------------------------------------------------*/
	ContentObserver rotationObserver = new ContentObserver(new Handler()) {
	    @Override
	    public void onChange(boolean selfChange) {
	    	setOrientation(Req_PC_SETINFO_Structure.tilt);	    	
	    }
	};	
	
	
	/*-----------------------------------------------------------------------------------------------------------*/
	/*-	Handlers								  -*/		
	/*-------------------------------------------------*/
	private Handler handler_SocketDisconnected = new Handler()	{
		public void handleMessage(Message msg) {
			showPopup_Disconnected(true);					
		}		
	};	
	private Handler handler_USBDisconnected = new Handler()	{
		public void handleMessage(Message msg) {
			finishScreenActivity();
		}		
	};
	
	private Handler ResetSurface_handler = new Handler()	{
		public void handleMessage(Message msg) {
			// msg.arg1 is passed through unchanged as the argument to resetSurfaceView.
			resetSurfaceView(msg.arg1);
		}		
	};
	
	private Handler ResetDragMoveButton_handler = new Handler()	{
		public void handleMessage(Message msg) {
			// Both scale factors go back to 1, so the product passed to updateShowDragMoveButton
			// is exactly 1 × 1 = 1.
			m_ScaleFactor = 1;
			set_scaleFactorPinch(1);
			Activity_Screen.this.updateShowDragMoveButton(Activity_Screen.this.get_scaleFactor()
			 											  * Activity_Screen.this.get_scaleFactorPinch());
		}		
	};
	
	public Handler HandlerUpdateMirrorMenuButton = new Handler() {
		public void handleMessage(Message msg) {
			
			// The pager is set up before its page is chosen. msg.arg1 is the page index, and the
			// same index drives the bottom and side buttons. The adapter is notified last, after
			// all three have changed.
			setViewPager();
			m_ViewPager.setCurrentItem(msg.arg1);
			updateMirrorMenuBottomButton(msg.arg1);
			updateMirrorMenuSideButton(msg.arg1);
			m_PagerAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Remote-screen view that turns touch gestures into mouse, wheel and touch packets on
	 * m_Service_TCP.m_BQ_HID and shows state changes from UI-thread handlers.
	 */
	
	// clears the two-finger double tap flag after a short delay
	class CheckingDoubleTap extends Thread
	{
		@Override
		public void run()
		{
			try
			{
				// Sets the 300 ms window in which right clicks are ignored after a two-finger
				// double tap.
				SystemClock.sleep(300);
				m_isTwoFingerDoubleTap = false;
			}
			catch (Exception e)
			{
				Util_DebugLog.d(this.getClass().getName(), "error : [] Exception == " + e);
				Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][run]" + "Exception == " + e);
			}
		}
	};
    
    // ===========================================================
    // METHODS
    // ===========================================================
    
    public Handler Show_ToastMsg = new Handler()
	{
        public void handleMessage(Message msg)
		{
        	// Indices 0 to 5 show T00155 when they match the extended monitor index, else T00154
        	// with the display number as index + 1. Index 0 also needs extendMode != 1. Any other
        	// index logs an error and shows T00154 with the placeholder left in.
        	String strMsg = Data_StringTable.STRING_TABLE.get("T00154");
        	
        	if(m_ScreenIndex == Data_Constant.TOTALSCREEN_INDEX) {
        		strMsg = Data_StringTable.STRING_TABLE.get("T00289");
        	}
        	else {
	        	if (m_ScreenIndex == 0) {
					if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 0
							&& Req_SET_RESOLUTION_Argument.extendMode != Data_Constant.EXTEND_DISPMODE_XPDM){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else if(m_ScreenIndex == 1) {
	        		if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 1){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else if(m_ScreenIndex == 2) {
	        		if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 2){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else if(m_ScreenIndex == 3) {
	        		if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 3){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else if(m_ScreenIndex == 4) {
	        		if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 4){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else if(m_ScreenIndex == 5) {
	        		if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 5){
	        			strMsg = Data_StringTable.STRING_TABLE.get("T00155");
	        		}
	        		else{
	        			strMsg = strMsg.replace("[DISPLAY_NUMBER]", String.valueOf(m_ScreenIndex + 1));
	        		}
	        	}
	        	else {
	        		Log.e(this.getClass().getName(), "error : [showToastMsg_DispChanged] Unknown Screen Number. m_ScreenIndex : " + m_ScreenIndex);
					Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][showToastMsg_DispChanged]Unknown Screen Number. m_ScreenIndex : " + m_ScreenIndex);         		 
	        	}
        	}
        	 
        	Toast.makeText(getApplicationContext(), strMsg, Toast.LENGTH_SHORT).show();
        	
        }
    };
    
    public Handler Cursor_handler = new Handler()
	{
        public void handleMessage(Message msg)
		{
            int x = msg.arg1;
            int y = msg.arg2;
            if (isLargeScreen() == false)
            {
            	UpdateCursorPosition(x, y, msg.what);
            }
        }
    };
    
    Detector_TwoFingerDoubleTapGesture multiTouchListener_TwoFingerDoubleTap = new Detector_TwoFingerDoubleTapGesture(){
		@Override
		public void onTwoFingerDoubleTap(float mX_Anchor, float mY_Anchor)
		{
			// The flag is set before the thread starts, so it is cleared about 300 ms after this
			// tap.
			CheckingDoubleTap chkTap = new CheckingDoubleTap();
			m_isTwoFingerDoubleTap = true;
			chkTap.start();
			
			set_movePointX(0.f);
			set_movePointY(0.f);
			
			// A pinch outside 0.9–1.1 resets to 1.0. Otherwise pinch becomes 1 / scaleFactor, so
			// the combined scale is 1, e.g. scaleFactor 2 gives pinch 0.5, centred on the tap
			// anchor.
			if(get_scaleFactorPinch() >= 1.1f || get_scaleFactorPinch() <= 0.9f){
				m_ScaleFactor = 1.0f;// Initialize Scale Factor
				set_scaleFactorPinch(m_ScaleFactor);
				updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
			}
			else{
				m_ScaleFactor = 1.f / get_scaleFactor();
		    	set_scaleFactorPinch(m_ScaleFactor);
				updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
				set_MovePointforScale(mX_Anchor, mY_Anchor);// scale point;
			}
			Reset_MouseInput();
		}
        
    };
    
    Detector_TwoFingerScrollGesture multiTouchListener_TwoFingerScroll = new Detector_TwoFingerScrollGesture(){
    	private int count = 0;
    	private int wheelSpin = 0;

		@Override
		public void onTwoFingerScrollStart()
		{
			count = 0;
			wheelSpin = 0;
		}
		@Override
		public void onTwoFingerScrolling(float diff_y)
		{
			final int divide_factor = 12;
			// A wheel packet goes out only after more than 6 samples and a total magnitude above
			// 12, e.g. a total of 30 sends 30 / 12 = 2 and the total starts again from 0. The
			// sample that triggers sending is not added.
			if (count > 6 && Math.abs(wheelSpin) > divide_factor)
			{
				count = 0;
				try
				{
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT(0, 0, 0, 0, wheelSpin / divide_factor));
					wheelSpin = 0;
				}
				catch (InterruptedException e)
				{
					Util_DebugLog.d(this.getClass().getName(), "error : [onTwoFingerScroll]Interrupted Exception.");
					Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][onTwoFingerScroll]" + "Interrupted Exception : " + e);
				}
			}
			else
			{
				count++;
				// Compound assignment to an int truncates the fractional part of each float step.
				wheelSpin += diff_y;
			}
		}
		@Override
		public void onTwoFingerScrollEnd()
		{
			// BLANK
		}
    };
    
	 Detector_ScrollGesture multiTouchListener_Scroll = new Detector_ScrollGesture() {
		@Override
		public void onScrollPointIsMoving(float diff_X, float diff_Y)
		{	
			m_isCursorPointMove = true;

            // m_LastTouchPoint_X, m_LastTouchPoint_Y - cursor point in screen OSD
			
			float diff_x = (diff_X / (get_scaleFactor() * get_scaleFactorPinch()));
			// Finger movement is divided by the combined scale, so at scale 2 and pinch 1.5 a
			// 30-pixel move shifts 10 units. Y is sign-flipped.
			float diff_y = ((diff_Y * -1.f) / (get_scaleFactor() * get_scaleFactorPinch()));
			m_LastTouchPoint_X -= diff_x;
			m_LastTouchPoint_Y += diff_y;
			
			// When the drag-move button is clickable and no drag is active, the gesture pans the
			// view instead of moving the remote pointer. Large screens pan Y in the opposite
			// direction.
			if(!m_bIsDrag && m_btn_DragMove .isClickable())
			{
				Reset_MouseInput();
				set_movePointX(get_movePointX() - diff_x);
				
				if(isLargeScreen()){
					set_movePointY(get_movePointY() + diff_y);
				}
				else{
					set_movePointY(get_movePointY() - diff_y);
				}
			}
			else
			{
				try
				{
					// Float coordinates are cast to short, so values beyond the short range wrap.
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1, 0, (short)m_LastTouchPoint_X,(short) m_LastTouchPoint_Y));
				}
				catch (InterruptedException e)
				{
					Util_DebugLog.d(this.getClass().getName(), "error : [onScrollPointIsMoving]Interrupted Exception.");
					Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][onScrollPointIsMoving]" + "Interrupted Exception : " + e);
				}
			}
			
		}
		@Override
		public void onRightMouseClicked(
				float mX_First_Fgr_Anchor,
				float mY_First_Fgr_Anchor)
		{	
			// Skipped while the double-tap flag is still set, so the second finger of a double tap
			// does not also right-click.
			if (!m_isTwoFingerDoubleTap)
			{
				// Converts the screen anchor to remote coordinates: divide by the combined scale,
				// then remove the empty margins.
				float x_pos = mX_First_Fgr_Anchor / (get_scaleFactorPinch() * get_scaleFactor());
				float y_pos = mY_First_Fgr_Anchor / (get_scaleFactorPinch() * get_scaleFactor());
				
				x_pos -= get_emptySpaceLeft();
				m_LastTouchPoint_X = x_pos;
				y_pos -= get_emptySpaceTop();
				// Only on non-large screens is the vertical pan offset added and the last Y
				// updated. Large screens keep the previous m_LastTouchPoint_Y.
				if (!isLargeScreen())
				{
					y_pos += (get_movePointY() / get_scaleFactor());
					m_LastTouchPoint_Y = y_pos;
				}

				// Taps in the empty margin give negative positions and are dropped.
				if (x_pos >= 0 && y_pos >= 0)
				{
					try
					{
						m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0, 1, (short) x_pos, (short) y_pos));
						// The same position is sent twice, with the second argument 1 and then 0.
						m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0, 0, (short) x_pos, (short) y_pos));
					}
					catch (InterruptedException e)
					{
						Util_DebugLog.d(this.getClass().getName(), "error : [onRightMouseClicked]Interrupted Exception.");
						Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][onRightMouseClicked]" + "Interrupted Exception : " + e);
					}
				}
			}
		}

		@Override
		public void onScrollEnd()
		{
			// Mirrors the mode test in onScrollPointIsMoving, so only pointer-moving scrolls send
			// a final packet.
			if (m_bIsDrag || !m_btn_DragMove.isClickable())
			{
				try
				{
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0, 0, (short) m_LastTouchPoint_X, (short) m_LastTouchPoint_Y));
					Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "Tuched x : " + m_LastTouchPoint_X + " y : " + m_LastTouchPoint_Y);
				}
				catch (InterruptedException e)
				{
					Util_DebugLog.d(this.getClass().getName(), "error : [onScrollPointIsMoving]Interrupted Exception.");
					Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][onScrollPointIsMoving]" + "Interrupted Exception : " + e);
				}
			}
		}
	};
	
	Detector_Input_PC_TOUCH multiTouchListener_PC_TOUCH = new Detector_Input_PC_TOUCH() {

		@Override
		public void PC_TOUCH_InputData(
				int active_contact_cnt,

				int t1_attr, int t1_contact_id, short t1_x_pos,
				short t1_y_pos,

				int t2_attr, int t2_contact_id, short t2_x_pos,
				short t2_y_pos, boolean isDown, boolean isUp)
		{
			// A point with a zero id, attribute or coordinate is passed on unscaled.
			if (t1_contact_id == 0 || t1_attr == 0 || t1_x_pos == 0 || t1_y_pos == 0)
			{
			}
			else
			{
				t1_x_pos = (short) (t1_x_pos / get_scaleFactor());
				t1_y_pos = (short) (t1_y_pos / get_scaleFactor());

				t1_x_pos = (short) (t1_x_pos - get_emptySpaceLeft());
				t1_y_pos = (short) (t1_y_pos - get_emptySpaceTop());
			}
			
			if(t2_contact_id == 0 || t2_attr == 0 || t2_x_pos == 0 || t2_y_pos == 0)
			{ 
			}else{
				t2_x_pos = (short) (t2_x_pos / get_scaleFactor());
				t2_y_pos = (short) (t2_y_pos / get_scaleFactor());

				t2_x_pos = (short) (t2_x_pos - get_emptySpaceLeft());
				t2_y_pos = (short) (t2_y_pos - get_emptySpaceTop());
			}
			
			// The pan offset is added to both points, including unscaled ones.
			if (!isLargeScreen())
			{
				t1_y_pos = (short) (t1_y_pos + (get_movePointY() / get_scaleFactor()));
				t2_y_pos = (short) (t2_y_pos + (get_movePointY() / get_scaleFactor()));
			}
			
			try
			{
				// Both points must lie inside the remote resolution. Otherwise both are sent at
				// 0,0 with attribute 6, keeping the contact ids and count.
				if((t1_x_pos >= 0 && t1_x_pos < Req_SET_RESOLUTION_Argument.width)
						&& (t2_x_pos >=0 && t2_x_pos < Req_SET_RESOLUTION_Argument.width)
						&& (t1_y_pos >= 0 && t1_y_pos < Req_SET_RESOLUTION_Argument.height)
						&& (t2_y_pos >= 0 && t2_y_pos < Req_SET_RESOLUTION_Argument.height)){
					
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_TOUCH_INPUT((short)m_ScreenIndex, active_contact_cnt, t1_attr, t1_contact_id, t1_x_pos, t1_y_pos, 
							t2_attr, t2_contact_id, t2_x_pos, t2_y_pos));
				}
				else{
					t1_attr = Data_Constant.PC_TOUCH_PRESSED_OUT;
					t2_attr = Data_Constant.PC_TOUCH_PRESSED_OUT;
					t1_x_pos = 0;
					t2_x_pos = 0;
					t1_y_pos = 0;
					t2_y_pos = 0;
					
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_TOUCH_INPUT((short)m_ScreenIndex, active_contact_cnt, t1_attr, t1_contact_id, t1_x_pos, t1_y_pos, 
							t2_attr, t2_contact_id, t2_x_pos, t2_y_pos));
				}
			}
			catch (InterruptedException e)
			{
				Util_DebugLog.d(this.getClass().getName(), "error : [PC_TOUCH_InputData]Interrupted Exception.");
				Util_FileLog.write("[ERROR]["+this.getClass().getName() + "][PC_TOUCH_InputData]" + "Interrupted Exception : " + e);
			}
		}
	};
	
	public Handler SetBlackScreen_Popup_handler = new Handler()
	{
			public void handleMessage(Message msg)
			{
				m_imgView_Background.setVisibility(View.VISIBLE);
				m_imgView_Background.bringToFront();
				// Covering the screen also resets the drag-move button.
				ResetDragMoveButton_handler.sendEmptyMessage(0);			
				Util_DebugLog.d(this.getClass().getName(),"[SetBlackScreen_handler] Set black view.");
				Log.i(this.getClass().getName(),"[SetBlackScreen_handler] Set black view.");
			}
	};
	
	public Handler ClearBlackScreen_handler = new Handler()
	{
			public void handleMessage(Message msg)
			{
				m_imgView_Background.setVisibility(View.GONE);
				Util_DebugLog.d(this.getClass().getName(),"[ClearBlackScreen_handler] Clear black view.");
				Log.i(this.getClass().getName(),"[ClearBlackScreen_handler] Clear black view.");
			}
	};
	

	public Handler Fps_handler = new Handler()
	{
	    public void handleMessage(Message msg)
	    {
	        int fps = msg.arg1;
	        // The FPS button may not be assigned yet, and messages are ignored until it is.
	        if (m_btn_FPS != null)
	        {
	        	m_btn_FPS.setText(String.valueOf(fps) + " fps");
	        	m_btn_FPS.setVisibility(View.VISIBLE);
	        	m_btn_FPS.bringToFront();
	        }
	    }
	};
 
    
    private void setDpiOffset()
    {
    	Resources resource = getResources();
    	DisplayMetrics dm = resource.getDisplayMetrics();
    	// Scale relative to the 160 dpi baseline. For example, a 480 dpi screen gives 3.0. The
    	// 160.0f keeps the division in floating point.
    	m_Dpi = dm.densityDpi / 160.0f;
    }
    
            
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        stopAllThread();
        // Gives back what onCreate took: the rotation observer, and the crash handler that was in
        // place before, so neither keeps this activity or its views alive.
        getContentResolver().unregisterContentObserver(rotationObserver);
        Thread.setDefaultUncaughtExceptionHandler(m_UncaughtExceptionHandler);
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
            
            // extendIndex is used only for logging. The resolution request below always uses
            // m_ScreenIndex.
            int extendIndex = Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex();
            Util_DebugLog.d(getClass().getName(), "Current  monitor index : "+m_ScreenIndex);
            Util_DebugLog.d(getClass().getName(), "Current extend monitor index : "+extendIndex);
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
        
        // The previous default handler is kept before it is replaced, and onDestroy puts it back.
        // The new handler applies to every thread in the process, not just this activity.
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
				
				 if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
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
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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

	/**
	 * Codes not listed here are ignored. Codes 1001, 1002, 1004, 1005 and 1006 all pass the code
	 * itself to changeState_ConnectedToDisconnected.
	 */
	private void ProcessServiceMsg(int code)
	{
	    Message msg_ResetSurface;
	    
	    switch(code)
	    {
	        case Data_Constant.TCP_TO_SCREEN_SETRESOLUTION_SUCCESS:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SETRESOLUTION_SUCCESS");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SETRESOLUTION_SUCCESS.");
	            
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
	        case Data_Constant.TCP_TO_SCREEN_SRV_OPTCHANGED_TILT:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_OPTCHANGED_TILT");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_OPTCHANGED_TILT.");
	            setOrientation(Req_PC_SETINFO_Structure.tilt);    
	        }
	        break;
	        case Data_Constant.TCP_TO_SCREEN_SRV_DISPCHANGED:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_DISPCHANGED");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_SRV_DISPCHANGED.");
	            Check_CurrentMonitorInfo(m_ScreenIndex);
	            
	            Message msg_MenuUpdate = HandlerUpdateMirrorMenuButton.obtainMessage();
	            msg_MenuUpdate.arg1 = m_ScreenIndex;
	            HandlerUpdateMirrorMenuButton.sendMessage(msg_MenuUpdate);
	        }
	        break;
	        case Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW.");
	            
	            msg_ResetSurface = ResetSurface_handler.obtainMessage();
	            // arg1 carries the same code, so resetSurfaceView can tell 112 from 113.
	            msg_ResetSurface.arg1 = Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW;
	            ResetSurface_handler.sendMessage(msg_ResetSurface);
	        }
	        break;
	        case Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW.");
	            
	            msg_ResetSurface = ResetSurface_handler.obtainMessage();
	            msg_ResetSurface.arg1 = Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW;
	            ResetSurface_handler.sendMessage(msg_ResetSurface);
	        }
	        break;
	        case Data_Constant.SERVICE_TO_ALL_USB_UNPLUGGED:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_USB_UNPLUGGED");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_USB_UNPLUGGED.");
	            changeState_ConnectedToDisconnected(code);
	        }
	        break;
	        case Data_Constant.SERVICE_TO_ALL_SCREEN_OFF:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SCREEN_OFF");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SCREEN_OFF.");
	            changeState_ConnectedToDisconnected(code);
	        }
	        break;
	        case Data_Constant.SERVICE_TO_ALL_SOCKET_DISCONNECTED:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SOCKET_DISCONNECTED");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_SOCKET_DISCONNECTED.");
	            changeState_ConnectedToDisconnected(code);                
	        }
	        break;
	        case Data_Constant.SERVICE_TO_ALL_NO_RESPONSE:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_NO_RESPONSE");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_NO_RESPONSE.");
	            changeState_ConnectedToDisconnected(code);
	        }
	        break;
	        case Data_Constant.SERVICE_TO_ALL_RESPONSE_FAILURE:
	        {
	            Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_RESPONSE_FAILURE");
	            Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] SERVICE_TO_ALL_RESPONSE_FAILURE.");
	            changeState_ConnectedToDisconnected(code);
	        }
	        break;
	        
	        default:
	        break;
	    }
	}

	/**
	 * Turns S Pen and finger input on the canvas into mouse packets queued on the TCP service's HID
	 * queue.
	 */			//s펜이 아닌 터치에 대한 확대 검출 객체

    private void setSPenListener() {
        //S펜 이벤트 리스너 등록
        m_SCanvas.setSPenTouchListener(new SPenTouchListener() {
            public boolean onTouchPenEraser(View v, MotionEvent event) {
                return false;
            }

            public void onTouchButtonDown(View view, MotionEvent event) {
                m_bSPen_BtnClicked = true;
            }

            public void onTouchButtonUp(View view, MotionEvent event) {
                m_bSPen_BtnClicked = false;
            }

            public boolean onTouchFinger(View view, MotionEvent event) {
                // With the PC's touch option on, fingers are left to onTouchEvent (touch reports).
                if (Req_PC_SETINFO_Structure.touch == Data_Constant.OPTION_TOUCH_ON)
                    return false;

                // With no TCP service the event is consumed and dropped, so no gesture state is
                // updated.
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchFinger]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchFinger]m_Service_TCP == null");
                    return true;
                }

                //손가락 누름이 cancel 처리될 경우 좌표를(0, 0)으로 설정한다.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    Util_DebugLog.d(getClass().getName(), "[onTouchEvent] ACTION_CANCEL");
                    // Clearing the queue first drops packets not yet sent, so the release below
                    // cannot be overtaken by a stale press or move, and the remote button is never
                    // left held after a cancel.
                    m_Service_TCP.m_BQ_HID.clear();
                    try {
                        m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                        Util_DebugLog.d(getClass().getName(), "error : [onTouchFinger]Interrupted Exception.");
                        Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchFinger]Interrupted Exception : " + e);
                    }
                    Util_DebugLog.d(getClass().getName(), "[onTouchFinger] Queue clear and send RP_MOUSE_INPUT(0,0,0,0)");
                }

                //멀티 터치 처리
                boolean b = false;

                //s펜이 아닌 터치에 대한 처리
                if (!m_bShow_MirrorMenu && !m_bShow_UserTip) {

                    easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);

                    // The first listener that claims the event wins and the rest never see it. A
                    // claimed gesture returns false. The easter-egg listener sees every event,
                    // whatever it returns.
                    if (multiTouchListener_ThreeFingerTap.onTouchEvent(event))
                        b = false;
                    else if (multiTouchListener_TwoFingerScroll.onTouchEvent(event))
                        b = false;
                    else if (multiTouchListener_TwoFingerDoubleTap.onTouchEvent(event))
                        b = false;
                    else {
                        b = multiTouchListener_Scroll.onTouchEvent(event);
                        if (!b) {
                            b = m_GestureDetector.onTouchEvent(event);
                            if (!b) {
                                // The scale detector is the last fallback, and the event is
                                // reported as consumed whatever it returns.
                                m_ScaleDetector.onTouchEvent(event);
                                b = true;
                            }
                        }
                    }
                }

                return b;
            }

            public boolean onTouchPen(View view, MotionEvent event) {
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchPen]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchPen]m_Service_TCP == null");
                    return true;
                }

                // While the mirror menu or user tip is shown, the pen event is left unconsumed and
                // nothing is sent.
                if (m_bShow_MirrorMenu || m_bShow_UserTip)
                    return false;

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        m_bSPen_Clicked = true;
                        startCountDown_SPenLongClicked();
                        m_fPrePosX_Click = calcScreenPosition_SPen_x(event.getX());
                        m_fPrePosY_Click = calcScreenPosition_SPen_y(event.getY());

                        // A pen-down within the double-tap timeout of the previous pen-down sends
                        // two press/release pairs as relative input with zero movement, then
                        // returns without sending a position. The stored down time is updated
                        // either way, so a third quick tap is measured from the second.
                        if (event.getEventTime() - m_fSPen_DownTime < TIMEOUT) {
                            try {
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 1, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 1, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            m_fSPen_DownTime = event.getDownTime();
                            return true;
                        } else {
                            m_fSPen_DownTime = event.getDownTime();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //이전 좌표와 현재 좌표 사이의 거리를 구한다.
                        boolean b = isInMoveLimit(m_fPrePosX_Click, m_fPrePosY_Click, calcScreenPosition_SPen_x(event.getX()), calcScreenPosition_SPen_y(event.getY()));
                        // Once the pen drifts past the limit, the long-click countdown is
                        // cancelled, but the move is still sent below.
                        if (!b) {
                            cancelCountDown_SPenLongClicked();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;

                    // A scroll ends the press the same way an up or cancel does.
                    case MotionEvent.ACTION_SCROLL:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;
                }


                //음수인 경우는 필요없는 영역이므로 전송하지 않는다.
                if (calcScreenPosition_SPen_x(event.getX()) < 0 || calcScreenPosition_SPen_y(event.getY()) < 0)
                    return true;

                // Every pen event that got past the checks above also sends an absolute position,
                // with the button byte at 1 only between down and up, so moves while pressed act
                // as a drag.
                try {
                    if (m_bSPen_Clicked)
                        m_Service_TCP.m_BQ_HID.put(
                                m_LonganPacket.makeData_AP_MOUSE_INPUT(
                                        (byte) 1, (byte) 0,
                                        (short) calcScreenPosition_SPen_x(event.getX()), (short) calcScreenPosition_SPen_y(event.getY())
                                ));
                    else
                        m_Service_TCP.m_BQ_HID.put(
                                m_LonganPacket.makeData_AP_MOUSE_INPUT(
                                        (byte) 0, (byte) 0,
                                        (short) calcScreenPosition_SPen_x(event.getX()), (short) calcScreenPosition_SPen_y(event.getY())
                                ));
                } catch (InterruptedException e) {
                    Util_DebugLog.d(getClass().getName(), "error : [onHover]Interrupted Exception.");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onHover]Interrupted Exception : " + e);
                }

                return true;
            }
        }); //setSPenTouchListener내 리스너 정의


        //S펜 호버링 이벤트
        m_SCanvas.setSPenHoverListener(new SPenHoverListener() {
            public void onHoverButtonDown(View view, MotionEvent event) {
            }

            public void onHoverButtonUp(View view, MotionEvent event) {
            }

            public boolean onHover(View view, MotionEvent event) {
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchPen]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchPen]m_Service_TCP == null");
                    return true;
                }

                if (m_bShow_MirrorMenu || m_bShow_UserTip)
                    return false;

                // Hover always sends button 0, so it moves the pointer without clicking.
                short x = (short) calcScreenPosition_SPen_x(event.getX());
                short y = (short) calcScreenPosition_SPen_y(event.getY());

                //음수인 경우는 필요없는 영역이므로 전송하지 않는다.
                if (x < 0 || y < 0) {
                    return true;
                }
                try {
                    m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT((byte) 0, (byte) 0, x, y));
                } catch (InterruptedException e) {
                    Util_DebugLog.d(getClass().getName(), "error : [onHover]Interrupted Exception.");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onHover]Interrupted Exception : " + e);
                }
                return true;
            }
        });

        Util_DebugLog.d(getClass().getName(), "[setSPenListener] end.");
    }

    private float calcScreenPosition_SPen_x(float x) {
        // This maps view pixels back to screen pixels. For example, x = 300 with a pinch factor of
        // 1.5 and a scale factor of 2 gives 100, and a left empty space of 20 leaves 80.
        float x2 = x / (get_scaleFactorPinch() * get_scaleFactor());
        return x2 - get_emptySpaceLeft();
    }

    private float calcScreenPosition_SPen_y(float y) {
        float y2 = y / (get_scaleFactorPinch() * get_scaleFactor());
        y2 = y2 - get_emptySpaceTop();

        // Only on screens that are not large, the vertical move offset is added back, divided by
        // the same combined factor as the touch point.
        if (isLargeScreen() == false) {
            y2 = y2 + get_movePointY() / (get_scaleFactorPinch() * get_scaleFactor());
        }

        return y2;
    }

    private boolean isInMoveLimit(float pre_x, float pre_y, float cur_x, float cur_y) {
        //최대 이동 가능한 픽셀수
        float LIMIT = 10 * m_Dpi;

        float tmp_x = Math.abs(pre_x - cur_x);
        float tmp_y = Math.abs(pre_y - cur_y);

        // Each axis is checked on its own against 10 px times m_Dpi, so with m_Dpi = 2 a drift of
        // 20 on both axes still counts as inside.
        if (tmp_x > LIMIT || tmp_y > LIMIT)
            return false;
        else
            return true;
    }

	/**
	 * Screen that holds direct references to the views of an error popup, a touch-info box, a mirror
	 * menu with side and bottom buttons, and a user tip pager with its bars. getResource fills these
	 * references. Views are touched from the UI thread, as the platform requires.
	 */
    ImageView m_imgView_MirrorMenu_BottomButton_Background;
    
    /**
     * Binds every field to its view in the current content view, so it must run after
     * setContentView with a layout that holds all these ids. findViewById returns null for an id
     * that is not in that layout. The drag button and background are used at once, so a null for
     * them throws a NullPointerException right here. Any other null only fails later, at first
     * use.
     */
    private void getResource() {    
   		// Each cast assumes the view with that id has the named type. A layout change of type
   		// throws ClassCastException here rather than at use.
   		m_linearLayout_ErrorPopup_vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_errorPopup);
        m_linearLayout_ErrorPopup_horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_errorPopup);
        m_btn_ErrorPopup = (Button)findViewById(R.id.errorPopup);
        m_imgView_ErrorPopup_top = (ImageView)findViewById(R.id.top_padding_errorPopup);
        m_imgView_ErrorPopup_bottom = (ImageView)findViewById(R.id.bottom_padding_errorPopup);
        m_imgView_ErrorPopup_left = (ImageView)findViewById(R.id.left_padding_errorPopup);
        m_imgView_ErrorPopup_right = (ImageView)findViewById(R.id.right_padding_errorPopup);
        
        // The touch-info group mirrors the error popup group: two nested layouts, one button and
        // four edge padding views.
        m_linearLayout_TouchInfo_vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_touchinfo);
        m_linearLayout_TouchInfo_horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_touchinfo);
        m_btn_TouchInfo = (Button)findViewById(R.id.touchinfo);
        m_imgView_TouchInfo_top = (ImageView)findViewById(R.id.top_padding_touchinfo);
        m_imgView_TouchInfo_bottom = (ImageView)findViewById(R.id.bottom_padding_touchinfo);
        m_imgView_TouchInfo_left = (ImageView)findViewById(R.id.left_padding_touchinfo);
        m_imgView_TouchInfo_right = (ImageView)findViewById(R.id.right_padding_touchinfo);
        
        // The background must be looked up before the listener below is attached, because a
        // missing id gives null and the listener call would then throw.
        m_imgView_Background = (ImageView)findViewById(R.id.ScreenActivity_Background);
        // Consume all touches on the background so they do not reach views beneath it
        m_imgView_Background.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true marks each event as handled on every action, so the background
				// also receives the rest of each gesture after the down event.
				return true;
			}
		});
        
        m_btn_DragMove = (Button)findViewById(R.id.ScreenActivity_DragMove);
        // GONE hides the drag button and also removes it from layout, so it takes up no space
        // until made visible again.
        m_btn_DragMove.setVisibility(View.GONE);
        // Called once the drag button is bound and hidden. The fields bound after this line are
        // not yet set by this method at this point, so this call must not rely on them.
        resizeDragMoveButton();
        m_linearLayout_MirrorMenu_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu);
        m_imgView_MirrorMenu_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu);
        
        m_linearLayout_MirrorMenu_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu);
        // The cast needs the layout element to be the support-library ViewPager, not another pager
        // class.
        m_ViewPager = (ViewPager)findViewById(R.id.viewpager);
        m_imgView_MirrorMenu_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu);
        
        m_linearLayout_MirrorMenu_SideButton_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_sidebutton);
        m_imgView_MirrorMenu_SideButton_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_sidebutton);
        
        m_linearLayout_MirrorMenu_SideButton_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_sidebutton);
        m_btn_MirrorMenu_Left = (Button)findViewById(R.id.left_button_mirrormenu_sidebutton);
        m_imgView_MirrorMenu_SideButton_MidPadding = (ImageView)findViewById(R.id.mid_padding_mirrormenu_sidebutton);
        m_btn_MirrorMenu_Right = (Button)findViewById(R.id.right_button_mirrormenu_sidebutton);
        
        m_imgView_MirrorMenu_SideButton_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_sidebutton);
          
        // The unsuffixed bottom-button set has edge paddings and six buttons but no mid paddings,
        // unlike the suffixed sets.
        m_linearLayout_MirrorMenu_BottomButton_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton);
        m_linearLayout_MirrorMenu_BottomButton_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_LeftPadding = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom1 = (Button)findViewById(R.id.button1_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom2 = (Button)findViewById(R.id.button2_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom3 = (Button)findViewById(R.id.button3_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom4 = (Button)findViewById(R.id.button4_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom5 = (Button)findViewById(R.id.button5_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom6 = (Button)findViewById(R.id.button6_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_RightPadding = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton);
        
        m_linearLayout_MirrorMenu_BottomButton_Background_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_background);
        m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_LeftPadding = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_background);
        // This id has a double underscore, and the layout must spell it exactly the same way, or
        // the lookup returns null.
        m_imgView_MirrorMenu_BottomButton_Background = (ImageView)findViewById(R.id.imageview_mirrormenu__bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_RightPadding = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_background);
        
		// The four suffixed sets that follow repeat the same shape: a vertical and a horizontal
		// layout, four edge paddings, six buttons and five mid paddings. Their ids differ only by
		// the suffix, so a view added to one set needs a matching id and field for every suffix.
		m_linearLayout_MirrorMenu_BottomButton_Vertical_nor = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_nor);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_TopPadding_nor = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_nor = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_RightPadding_nor = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_nor = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom1_nor = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom2_nor = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom3_nor = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom4_nor = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom5_nor = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom6_nor = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding1_nor = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding2_nor = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding3_nor = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding4_nor = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding5_nor = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_nor);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_move = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_move);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_move = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_TopPadding_move = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_move = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_RightPadding_move = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_move = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom1_move = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom2_move = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom3_move = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom4_move = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom5_move = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom6_move = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding1_move = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding2_move = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding3_move = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding4_move = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding5_move = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_move);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_sel = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_sel);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_TopPadding_sel = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_sel = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_RightPadding_sel = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_sel = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom1_sel = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom2_sel = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom3_sel = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom4_sel = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom5_sel = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom6_sel = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding1_sel = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding2_sel = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding3_sel = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding4_sel = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding5_sel = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_sel);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_movesel);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_TopPadding_movesel = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_RightPadding_movesel = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom1_movesel = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom2_movesel = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom3_movesel = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom4_movesel = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom5_movesel = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom6_movesel = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding1_movesel = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding2_movesel = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding3_movesel = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding4_movesel = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding5_movesel = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_movesel);
        
        m_linearLayout_UserTip_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_usertip_vertical);
        // The user tip pager and its left and right buttons are bound here. The pager is found by
        // its own id, separate from the mirror menu pager.
        m_ViewPager_UserTip = (ViewPager)findViewById(R.id.viewpager_usertip);
        
        
        
        m_linearLayout_UserTip_Btn = (LinearLayout)findViewById(R.id.LinearLayout_usertip_btn);
        m_linearLayout_UserTip_Indicator = (LinearLayout)findViewById(R.id.usertip_indicator);
        
        m_imgView_UserTip_Padding_Bottom = (ImageView)findViewById(R.id.usertip_padding_bottom);
        m_imgView_UserTip_Btn_Padding_Left = (ImageView)findViewById(R.id.usertip_padding_btn_left);
        m_btn_UserTip_Left = (Button)findViewById(R.id.usertip_btn_left);
        m_imgView_UserTip_Indicator_Padding_Left = (ImageView)findViewById(R.id.usertip_indicator_padding_left);
        // The ten indicators are bound one by one to fixed ids, so the number of indicator views
        // is set by these lines and the layout together.
        m_imgView_UserTip_Indicator1 = (ImageView)findViewById(R.id.usertip_indicator_1);
        m_imgView_UserTip_Indicator2 = (ImageView)findViewById(R.id.usertip_indicator_2);
        m_imgView_UserTip_Indicator3 = (ImageView)findViewById(R.id.usertip_indicator_3);
        m_imgView_UserTip_Indicator4 = (ImageView)findViewById(R.id.usertip_indicator_4);
        m_imgView_UserTip_Indicator5 = (ImageView)findViewById(R.id.usertip_indicator_5);
        m_imgView_UserTip_Indicator6 = (ImageView)findViewById(R.id.usertip_indicator_6);
        m_imgView_UserTip_Indicator7 = (ImageView)findViewById(R.id.usertip_indicator_7);
        m_imgView_UserTip_Indicator8 = (ImageView)findViewById(R.id.usertip_indicator_8);
        m_imgView_UserTip_Indicator9 = (ImageView)findViewById(R.id.usertip_indicator_9);
        m_imgView_UserTip_Indicator10 = (ImageView)findViewById(R.id.usertip_indicator_10);
        m_imgView_UserTip_Indicator_Padding_Right = (ImageView)findViewById(R.id.usertip_indicator_padding_right);
        m_btn_UserTip_Right = (Button)findViewById(R.id.usertip_btn_right);
        m_imgView_UserTip_Btn_Padding_Right = (ImageView)findViewById(R.id.usertip_padding_btn_right);
        
        
        m_linearLayout_UserTip_Bar_Up = (LinearLayout)findViewById(R.id.LinearLayout_usertip_bar_up);
        m_imgView_UserTip_Bar_Up = (ImageView)findViewById(R.id.usertip_Image_bar_up);
        m_imgView_UserTip_Bar_Down_Padding = (ImageView)findViewById(R.id.usertip_Image_bar_down_padding);
        
        m_linearLayout_UserTip_Bar_Down = (LinearLayout)findViewById(R.id.LinearLayout_usertip_bar_down);
        m_imgView_UserTip_Bar_Down = (ImageView)findViewById(R.id.usertip_Image_bar_down);
        m_imgView_UserTip_Bar_Up_Padding = (ImageView)findViewById(R.id.usertip_Image_bar_up_padding);
	}

	/**
	 * Activity holding four copies of a bottom bar: nor, move, sel and movesel. Each has six buttons,
	 * five mid paddings, and left, right, top and bottom padding views, all sized by weight.
	 */

    /**
     * Sizes the nor, move, sel and movesel bottom bars purely through LinearLayout weights for the
     * current orientation. The second half then rescales row heights for the real aspect ratio and
     * shifts each bar by m_fViewPagerScaleValue. Every referenced view field must already be set.
     * Orientation and m_fViewPagerScaleValue are read only at call time, so a change to either
     * shows up only after the next call.
     */
    private void setRatio_MirrorMenu_BottomButtonImage() {
        float BASE_RATIO_WIDTH;
        float BASE_RATIO_HEIGHT;

        if(!isLandscape()) {
            BASE_RATIO_WIDTH = 9;	BASE_RATIO_HEIGHT = 16;

            // The vertical weightSum equals the reference height, so each weight reads as pixels
            // of a 720x1280 portrait layout scaled to the real screen. For the nor column, 784 +
            // 29 + 467 = 1280.
            m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setWeightSum(1280);

            // The row weightSum equals the reference width. For the move row, 192 + 6·43 + 5·15.6
            // + 192 = 720, so a 43-weight button is 43 px on a 720-wide screen and 64.5 px on a
            // 1080-wide one.
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setWeightSum(720);

            // A zero height with MATCH_PARENT width lets the weight alone decide how tall this
            // padding is inside the vertical column.
            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 784);

            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775);

            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 782);

            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 772);

            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params01_4);

            // Each row's height weight equals its buttons' width weight (29, 43, 33, 47). The
            // scaling below relies on that pairing to keep buttons as tall as they are wide.
            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 460);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 465);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_4);

            // A zero width with MATCH_PARENT height makes each button fill its row's height while
            // its width comes from the weight.
            LinearLayout.LayoutParams params04_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29);

            m_btn_MirrorMenu_Bottom1_nor.setLayoutParams(params04_1);
            // All six buttons now hold this one LayoutParams object. Changing a field on it later
            // changes every one of them, and the same applies to each shared params object below.
            m_btn_MirrorMenu_Bottom2_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom3_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom4_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom5_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom6_nor.setLayoutParams(params04_1);

            LinearLayout.LayoutParams params04_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 43);

            m_btn_MirrorMenu_Bottom1_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom2_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom3_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom4_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom5_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom6_move.setLayoutParams(params04_2);

            LinearLayout.LayoutParams params04_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 33);

            m_btn_MirrorMenu_Bottom1_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom2_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom3_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom4_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom5_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom6_sel.setLayoutParams(params04_3);

            LinearLayout.LayoutParams params04_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 47);

            m_btn_MirrorMenu_Bottom1_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom2_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom3_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom4_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom5_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom6_movesel.setLayoutParams(params04_4);

            // These are the five gaps between the six buttons. Every gap in one set shares a
            // single weight, so the buttons are spaced evenly.
            LinearLayout.LayoutParams params05_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 30.4f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding2_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding3_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding4_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding5_nor.setLayoutParams(params05_1);

            LinearLayout.LayoutParams params05_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 15.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding2_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding3_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding4_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding5_move.setLayoutParams(params05_2);

            LinearLayout.LayoutParams params05_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 25.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding2_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding3_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding4_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding5_sel.setLayoutParams(params05_3);

            LinearLayout.LayoutParams params05_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10.8f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding2_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding3_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding4_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding5_movesel.setLayoutParams(params05_4);

            // The nor and sel sets share one left inset, and move and movesel share another.
            LinearLayout.LayoutParams params06_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 198);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_sel.setLayoutParams(params06_1);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_nor.setLayoutParams(params06_1);

            LinearLayout.LayoutParams params06_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 192);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_move.setLayoutParams(params06_2);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel.setLayoutParams(params06_2);

            LinearLayout.LayoutParams params07 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 192);

            m_imgView_MirrorMenu_BottomButton_RightPadding_nor.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_move.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_sel.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_movesel.setLayoutParams(params07);

        }
        else{
            // Landscape swaps both the base ratio and the two weightSums. The weights become
            // pixels of a 1280x720 reference.
            BASE_RATIO_WIDTH = 16;	BASE_RATIO_HEIGHT = 9;
            m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setWeightSum(720);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setWeightSum(1280);

            // Every landscape column adds up to the 720 weightSum. For nor, 504 + 29 + 187 = 720,
            // and for movesel, 495 + 47 + 178 = 720.
            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 504);

            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 497);

            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 502);

            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495);

            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 187);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 180);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 185);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_4);

            LinearLayout.LayoutParams params04_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29);

            m_btn_MirrorMenu_Bottom1_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom2_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom3_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom4_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom5_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom6_nor.setLayoutParams(params04_1);

            LinearLayout.LayoutParams params04_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 43);

            m_btn_MirrorMenu_Bottom1_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom2_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom3_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom4_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom5_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom6_move.setLayoutParams(params04_2);

            LinearLayout.LayoutParams params04_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 33);

            m_btn_MirrorMenu_Bottom1_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom2_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom3_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom4_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom5_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom6_sel.setLayoutParams(params04_3);

            LinearLayout.LayoutParams params04_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 47);

            m_btn_MirrorMenu_Bottom1_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom2_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom3_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom4_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom5_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom6_movesel.setLayoutParams(params04_4);

            LinearLayout.LayoutParams params05_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29.4f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding2_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding3_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding4_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding5_nor.setLayoutParams(params05_1);

            LinearLayout.LayoutParams params05_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 15.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding2_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding3_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding4_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding5_move.setLayoutParams(params05_2);

            LinearLayout.LayoutParams params05_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 24f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding2_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding3_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding4_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding5_sel.setLayoutParams(params05_3);

            LinearLayout.LayoutParams params05_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 11.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding2_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding3_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding4_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding5_movesel.setLayoutParams(params05_4);

            LinearLayout.LayoutParams params06_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 482);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_nor.setLayoutParams(params06_1);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_sel.setLayoutParams(params06_1);

            LinearLayout.LayoutParams params06_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 478);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_move.setLayoutParams(params06_2);

            // Weights are floats, so a half step is kept as given.
            LinearLayout.LayoutParams params06_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 472.5f);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel.setLayoutParams(params06_3);


            LinearLayout.LayoutParams params07 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 472);

            m_imgView_MirrorMenu_BottomButton_RightPadding_nor.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_move.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_sel.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_movesel.setLayoutParams(params07);

        }

        // How far the real screen deviates from the 16:9 base ratio
        float ratio_scale_Height = ((getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth() / BASE_RATIO_HEIGHT);
        // Both factors are 1.0 on an exact 16:9 screen in either orientation, because the base
        // ratio is swapped with the orientation above. Landscape 2400x1080 gives 2400·9/1080/16 =
        // 1.25, and portrait 1080x2400 gives 1080·16/2400/9 = 0.8. BASE_RATIO_* are floats, so
        // this is float division, and a zero screen dimension yields Infinity or NaN here rather
        // than an exception.
        float ratio_scale_Width = ((getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight() / BASE_RATIO_WIDTH);

        // This second pass replaces the layout params that the first pass gave the four rows and
        // the top and bottom paddings. These are the values that take effect. The first-pass
        // padding weights equal these only while m_fViewPagerScaleValue is 0.
        if(isLandscape()) {

            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);
            // Multiplying by ratio_scale_Width makes the row height track screen width instead of
            // height. In landscape the row gets w·s/720 of the height, with s = W·9/(H·16), which
            // works out to w/1280 of W. That is the same share each button takes across the row,
            // so a button keeps its reference shape on any aspect, provided the layouts span the
            // full screen. Example at 2400x1080: s = 1.25, 29 becomes 36.25, which is
            // 36.25/720·1080 = 54.4 px tall and 29/1280·2400 = 54.4 px wide.
            params01_1.weight*=ratio_scale_Width;
            float weight_delta_1 = params01_1.weight-47;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);
            params01_2.weight*=ratio_scale_Width;
            float weight_delta_2 = params01_2.weight-43;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);
            params01_3.weight*=ratio_scale_Width;
            float weight_delta_3 = params01_3.weight-33;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);
            params01_4.weight*=ratio_scale_Width;
            float weight_delta_4 = params01_4.weight-29;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495);
            // Half of m_fViewPagerScaleValue is added to each top padding and the same half is
            // taken from the matching bottom padding. The pair's total stays fixed, for example
            // 495 + 178 = 673 for movesel, so the bar moves down by that amount without changing
            // the column total.
            params02_1.weight = 495f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 497);
            params02_2.weight = 497f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 502);
            params02_3.weight = 502f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 504);
            params02_4.weight = 504f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178);
            // Bottom weights turn negative once m_fViewPagerScaleValue / 2 passes them. In
            // landscape the value has to stay at or below 356, twice the smallest bottom weight of
            // 178.
            params03_1.weight = 178f-(m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 180);
            params03_2.weight = 180f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 185);
            params03_3.weight = 185f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 187);
            params03_4.weight = 187f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_4);

        }
        else {

            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);
            // Same height-follows-width rule for portrait. The row gets w·s/1280 of H with s =
            // W·16/(H·9), which is w/720 of W, matching the button's share across. Example at
            // 1080x2400: s = 0.8, 29 becomes 23.2, which is 23.2/1280·2400 = 43.5 px tall and
            // 29/720·1080 = 43.5 px wide.
            params01_1.weight*=ratio_scale_Width;
            float weight_delta_1 = params01_1.weight-47;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);
            params01_2.weight*=ratio_scale_Width;
            float weight_delta_2 = params01_2.weight-43;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);
            params01_3.weight*=ratio_scale_Width;
            float weight_delta_3 = params01_3.weight-33;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);
            params01_4.weight*=ratio_scale_Width;
            float weight_delta_4 = params01_4.weight-29;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 772);
            params02_1.weight = 772f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775);
            params02_2.weight = 775f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 782);
            params02_3.weight = 782f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 784);
            params02_4.weight = 784f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458);
            // In portrait the bottom weights stay non-negative only while m_fViewPagerScaleValue
            // is at most 916, twice the smallest bottom weight of 458.
            params03_1.weight = 458f-(m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 460);
            params03_2.weight = 460f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 465);
            params03_3.weight = 465f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467);
            params03_4.weight = 467f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_4);

        }
    }

	// Mirror-menu layout routines that rescale the bottom and side button areas to the screen.

    /**
     * Sizes the strip behind the bottom buttons. Weights are pixels of a 720x1280 portrait or
     * 1280x720 landscape design, and each group adds up to its weightSum: 789+19+472 = 1280 and
     * 205.5+309+205.5 = 720 in portrait, 509+19+192 = 720 and 485.5+309+485.5 = 1280 in landscape.
     */
    private void setRatio_MirrorMenu_BottomButton_Background()
    {
        // TOP  - BACKGROUND( + BOTTOM_BUTTON_BG) - BOTTOM
        // LEFT -                                   RIGHT
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 789.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 472.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  205.5f);
            m_imgView_MirrorMenu_BottomButton_Background_LeftPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  309.0f);
            m_imgView_MirrorMenu_BottomButton_Background.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  205.5f);
            m_imgView_MirrorMenu_BottomButton_Background_RightPadding.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 509.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 192.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  485.5f);
            m_imgView_MirrorMenu_BottomButton_Background_LeftPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  309.0f);
            m_imgView_MirrorMenu_BottomButton_Background.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  485.5f);
            m_imgView_MirrorMenu_BottomButton_Background_RightPadding.setLayoutParams(params);


            // These are set after the landscape weights and before the ratio math, so the scale
            // below is measured against 16:9. Moving that math above this point would scale
            // against the portrait base.
            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }
        // ratio_scale_Width works out to (W/H) divided by the base aspect. A 1080x2340 portrait
        // screen gives 0.4615/0.5625 = 0.82, and an exact 720x1280 screen gives 1.0.
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        if (isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            // Scaling the row weight by this factor makes its height follow the screen width.
            // 19/1280 * H * 0.82 equals 19/720 * W, the same fraction the horizontal weights use,
            // so the strip keeps its drawn proportions on any aspect.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 19.0f;
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 509.0f);
            // Top gains half of m_fViewPagerScaleValue and bottom loses half, so the pair still
            // totals 701 and the row moves down by half the offset. The bottom weight goes
            // negative once the offset passes 384 (944 in portrait).
            params01.weight = 509.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 192.0f);
            params01.weight = 192.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params01);
        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 19.0f;
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 789.0f);
            params01.weight = 789.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 472.0f);
            params01.weight = 472.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params01);
        }
    }
    /**
     * Lays out the six bottom buttons the same way: 775+47+458 = 1280 and 192+6*56+192 = 720 in
     * portrait, 495+47+178 = 720 and 472+336+472 = 1280 in landscape. At the base aspect this row
     * is centred on the background strip, 775+23.5 = 789+9.5 = 798.5 in portrait and 518.5 in
     * landscape.
     */
    private void setRatio_MirrorMenu_BottomButton()
    {
        // TOP  - BUTTONS - BOTTOM
        // LEFT -           RIGHT
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_BottomButton_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params);

            // All six buttons hold this one params instance, so mutating it later resizes every
            // button at once.
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  56.0f);
            m_btn_MirrorMenu_Bottom1.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom2.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom3.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom4.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom5.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom6.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  192.0f);
            m_imgView_MirrorMenu_BottomButton_LeftPadding.setLayoutParams(params);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  192.0f);
            m_imgView_MirrorMenu_BottomButton_RightPadding.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_BottomButton_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  56.0f);
            m_btn_MirrorMenu_Bottom1.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom2.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom3.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom4.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom5.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom6.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  472.0f);
            m_imgView_MirrorMenu_BottomButton_LeftPadding.setLayoutParams(params);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  472.0f);
            m_imgView_MirrorMenu_BottomButton_RightPadding.setLayoutParams(params);

            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        if (isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            // The row is scaled by the same factor as the background strip, 47 against 19. The two
            // centres coincide only at scale 1.0, because the scaled heights differ.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 47.0f;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495.0f);
            // The same half-offset shift as the background strip keeps the buttons and the strip
            // moving together. The bottom weight stays non-negative only while the offset is 356
            // or less (916 in portrait).
            params01.weight = 495.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178.0f);
            params01.weight = 178.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params01);
        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 47.0f;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775.0f);
            params01.weight = 775.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458.0f);
            params01.weight = 458.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params01);
        }
    }

    /**
     * Places the left and right buttons in one row between top and bottom paddings: 383+467+430 =
     * 1280 and 39+642+39 = 720 in portrait, 103+467+150 = 720 and 39+1202+39 = 1280 in landscape.
     */
    private void setRatio_MirrorMenu_SideButton()
    {
        // TOP  - LEFT - MID - RIGHT - BOTTOM
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_SideButton_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Left.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  642.0f);
            m_imgView_MirrorMenu_SideButton_MidPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Right.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_SideButton_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Left.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  1202.0f);
            m_imgView_MirrorMenu_SideButton_MidPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Right.setLayoutParams(params);

            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }

        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        // the paddings above and below absorb half of the scaled row's growth each
        if (!isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            // Example on a 1080x2340 portrait screen: 467 * 0.82 = 383.2, so fTmpDelta = -83.8.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 467.0f;
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params01);

            // The top padding reaches zero when fTmpDelta hits 766, which is a scale near 2.64.
            // Above that the top weight goes negative.
            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383.0f);
            // Each padding takes back half of fTmpDelta, so the column returns to its weightSum.
            // In the example, top 424.9 + row 383.2 + bottom 471.9 = 1280.
            params01.weight = 383.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430.0f);
            params01.weight = 430.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params01);

        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 467.0f;
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params01);

            // In landscape the limit is tighter: fTmpDelta of 206, a scale near 1.44, zeroes the
            // top padding.
            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103.0f);
            params01.weight = 103.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150.0f);
            params01.weight = 150.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params01);
        }
    }


    private void setRatio_MirrorMenu() {

        float BASE_RATIO_WIDTH;
        float BASE_RATIO_HEIGHT;

        //Portrait
        if( !isLandscape() ) {
            // These base weights are replaced below by aspect-corrected ones. They fix the 1280
            // and 720 totals the correction must preserve.
            m_linearLayout_MirrorMenu_Vertical.setWeightSum( 1280f );
            m_linearLayout_MirrorMenu_Horizontal.setWeightSum( 720f );

            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383f);
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430f);
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

        //Landscape
        } else {

            m_linearLayout_MirrorMenu_Vertical.setWeightSum( 720f );
            m_linearLayout_MirrorMenu_Horizontal.setWeightSum( 1280f );

            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103f);
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150f);
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;
        }

        //Calc for Screen Ratio Value for mirror menu 
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH);
        ratio_height /= getScreenWidth();
        float ratio_scale_Height = (ratio_height/BASE_RATIO_HEIGHT);

        float ratio_width   = (getScreenWidth() * BASE_RATIO_HEIGHT);
        ratio_width /= getScreenHeight();
        float       ratio_scale_Width = (ratio_width/BASE_RATIO_WIDTH);


        //-----------------------------------------------------------------------
        // Landscape
        //-----------------------------------------------------------------------
        if( isLandscape() ) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            // Scale the pager's 467 weight so its share follows the screen's aspect ratio. A
            // 1920x1080 screen gives 1920*9/1080 = 16, and 16/16 = 1, so the weight stays at 467.
            params01.weight *= ratio_scale_Width;
            // Kept in a field as the pager's weight change relative to 467.
            m_fViewPagerScaleValue = params01.weight - 467f;
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103f);
            // Each padding gives up half the pager's change, so the three weights still sum to the
            // 720 weight sum set above.
            params02.weight = 103f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150f);
            params03.weight = 150f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

        //-----------------------------------------------------------------------
        // Portrait
        //-----------------------------------------------------------------------
        }else{
            //Set View Pager Main Image Ratio
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            // A 1080x2160 screen gives 1080*16/2160 = 8, and 8/9 ≈ 0.889, so the weight becomes ≈
            // 415.1 and the change is ≈ -51.9. A 9:16 screen leaves it at 467.
            params01.weight *= ratio_scale_Width;
            m_fViewPagerScaleValue = params01.weight - 467f;
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params01 );

            //Set Small Padding Image on Top of Main Image
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383f);
            // Top and bottom each absorb half the change (≈ 408.9 and ≈ 455.9 in that example),
            // keeping the sum at the 1280 weight sum.
            params02.weight = 383f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params02 );

            //Set Small Padding Image on Bottom of Main Image
            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430f);
            params03.weight = 430f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );
        }

    }






    private void setViewPager() {
        //1. view pager setting
        setRatio_MirrorMenu();
        setRatio_MirrorMenu_SideButton();
        setRatio_MirrorMenu_BottomButton_Background();
        setRatio_MirrorMenu_BottomButton();

        setRatio_MirrorMenu_BottomButtonImage();
        
        m_ViewPager.setAdapter( m_PagerAdapter );
        // One kept page per monitor, so pages stay built while swiping between mirrors.
        m_ViewPager.setOffscreenPageLimit( Req_PC_SETINFO_Structure.monitorCount );
        // Logs each page transform
        m_ViewPager.setPageTransformer( false, new ViewPager.PageTransformer() {
            private static final float MIN_SCALE = 0.85f;
            private static final float MIN_ALPHA = 0.10f;

            @Override
            public void transformPage(View page, float position) {
                Log.d(this.getClass().getName(), "[setPageTransformer] arg position : " + position );
            }
        });
        // Attached a setOnPageChangeListener  	
        m_ViewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                Log.d(this.getClass().getName(), "[onPageSelected] page : " + page );

                updateMirrorMenuBottomButton( page );
                updateMirrorMenuSideButton( page );
                // The two update calls run while this field still holds the previously selected
                // page.
                m_iMirrorMenuIndex = page;

                Log.d(this.getClass().getName(), "[onPageSelected] page : " + page );
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(this.getClass().getName(), "[onPageScrolled] arg0 : " + position );
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True while the pages are dragged or settle. The transformer also runs on a plain
                // layout, so it cannot mark the scrolling: it left the buttons dead once shown.
                m_bMirrorMenu_Scrolling = state != ViewPager.SCROLL_STATE_IDLE;
                Log.d(this.getClass().getName(), "[onPageScrollStateChanged] arg0 : " + state );
            }
        });
    }
	
	private void updateMirrorMenuBottomButton(int selected) {

		m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.padding);

		m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.padding);

		m_btn_MirrorMenu_Bottom1_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_move.setBackgroundResource(R.drawable.padding);
		
		m_btn_MirrorMenu_Bottom1_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_movesel.setBackgroundResource(R.drawable.padding);

		// the selected button gets the "move" image, the others the normal one;
		// the button of the current screen uses its "sel" variant
		switch(selected) {
		case 0:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_movesel.setBackgroundResource(R.drawable.sel_move_1);
			} else {
				m_btn_MirrorMenu_Bottom1_move.setBackgroundResource(R.drawable.move_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 1:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_movesel.setBackgroundResource(R.drawable.sel_move_2);
			} else {
				m_btn_MirrorMenu_Bottom2_move.setBackgroundResource(R.drawable.move_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 2:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_movesel.setBackgroundResource(R.drawable.sel_move_3);
			} else {
				m_btn_MirrorMenu_Bottom3_move.setBackgroundResource(R.drawable.move_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 3:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_movesel.setBackgroundResource(R.drawable.sel_move_4);
			} else {
				m_btn_MirrorMenu_Bottom4_move.setBackgroundResource(R.drawable.move_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 4:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_movesel.setBackgroundResource(R.drawable.sel_move_5);
			} else {
				m_btn_MirrorMenu_Bottom5_move.setBackgroundResource(R.drawable.move_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 5:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_movesel.setBackgroundResource(R.drawable.sel_move_6);
			} else {
				m_btn_MirrorMenu_Bottom6_move.setBackgroundResource(R.drawable.move_6);
			}
			break;
		default:
			Log.d(getClass().getName(), "[updateMirrorMenuBottomButton] selected : " + selected);
			break;
		}

        // show only as many bottom buttons as there are monitors
        switch (Req_PC_SETINFO_Structure.monitorCount) {
            case 0:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 1:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 2:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 3:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 4:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 5:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 6:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.VISIBLE);
                break;
            default:
                Log.d(getClass().getName(), "[updateMirrorMenuBottomButton] Req_PC_SETINFO_Structure.monitorCount : " + Req_PC_SETINFO_Structure.monitorCount);
                break;
        }

	}

	/**
	 *
	 * Activity_Screen.java</br>
	 * PC화면 모니터
	 *
	 */



	private void updateMirrorMenuSideButton(int selected) {
		// The left arrow hides on the first page and the right arrow on the last. With one monitor
		// both are hidden.
		if(selected == 0) {
			m_btn_MirrorMenu_Left.setVisibility(View.INVISIBLE);
			m_btn_MirrorMenu_Left.setClickable(false);
		}else {
			m_btn_MirrorMenu_Left.setVisibility(View.VISIBLE);
			m_btn_MirrorMenu_Left.setClickable(true);
		}

		if(selected == (Req_PC_SETINFO_Structure.monitorCount-1)) {
			m_btn_MirrorMenu_Right.setVisibility(View.INVISIBLE);
			m_btn_MirrorMenu_Right.setClickable(false);
		}else {
			m_btn_MirrorMenu_Right.setVisibility(View.VISIBLE);
			m_btn_MirrorMenu_Right.setClickable(true);
		}

	}

	private void resizeDragMoveButton() {
		float tmpValue = 0.0f;
		float deviceWidth = 0.0f;

		// Width is used in landscape and height otherwise, so the same device edge drives the
		// scale and the button keeps its size across a rotation.
		if(isLandscape() == true){
			tmpValue = this.getScreenWidth();
		}else{
			tmpValue = this.getScreenHeight();
		}
		deviceWidth = tmpValue;

		// Sizes are scaled from a 1920-pixel reference edge and truncated by the int cast. For an
		// edge of 1080: width 378*1080/1920 = 212.6 → 212, height 72*1080/1920 = 40.5 → 40, right
		// margin 27, bottom margin 16.
		int resizeWidth = (int) (378.0f * deviceWidth / 1920.0f );
		int resizeHeight = (int) (72.0f * deviceWidth / 1920.0f );
		int resizeMarginRight = (int) (49.0f * deviceWidth / 1920.0f);
		int resizeMarginBottom = (int) (30.0f * deviceWidth / 1920.0f);

		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeWidth : " + resizeWidth);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeHeight : " + resizeHeight);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeMarginRight : " + resizeMarginRight);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeMarginBottom : " + resizeMarginBottom);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m_btn_DragMove.getLayoutParams();

		params.width = resizeWidth;
		params.height = resizeHeight;
		params.rightMargin = resizeMarginRight;
		params.bottomMargin = resizeMarginBottom;

		m_btn_DragMove.setLayoutParams(params);

	}

	private void getPreference() {
		m_bIsDrag = m_DataPrefs.getIsDrag();
		//선택한 Monitor
		m_ScreenIndex = m_preScreenIndex = Req_SET_RESOLUTION_Argument.monitorIndex;
	}

	private void updateDragMoveButton(boolean isDrag) {
		//Drag 상태 이면
		if (isDrag) {
			m_btn_DragMove.setBackgroundResource(R.drawable.btn_screenmoving);
		} else {
			//Drag 해제 상태 이면(화면이동)
			m_btn_DragMove.setBackgroundResource(R.drawable.btn_dragging);
		}
	}

	private void setButtonClickListenter(){

		m_btn_DragMove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new mode is written to preferences right after the toggle, so it is restored
				// by getPreference on the next start.
				m_bIsDrag = !m_bIsDrag;
				updateDragMoveButton(m_bIsDrag);

				m_DataPrefs.saveIsDrag(m_bIsDrag);
			}
		});


		m_btn_MirrorMenu_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					int pagerCurrentPos = m_ViewPager.getCurrentItem();
					Log.d(this.getClass().getName(), "[setOnClickListener:m_btn_left] pagerCurrentPos : "+pagerCurrentPos + " to "+ (pagerCurrentPos-1));
					// ViewPager clamps the item to its page range, so stepping past the first or
					// last page does nothing.
					m_ViewPager.setCurrentItem(pagerCurrentPos-1);
				}
			}
		});

		m_btn_MirrorMenu_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					int pagerCurrentPos = m_ViewPager.getCurrentItem();
					Log.d(this.getClass().getName(), "[setOnClickListener:m_btn_left] pagerCurrentPos : "+pagerCurrentPos + " to "+ (pagerCurrentPos+1));
					m_ViewPager.setCurrentItem(pagerCurrentPos+1);
				}
			}
		});


		// Index 0 needs no count check, since the first page is always the target.
		m_btn_MirrorMenu_Bottom1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					//화면 전환
					m_ViewPager.setCurrentItem(0);
				}
			}
		});

		m_btn_MirrorMenu_Bottom2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					// Each bottom button after the first jumps only if a monitor exists at its
					// index; otherwise the tap only logs the count.
					if(Req_PC_SETINFO_Structure.monitorCount > 1) {
						//화면 전환
						m_ViewPager.setCurrentItem(1);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}

				}
			}
		});

		m_btn_MirrorMenu_Bottom3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 2) {
						//화면 전환
						m_ViewPager.setCurrentItem(2);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 3) {
						//화면 전환
						m_ViewPager.setCurrentItem(3);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 4) {
						//화면 전환
						m_ViewPager.setCurrentItem(4);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 5) {
						//화면 전환
						m_ViewPager.setCurrentItem(5);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});


		m_btn_UserTip_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				// The left arrow is guarded so a tap on the first tip page does nothing.
				if (curPage > 0){
					m_ViewPager_UserTip.setCurrentItem(curPage - 1);
				}
			}
		});

		m_btn_UserTip_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				// There is no upper bound check here; ViewPager clamps to the last tip page.
				m_ViewPager_UserTip.setCurrentItem(curPage + 1);
			}
		});

		m_imgView_UserTip_Btn_Padding_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				if (curPage > 0){
					m_ViewPager_UserTip.setCurrentItem(curPage - 1);
				}
			}
		});

		// The padding view is a larger touch target for the small arrow. It swaps the arrow's
		// pressed and unpressed image itself, because the arrow button never receives this touch.
		m_imgView_UserTip_Btn_Padding_Left.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						m_btn_UserTip_Left.setBackgroundResource(R.drawable.usertip_left_td);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						m_btn_UserTip_Left.setBackgroundResource(R.drawable.usertip_left_tu);
						break;
				}
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires and turns the page.
				return false;
			}
		});

		m_imgView_UserTip_Btn_Padding_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				m_ViewPager_UserTip.setCurrentItem(curPage + 1);
			}
		});

		m_imgView_UserTip_Btn_Padding_Right.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						m_btn_UserTip_Right.setBackgroundResource(R.drawable.usertip_right_td);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						m_btn_UserTip_Right.setBackgroundResource(R.drawable.usertip_right_tu);
						break;
				}
				return false;
			}
		});
	}

	/**
	 * All cursor shapes are decoded once up front, so changing the cursor later only swaps a ready
	 * bitmap.
	 */
	private void getBitmapResource(){
		m_CursorView = (ImageView) findViewById(R.id.ScreenView_cursor_imageview);
		m_bmpCursor_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_arrow);
		m_bmpCursor_beam = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_beam);
		m_bmpCursor_cross = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_cross);
		m_bmpCursor_ew = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_ew);
		m_bmpCursor_helpsel = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_helpsel);
		m_bmpCursor_link = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_link);
		m_bmpCursor_move = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_move);
		m_bmpCursor_nesw = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_nesw);
		m_bmpCursor_ns = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_ns);
		m_bmpCursor_nwse = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_nwse);
		m_bmpCursor_unavail = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_unavail);
		m_bmpCursor_uparrow = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_uparrow);
	}



	private void changeState_ConnectedToDisconnected(int code){
		// Worker threads are stopped before either handler is posted, so no thread keeps touching
		// the connection while the screen reacts to the loss.
		stopAllThread();

		//1001 : USB 연결 해제
		if(code == Data_Constant.SERVICE_TO_ALL_USB_UNPLUGGED){
			handler_USBDisconnected.sendEmptyMessage(0);
		}else{
			handler_SocketDisconnected.sendEmptyMessage(0);
		}
	}

	/**
	 * Activity_Screen 끝낸다
	 */
	private void finishScreenActivity(){
		// The result must be set before finish() so the calling activity receives 1303 in
		// onActivityResult.
		this.setResult(Data_Constant.RETURN_CODE_FROM_SCREEN_GUID_USB_DISCONNECTED);
		finish();
	}

	private void showPopup_Disconnected(boolean show){
		if(show){
			// The flag is set first so other code can tell the popup is up while it is being laid
			// out.
			m_bisShowing_ErrorPopup  = true;

			//Text 수정
			m_btn_ErrorPopup.setText(Data_StringTable.STRING_TABLE.get("T00237"));

			// These names are used as they stand; the switches below pick one of them to pin the
			// requested orientation to the current physical one, so the popup does not rotate
			// while its countdown runs.
			final int orientation_rot180 = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			final int orientation_portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			final int orientation_rot90 = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			final int orientation_rot270 = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display disp =  wm.getDefaultDisplay();
			int rotation = disp.getRotation();
			//0 -> Portrait return 0
			//1 -> Landscape return 90
			//2 -> rot180 return 180
			//3 -> rot270 return 270

			Util_DebugLog.d(this.getClass().getName(), "[setOrientation]rotation : "+rotation);

			int defaultOrientation = m_Context.getResources().getConfiguration().orientation;

			Util_DebugLog.d(this.getClass().getName(), "[setOrientation]defaultOrientation : "+defaultOrientation);

			// With a portrait configuration, rotations 0 and 270 pin normal portrait, and 90 and
			// 180 pin reverse portrait.
			if(defaultOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT){
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_PORTRAIT - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
				}
			}else if(defaultOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE){
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_LANDSCAPE - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
				}
			}else{
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_SQUARE or ORIENTATION_UNDEFINED - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
				}
			}

			setRatio_DisconnectedPopup();

			m_linearLayout_ErrorPopup_vertical.setVisibility(View.VISIBLE);
			// bringToFront puts the popup last among its siblings, so it is drawn over the mirror
			// menu and the screen view.
			m_linearLayout_ErrorPopup_vertical.bringToFront();

			startCountDown_Disconnected();
		}else{
			m_bisShowing_ErrorPopup = false;
			m_linearLayout_ErrorPopup_vertical.setVisibility(View.GONE);
		}
	}

	private void showMenu_Mirror(boolean show, int index){
		//MirrorMenu 표시하면
		if(show){

			//UserTip 보이는 중에는 MirrorMenu popup 표시 안함
			if(m_bShow_UserTip){
				//MirrorMenu 닫힘 상태 유지
				m_bShow_MirrorMenu = false;
			}else{
				//Drag/Move 버튼 표시 갱신
				updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
				//Drag/Move 버튼 클릭 막음
				m_btn_DragMove.setClickable(false);



				//MirrorMenu 열림 상태 유지
				m_bShow_MirrorMenu = true;

				//ViewPager Setting
				setViewPager();

				// A negative index means no page was asked for, so the pager opens on the monitor
				// currently selected.
				if(index >= 0){
					m_ViewPager.setCurrentItem(index);
				}else{
					//현재 선택한 모니터로 표시한다
					m_ViewPager.setCurrentItem(m_ScreenIndex);
				}

				//버튼 상태 업데이트
				int currentIndex = m_ViewPager.getCurrentItem();
				updateMirrorMenuBottomButton(currentIndex);
				updateMirrorMenuSideButton(currentIndex);


				m_linearLayout_MirrorMenu_Vertical.setVisibility(View.VISIBLE);

				m_linearLayout_MirrorMenu_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_SideButton_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_SideButton_Vertical.bringToFront();

				//MirrorMenu BottomButton Background, alpha bar
				m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_BottomButton_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setVisibility(View.VISIBLE);

				// Each bringToFront moves the view to the top of its siblings, so the order
				// matters: the _nor layout, raised last, ends on top.
				m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_move.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.bringToFront();
			}
		}else{
			//MirrorMenu 닫으면 MirrorMenu 닫힌 상태 유지하도록 세팅
			updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
			m_bShow_MirrorMenu = false;

			m_linearLayout_MirrorMenu_Vertical.setVisibility(View.GONE);

			m_linearLayout_MirrorMenu_SideButton_Vertical.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical.setVisibility(View.GONE);


			//MirrorMenu BottomButton Background, alpha bar
			m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setVisibility(View.GONE);
		}
	}


	// ///////////////////////////////////////////////////////////////////////////
	// UserTip functions

	private void showMenu_UserTip(boolean show, int iStartingPage) {
		if(show) {
			m_bShow_UserTip = true;   // UserTip state.
			
			// Must run before setCurrentItem, because the adapter and listeners are attached here.
			// This runs on every show, so the layout is recomputed for the current orientation
			// each time.
			setViewPager_UserTip();
			//set current_index
			if(iStartingPage >= 0){
				m_ViewPager_UserTip.setCurrentItem(iStartingPage);
			}
			else{
				Log.e(getClass().getName(), "[showMenu_UserTip] what the f. arg index : " + iStartingPage);
				m_ViewPager_UserTip.setCurrentItem(1);
			}
			
			m_linearLayout_UserTip_Vertical.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Vertical.bringToFront();
			
			// The bars are brought to front after the vertical layout, so they end up drawn above
			// it.
			m_linearLayout_UserTip_Bar_Up.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Bar_Up.bringToFront();
			
			m_linearLayout_UserTip_Bar_Down.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Bar_Down.bringToFront();

		} else {
			m_bShow_UserTip = false;
			m_linearLayout_UserTip_Vertical.setVisibility(View.GONE);
			m_linearLayout_UserTip_Bar_Down.setVisibility(View.GONE);
			m_linearLayout_UserTip_Bar_Up.setVisibility(View.GONE);
		}
	}
	

	private void setViewPager_UserTip(){		//set pagerAdapter bound to viewPager
		setRatio_UserTip();
		
		m_ViewPager_UserTip.setAdapter(m_PagerAdapter_UserTip);
		// usertip move by multi-touch
		m_ViewPager_UserTip.setOnTouchListener(new View.OnTouchListener(){
		@Override
		public boolean onTouch(View v, MotionEvent event){
			// The easter-egg listener sees every event, whatever the three-finger detector
			// decides.
			easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);
			if(multiTouchListener_ThreeFingerTap.onTouchEvent(event)){
				// Returning false leaves the event to the ViewPager's default handling rather than
				// consuming it here.
				return false;
			}
			return m_ViewPager_UserTip.onTouchEvent(event);
		}
		});
		
		// Keeps up to three pages built on each side of the current one. With the side buttons
		// treating page 3 as the last, all four tips stay alive.
		m_ViewPager_UserTip.setOffscreenPageLimit(3);
		m_ViewPager_UserTip.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				Log.d(getClass().getName(), "[setPageTransformer] arg position : " + position);
				// Set on every transform call during a drag or settle. It is cleared at the next
				// scroll-state change, so it is only true between those callbacks.
				m_bUserTip_Scrolling = true;

			}
		});
		
		m_ViewPager_UserTip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				Log.d(getClass().getName(), "[onPageSelected] page : " + page);
				m_iUserTipIndex = page;
				update_UserTip_Indicator(page);
				update_UserTip_SideButton(page);
				Log.d(getClass().getName(), "[onPageSelected] page : " + page);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.d(getClass().getName(), "[onPageScrolled] arg0 : " + position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				m_bUserTip_Scrolling = false;
				Log.d(getClass().getName(), "[onPageScrollStateChanged] arg0 : " + state);
			}
			
		});
		
	}
	
	/**
	 * Handles pages 0 to 9 only; any other index changes no dot. Each case marks its own dot
	 * selected and resets just the two neighbouring dots.
	 */
	private void update_UserTip_Indicator(int currentPage){
		switch(currentPage + 1){
			case 1 :
				m_imgView_UserTip_Indicator1.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 2 :
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator1.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 3 :
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 4 :
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 5 :
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 6 :
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 7 :
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 8 :
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 9 :
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator10.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 10 :
				m_imgView_UserTip_Indicator10.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_nor);
				break;
		}
	}
	
	/**
	 * The left button and its padding are hidden on page 0. The right button is hidden only on
	 * page 3.
	 */
	private void update_UserTip_SideButton(int currentPage){
		if( currentPage == 0 ){   // first tip.
			m_btn_UserTip_Left.setVisibility(View.INVISIBLE);
			m_imgView_UserTip_Btn_Padding_Left.setVisibility(View.INVISIBLE);
		} else {
			m_btn_UserTip_Left.setVisibility(View.VISIBLE);
			m_imgView_UserTip_Btn_Padding_Left.setVisibility(View.VISIBLE);
		}
		if( currentPage == 3 ) {	// finish tip.
			m_btn_UserTip_Right.setVisibility(View.INVISIBLE);
		} else {
			m_btn_UserTip_Right.setBackgroundResource(R.drawable.btn_usertip_right);
			m_btn_UserTip_Right.setVisibility(View.VISIBLE);
		}
	}
	
	private void setRatio_UserTip(){
		setRatio_UserTip_ViewPager();		//change viewPager size.
		setRatio_UserTip_BottomBar();	//change bottom menu bar size.
	}
	/**
	 * The first block sets base weights against a 1280 (portrait) or 720 (landscape) weight sum.
	 * The second block then replaces the same views' params with values scaled to the real screen
	 * ratio.
	 */
	private void setRatio_UserTip_ViewPager(){
		float BASE_RATIO_WIDTH;
		float BASE_RATIO_HEIGHT;
		
		if (false == isLandscape()) {
			m_linearLayout_UserTip_Vertical.setWeightSum(1280);
			
			//set ratio height viewRatio viewPager
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1204);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			//indicator
			LinearLayout.LayoutParams params_linear_param03_1 = new LinearLayout.LayoutParams(
					0, 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					590);
			m_linearLayout_UserTip_Indicator.setLayoutParams(params_linear_param03_1);
			
			LinearLayout.LayoutParams params_linear_param04 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param04);
			
			// Bar (77) plus padding (1203) fills the 1280 sum exactly, and in landscape 77 + 643 =
			// 720.
			m_linearLayout_UserTip_Bar_Up.setWeightSum(1280);
			m_linearLayout_UserTip_Bar_Down.setWeightSum(1280);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param05);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param05);
			
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1203);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param06);
			
			BASE_RATIO_WIDTH = 9.0f;
			BASE_RATIO_HEIGHT = 16.0f;
		} else {
			m_linearLayout_UserTip_Vertical.setWeightSum(720);
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					633);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			//indicator
			LinearLayout.LayoutParams params_linear_param03_1 = new LinearLayout.LayoutParams(
					0, 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					1150);
			m_linearLayout_UserTip_Indicator.setLayoutParams(params_linear_param03_1);
			
			LinearLayout.LayoutParams params_linear_param04 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param04);
			
			m_linearLayout_UserTip_Bar_Up.setWeightSum(720);
			m_linearLayout_UserTip_Bar_Down.setWeightSum(720);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param05);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param05);
			
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					643);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param06);
			
			BASE_RATIO_WIDTH = 16.0f;
			BASE_RATIO_HEIGHT = 9.0f;
		}		//thiết lập ratio height btn, indicator + padding weight xuống dưới
		
		// The two factors are reciprocals, so their product is 1, max() is at least 1 and min() at
		// most 1. For example, on a 1080x2160 portrait screen, scaleHeight = (2160*9/1080)/16 =
		// 1.125 and scaleWidth = (1080*16/2160)/9 ≈ 0.889. On 1080x1920 both are exactly 1.0.
		float scaleHeight = (getScreenHeight() * BASE_RATIO_WIDTH / getScreenWidth()) / BASE_RATIO_HEIGHT;
		float scaleWidth = (getScreenWidth() * BASE_RATIO_HEIGHT / getScreenHeight()) / BASE_RATIO_WIDTH;
		float fBuf = 0.0F;
		
		if (false == isLandscape()) {	//port
			float f1stValue = 1190.0f;
			// The exact float comparison holds only when the screen ratio computes to exactly
			// 9:16. Then the pager gets 1206 instead of 1190.
			if(scaleWidth == 1.0f && scaleHeight == 1.0f){
				f1stValue = 1206.0f;
			}
			else{
				f1stValue = 1190.0f;
			}
			//view
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					f1stValue);
			// The params keep the weight they were built with, so this is 0.
			fBuf = params_linear_param01.weight - f1stValue;
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			//btn
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			params_linear_param03.weight *= scaleWidth;
			fBuf += (params_linear_param03.weight - 45.0f) * 2;
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			params_linear_param05.weight *= scaleWidth;
			fBuf += (params_linear_param05.weight - 14.0f);	//bottom
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param05);
			//top bar
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			// The bars grow by the larger factor. On 1080x2160 that gives 77 * 1.125 = 86.625, so
			// fBuf becomes 9.625.
			params_linear_param06.weight *= Math.max(scaleHeight, scaleWidth);	//하이트와 너비중 큰값으로 적용.
			fBuf = params_linear_param06.weight - 77.0f;	//top
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param06);
			//padding
			LinearLayout.LayoutParams params_linear_param07 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1203);
			// Shrinking the padding by the bar growth keeps bar plus padding at 1280. For example,
			// 86.625 + (1203 - 9.625) = 1280, so the bars still fill their layouts.
			params_linear_param07.weight = 1203.0f - fBuf;
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param07);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param07);
			//update
			m_fUserTipScaleValue = fBuf;
		}
		else{	//landscape
			//view
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					640.0f);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			//btn
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			// In landscape the button row and bottom padding shrink by the smaller factor, which
			// is never above 1.
			params_linear_param03.weight *= Math.min(scaleHeight, scaleWidth);
			fBuf += (params_linear_param03.weight - 45.0f) * 2;
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			params_linear_param05.weight *= Math.min(scaleHeight, scaleWidth);
			fBuf += (params_linear_param05.weight - 14.0f);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param05);
			//top bar
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			params_linear_param06.weight *= Math.max(scaleHeight, scaleWidth);	//하이트와 너비중 큰값으로 적용.
			fBuf = params_linear_param06.weight - 77.0f;	//top
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param06);
			//padding
			LinearLayout.LayoutParams params_linear_param07 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					643);
			// As in portrait, 77 * s + (643 - (77 * s - 77)) = 720 for any factor s.
			params_linear_param07.weight = 643.0f - fBuf;
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param07);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param07);

			//update
			m_fUserTipScaleValue = fBuf;
		}
	}

	/**
	 * Sizes the user-tip bottom bar. It first applies base weights for the current orientation,
	 * then recomputes every child weight from the screen's aspect ratio. Only the two weightSum
	 * values from the first pass survive, because the second pass replaces the layout params on
	 * every view.
	 */
	private void setRatio_UserTip_BottomBar() {

		LinearLayout.LayoutParams paramsBtnPadding;
		LinearLayout.LayoutParams paramsBtn;
		LinearLayout.LayoutParams paramsIndicatiorPadding;
		LinearLayout.LayoutParams paramIndicator;

		float BASE_RATIO_WIDTH;
		float BASE_RATIO_HEIGHT;
		float BASE_PADDING_WIDTH;
		float BASE_BTN_WIDTH;
		float BASE_INDICATOR_PADDING_WIDTH;
		float BASE_INDICATOR;

		float ratio_width;
		float ratio_height;

		float ratio_scale_Width;
		float ratio_scale_Height;

		// First pass: unscaled base weights, chosen per orientation. All of these params are
		// overwritten below.
		if(!isLandscape()) {
			// 배경이 세로 사용일 경우(Portrait)
			BASE_RATIO_WIDTH = 9f;
			BASE_RATIO_HEIGHT = 16f;

			BASE_PADDING_WIDTH = 20f;			// 버튼간 패딩
			BASE_BTN_WIDTH = 50f;				// 버튼이미지 너비 : PADDING_WIDTH + BTN_WIDTH = BTN_PARENT_LEFT_WIDTH
			BASE_INDICATOR_PADDING_WIDTH = 145f;	// Indicator간 패딩 + IDICATOR_BASE_WIDTH = INDICATOR_PARENT_LEFT_WIDTH
			BASE_INDICATOR = 31f; 				// indicator 크기 : 10개의 합

			m_linearLayout_UserTip_Btn.setWeightSum(720);
			m_linearLayout_UserTip_Indicator.setWeightSum(590); //==> 10장의 Indicator 가 잇을 경우의 크기를 기본으로,

			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);


			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR_PADDING_WIDTH);
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);
		}
		else
		{
			// 배경이 가로 사용일 경우(Landscape)
			BASE_RATIO_WIDTH = 16f;
			BASE_RATIO_HEIGHT = 9f;

			BASE_PADDING_WIDTH = 20f; 			// 버튼간 패딩
			BASE_BTN_WIDTH = 45f; 				// 버튼이미지 너비 : PADDING_WIDTH + BTN_WIDTH = BTN_PARENT_LEFT_WIDTH
			BASE_INDICATOR_PADDING_WIDTH = 420f; // Indicator간 패딩 + IDICATOR_BASE_WIDTH = INDICATOR_PARENT_LEFT_WIDTH
			BASE_INDICATOR = 31f; 				// indicator 크기 : 10개의 합

			m_linearLayout_UserTip_Btn.setWeightSum(1280);
			// 1150 equals 2 paddings of 420 plus 10 indicators of 31, so the landscape base
			// weights fill the indicator bar exactly.
			m_linearLayout_UserTip_Indicator.setWeightSum(1150);

			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR_PADDING_WIDTH);
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);

			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
		}

		// BOTTOMBAR_RATIO_HEIGHT,BOTTOMBAR_RATIO_WIDTH 를 늘리면 요소들의 크기는 커진다(= BASE를 줄이는 효과)
		float BOTTOMBAR_RATIO_HEIGHT = 1f; // 전체 요소들의 비율과는 관계 없고, 기준 layout_FooterBar의 사이즈에 영향 없음
		float BOTTOMBAR_RATIO_WIDTH =  1f; // 전체 요소들의 비율과는 관계 없고, 기준 layout_FooterBar의 사이즈에 영향 없음

		// BOTTOMBAR_RATIO_HEIGHT,BOTTOMBAR_RATIO_WIDTH 의 수치를 동일하게 해야 기준bar인 layout_FooterBar의 비율이 변하지 않는다.
		ratio_height = getScreenHeight() * BOTTOMBAR_RATIO_WIDTH * BASE_RATIO_WIDTH / getScreenWidth() / BOTTOMBAR_RATIO_HEIGHT;
		ratio_scale_Height = ratio_height / BASE_RATIO_HEIGHT;
		ratio_width = getScreenWidth() * BOTTOMBAR_RATIO_HEIGHT * BASE_RATIO_HEIGHT / getScreenHeight() / BOTTOMBAR_RATIO_WIDTH;
		ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

		if(!isLandscape()) {
			// 배경이 세로 사용일 경우(Portrait)
			// 왼쪽 패딩은 (세로가 긴)height 를 기준으로 사이즈 산정

			// 패딩 버튼 설정
			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			// Portrait scales by height alone, so on taller screens every element grows.
			// buttonWeight collects the extra weight each scaled element gains over its base. It
			// is taken back out of the indicator paddings below.
			paramsBtnPadding.weight *= ratio_scale_Height;		// 세로 기준
			float buttonWeight = (paramsBtnPadding.weight - BASE_PADDING_WIDTH) * 2;
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			// 버튼이미지 설정
			BASE_BTN_WIDTH = 51.0f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					BASE_BTN_WIDTH = 45.0f;
				}
			}
			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			paramsBtn.weight *= ratio_scale_Height;				// 세로기준
			// The difference is taken against the reassigned base (51 or 45), not the first-pass
			// value of 50. In the 1080x2400 example: 51 becomes 63.75, adding 25.5 to buttonWeight
			// (now 35.5).
			buttonWeight = buttonWeight + (paramsBtn.weight - BASE_BTN_WIDTH)*2;
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			// 인디케이터 설정
			BASE_INDICATOR = 35f; // indicator 크기 : 10개의 합
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					BASE_INDICATOR = 31.0f;
				}
			}
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			paramIndicator.weight *= ratio_scale_Height;	//  세로 기준
			// Each of the ten indicators counts here, including hidden ones. In the example: 35
			// becomes 43.75, adding 87.5, so buttonWeight is 123.
			buttonWeight = buttonWeight + (paramIndicator.weight - BASE_INDICATOR)*10;

			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			// This count must match the (10-4) used in the padding formulas below. Changing one
			// without the other shifts the indicators off centre.
			setVisible_UserTip_Indicator(4);

			// Indicator간 패딩간격 설정
			float indicatorWeight = 110f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					indicatorWeight = 140.0f;
				}
			}
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight );
			// Each side gives back half of buttonWeight, so both paddings together absorb the
			// whole growth.
			paramsIndicatiorPadding.weight -= (buttonWeight/2);
			// GONE indicators take no space in a LinearLayout. Half of the weight of the six
			// hidden ones is added to each side to keep the visible four centred. In the example,
			// the left padding is 110 - 61.5 + 43.75*6/2 = 179.75, and the right is 180 - 61.5 +
			// 131.25 = 249.75.
			paramsIndicatiorPadding.weight += (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 왼쪽을 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);

			indicatorWeight = 180f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					indicatorWeight = 140.0f;
				}
			}
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight);
			paramsIndicatiorPadding.weight -= (buttonWeight/2);
			paramsIndicatiorPadding.weight += (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 오른쪽을 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
		}
		else {
			// 배경이 가로 사용일 경우(Landscape)

			// 패딩 버튼 설정
			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			// Because the two scales are reciprocals, the smaller one is never above 1. Landscape
			// elements therefore only stay the same or shrink, never grow.
			paramsBtnPadding.weight = paramsBtnPadding.weight * Math.min(ratio_scale_Height, ratio_scale_Width);							// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			float buttonWeight = (paramsBtnPadding.weight - BASE_PADDING_WIDTH) * 2;
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			// 버튼이미지 설정
			BASE_BTN_WIDTH = 45;
			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			paramsBtn.weight = paramsBtn.weight * Math.min(ratio_scale_Height, ratio_scale_Width);								// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			buttonWeight = buttonWeight + (paramsBtn.weight - BASE_BTN_WIDTH)*2;
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			// 인디케이터 설정
			BASE_INDICATOR = 31f; // indicator 크기 : 10개의 합
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			paramIndicator.weight = paramIndicator.weight * Math.min(ratio_scale_Height, ratio_scale_Width);						// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			// Landscape 2400x1080 example: the scale is min(0.8, 1.25) = 0.8, giving padding 16,
			// button 36 and indicator 24.8. buttonWeight is then -8 - 18 - 62 = -88, a negative
			// value that widens the indicator paddings.
			buttonWeight = buttonWeight + (paramIndicator.weight - BASE_INDICATOR)*10;

			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			setVisible_UserTip_Indicator(4);

			// Indicator간 패딩간격 설정
			float indicatorWeight = 420f;
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight );
			// Unlike portrait, one value serves both sides, so the bar stays symmetric. In the
			// example: 420 + 44 + 24.8*6/2 = 538.4.
			paramsIndicatiorPadding.weight = paramsIndicatiorPadding.weight - (buttonWeight/2);						// 가로폭 기준
			paramsIndicatiorPadding.weight = paramsIndicatiorPadding.weight + (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
		}
	}

	/**
	 * Shows the first indicatorCnt indicators and sets the rest to GONE, not INVISIBLE, so hidden
	 * ones give up their weight. The padding math above depends on this.
	 */
	private void setVisible_UserTip_Indicator(int indicatorCnt) {
		switch(indicatorCnt){
			case 1:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}
			break;
			case 2:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}
			break;
			case 3:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 4:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 5:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 6:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 7:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 8:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 9:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 10:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator10.setVisibility(View.VISIBLE);
			}break;
			// Any count outside 1..10, including 0 and negatives, hides all ten.
			default:
				m_imgView_UserTip_Indicator1.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator2.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Reads the density from the window's default display at call time.
	 */
	public int getDpi() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics (outMetrics);
		return  outMetrics.densityDpi;
	}

	/**
	 * Gives a 3 second grace period before the screen closes. Calling this again cancels the
	 * running timer and restarts the full 3 seconds, so only one timer is ever pending.
	 */
	private void startCountDown_Disconnected() {

		if(m_CountDown_Disconnected != null)
		{
			m_CountDown_Disconnected.cancel();
		}

		// Total of 3000 ms with 1000 ms ticks. Ticks are ignored; only onFinish acts.
		m_CountDown_Disconnected = new CountDownTimer(1000 * 3, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				// The result code is set before finish() so the calling activity receives it.
				setResult(Data_Constant.RETURN_CODE_FROM_SCREEN_GUID_SOCKET_DISCONNECTED);
				finish();
			}
		}.start();
	}

	/**
	 * Only interrupts the threads; the references stay set. startAllThread replaces them with new
	 * instances.
	 */
	private void stopAllThread() {

		if(m_DrawScreen_Surface!=null && m_DrawScreen_Surface.m_DrawThread != null)
		{
			if(m_DrawScreen_Surface.m_DrawThread.isAlive())
				m_DrawScreen_Surface.m_DrawThread.interrupt();
		}
		if(m_DecodingThreadVideo!=null)
		{
			if(m_DecodingThreadVideo.isAlive())
				m_DecodingThreadVideo.interrupt();
		}
		if(m_CursorThread!=null)
		{
			// No isAlive check here. Interrupting a thread that has not started or has already
			// ended has no effect in Java.
			m_CursorThread.interrupt();
		}
		stopSurfaceView();
	}

	/**
	 * A large screen drives video through the surface view's own thread. Otherwise a
	 * DecodingThreadVideo feeds the GL surface. The cursor thread starts in both cases.
	 */
	private void startAllThread() {

		Util_DebugLog.d(getClass().getName(),"[startScreenThread] start.");

		if(isLargeScreen())
		{
			Util_DebugLog.d(getClass().getName(),"[startScreenThread] isLargeScreen() == true.");
			if(m_DrawScreen_Surface!=null)
				m_DrawScreen_Surface.startVideoThread();
		}
		else
		{
			Util_DebugLog.d(getClass().getName(),"[startScreenThread] isLargeScreen() == false.");
			// If the decoding thread is still running, stop it before starting a new one.
			if (m_DecodingThreadVideo != null && m_DecodingThreadVideo.isAlive()) {
				Util_DebugLog.d(getClass().getName(),"[startScreenThread] thread is alive.");
				m_DecodingThreadVideo.stopThread();
				m_DecodingThreadVideo = new DecodingThreadVideo(m_Context, m_Service_TCP, m_GLSurfaceView);
				m_DecodingThreadVideo.start();
			} else {
				Util_DebugLog.d(getClass().getName(),"[startScreenThread] thread is dead.");
				m_DecodingThreadVideo = new DecodingThreadVideo(m_Context, m_Service_TCP, m_GLSurfaceView);
				m_DecodingThreadVideo.start();
			}
		}
		// The previous cursor thread is replaced here without an interrupt. Stopping it is left to
		// stopAllThread.
		m_CursorThread = new UpdateCursor();
		m_CursorThread.start();
	}

	/**
	 * Shows the remote screen. It chooses between a GLSurfaceView and a SurfaceView by resolution,
	 * tracks which monitor is shown, and stores that choice in preferences.
	 */
	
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
        case Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW:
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
            
        case Data_Constant.TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW:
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
            sendSetResolution(Data_Constant.TOTALSCREEN_INDEX, false);
            sendSetResolution(sendMonitorIndex, false);
        	savePrefs_dispInfo();
            return;
        }

        // Scans nine name slots and the first match wins. A preferred name that matches none of
        // them falls through to the extend monitor below.
        for (int i = 0; i < Data_Constant.MAX_MIRROR_MONITOR_CNT; i++)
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
        if(index == Data_Constant.TOTALSCREEN_INDEX)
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
    	if (m_ScreenIndex == Data_Constant.TOTALSCREEN_INDEX)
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
        if(optionTilt == Data_Constant.OPTION_TILT_ON && autoTilt == 1)
        {   
            Util_DebugLog.d(getClass().getName(), "[setOrientation] Client autoTilt On, Server autoTilt On");
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        else if(optionTilt == Data_Constant.OPTION_TILT_OFF || autoTilt == 0)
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

	/**
	 * Screen activity holding the cursor overlay, the two drawing surfaces and the disconnected and
	 * touch-info popups.
	 */

    private void setRatio_DisconnectedPopup()
    {
        getResource();

        float BASE_RATIO_WIDTH = 0;
        float BASE_RATIO_HEIGHT = 0;
        LinearLayout.LayoutParams param01;
        LinearLayout.LayoutParams param02;
        LinearLayout.LayoutParams param03;
        LinearLayout.LayoutParams param_left;
        LinearLayout.LayoutParams param_btn;
        LinearLayout.LayoutParams param_right;

        float BASE_POPUP_WIDTH = 770f;
        float BASE_IMGVIEW_WIDTH_PORTRAIT = 155f;
        float BASE_IMGVIEW_WIDTH_LANDSCAPE = 575f;

        if( !isLandscape() )
        {
            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

            // Weight sums equal the reference screen size, so each weight reads as reference
            // pixels. Portrait rows: 760 + 400 + 760 = 1920; columns: 155 + 770 + 155 = 1080.
            m_linearLayout_ErrorPopup_vertical.setWeightSum( 1920 );
            m_linearLayout_ErrorPopup_horizontal.setWeightSum( 1080 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 760f );
            m_imgView_ErrorPopup_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 400f );
            m_linearLayout_ErrorPopup_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 760f );
            m_imgView_ErrorPopup_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );

            m_btn_ErrorPopup.setLayoutParams( param02 );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );
        }
        else
        {
            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;

            // Landscape rows: 340 + 400 + 340 = 1080; columns: 575 + 770 + 575 = 1920.
            m_linearLayout_ErrorPopup_vertical.setWeightSum( 1080 );
            m_linearLayout_ErrorPopup_horizontal.setWeightSum( 1920 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 340f );
            m_imgView_ErrorPopup_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 400f );
            m_linearLayout_ErrorPopup_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 340f );
            m_imgView_ErrorPopup_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );

            m_btn_ErrorPopup.setLayoutParams( param02 );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }


        float ratio_Width = 0;
        float ratio_Height = 0;

        // Weights are in reference pixels of a 1080x1920 portrait or 1920x1080 landscape screen.
        // In landscape, ratio_scale_Height compares the screen with 16:9, e.g. 2560x1600 gives
        // 1600*16/2560 = 10 and 10/9 = 1.11, while a 16:9 screen gives exactly 1.
        ratio_Height = (getScreenHeight() * BASE_RATIO_WIDTH) / (getScreenWidth()  );
        float ratio_scale_Height = ratio_Height / BASE_RATIO_HEIGHT;        // 9 : 16, 16 : 9

        ratio_Width = (getScreenWidth() * BASE_RATIO_HEIGHT) / (getScreenHeight());
        float ratio_scale_Width = ratio_Width / BASE_RATIO_WIDTH;           // 16 : 9, 9 : 16

        // This second pass replaces the button and side weights set above; only the row weights
        // and weight sums from the first pass remain.
        if( isLandscape() )
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            // Scaling the button weight by ratio_scale_Height makes its width H*770/1080 pixels,
            // which depends only on screen height, so the button keeps its 770:400 shape on any
            // landscape screen. For 2560x1600 the weight is 770*1.11 = 855.6.
            param_btn.weight = param_btn.weight * ratio_scale_Height;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_ErrorPopup.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            // Each side gives up half of what the button gained, so left, button and right still
            // add up to the 1920 weight sum. For 2560x1600: 575 - 85.6/2 = 532.2, and 532.2*2 +
            // 855.6 = 1920. The sides stay above zero only while the button weight is under 1920.
            param_left.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_right.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }
        else
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            // In portrait the weight is divided by the scale instead, which makes the width
            // H*770/1920 pixels against a height of H*400/1920, again 770:400. For 1200x1920 the
            // scale is 1.11, the weight 693, and each side 155 + 77/2 = 193.5, summing to 1080.
            param_btn.weight = param_btn.weight / ratio_scale_Width;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_ErrorPopup.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_left.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_right.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }

        setStringSize();
    }

    private void setRatio_TouchInfoPopup()
    {
        getResource();

        float BASE_RATIO_WIDTH = 16;
        float BASE_RATIO_HEIGHT = 9;
        LinearLayout.LayoutParams param01;
        LinearLayout.LayoutParams param02;
        LinearLayout.LayoutParams param03;
        LinearLayout.LayoutParams param_left;
        LinearLayout.LayoutParams param_btn;
        LinearLayout.LayoutParams param_right;

        float BASE_POPUP_WIDTH = 770f;
        float BASE_IMGVIEW_WIDTH_PORTRAIT = 155f;
        float BASE_IMGVIEW_WIDTH_LANDSCAPE = 575f;

        if( !isLandscape() )
        {
            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

            // Portrait rows: 675 + 570 + 675 = 1920; columns: 116.5 + 847 + 116.5 = 1080.
            m_linearLayout_TouchInfo_vertical.setWeightSum( 1920 );
            m_linearLayout_TouchInfo_horizontal.setWeightSum( 1080 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 675f );
            m_imgView_TouchInfo_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 570f );
            m_linearLayout_TouchInfo_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 675f );
            m_imgView_TouchInfo_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 116.5f );
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 847f );
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 116.5f );
            m_imgView_TouchInfo_right.setLayoutParams( param_right );
        }
        else
        {
            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;

            m_linearLayout_TouchInfo_vertical.setWeightSum( 1080 );
            m_linearLayout_TouchInfo_horizontal.setWeightSum( 1920 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 255f );
            m_imgView_TouchInfo_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 570f );
            m_linearLayout_TouchInfo_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 255f );
            m_imgView_TouchInfo_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 536.5f );
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 547f );
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 536.5f );
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }

        float ratio_Width = 0;
        float ratio_Height = 0;


        // Same scaling as the disconnected popup, and it also replaces the button and side weights
        // set above with ones based on 770, 575 and 155.
        ratio_Height = (getScreenHeight() * BASE_RATIO_WIDTH) / (getScreenWidth()  );
        float ratio_scale_Height = ratio_Height / BASE_RATIO_HEIGHT;        // 9 : 16, 16 : 9

        ratio_Width = (getScreenWidth() * BASE_RATIO_HEIGHT) / (getScreenHeight());
        float ratio_scale_Width = ratio_Width / BASE_RATIO_WIDTH;           // 16 : 9, 9 : 16

        if( isLandscape() )
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            param_btn.weight = param_btn.weight * ratio_scale_Height;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_left.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_right.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }
        else
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            param_btn.weight = param_btn.weight / ratio_scale_Width;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_left.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_right.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }

        setStringSize();
    }

    /**
     * Text size is 36 px on the reference screen. If either axis is at or below reference, the
     * larger ratio is used; otherwise the smaller one. For 1280x800 landscape: max(0.667, 0.741) *
     * 36 = 26.7; for 2560x1600: min(1.333, 1.481) * 36 = 48.
     */
    private void setStringSize()
    {
        float base_StringSize = 36f;
        float currentWidth = getScreenWidth();
        float currentHeight = getScreenHeight();
        float currentStringSize = base_StringSize;

        if( isLandscape() )
        {
            float ratio_Width = currentWidth/1920f;
            float ratio_Height = currentHeight/1080f;

            if( ratio_Width <= 1 || ratio_Height <= 1  )
                currentStringSize = base_StringSize * Math.max( ratio_Height, ratio_Width );
            else
                currentStringSize = base_StringSize * Math.min( ratio_Height, ratio_Width );
        }
        else
        {
            float ratio_Width = currentWidth/1080f;
            float ratio_Height = currentHeight/1920f;

            if( ratio_Width <= 1 || ratio_Height <= 1  )
                currentStringSize = base_StringSize * Math.max( ratio_Height, ratio_Width );
            else
                currentStringSize = base_StringSize * Math.min( ratio_Height, ratio_Width );
        }

        Util_DebugLog.d( getClass().getName(), "[setStringSize] currentStringSize : " + currentStringSize );

        // Padding is truncated before multiplying, so a size of 26.7 gives a top padding of 4*26 =
        // 104, not 106.8. Both buttons are always updated, so both must be bound whichever popup
        // is shown.
        m_btn_ErrorPopup.setPadding( (int)currentStringSize , 4*(int)currentStringSize , (int)currentStringSize , (int)currentStringSize );
        // COMPLEX_UNIT_PX keeps the size in raw pixels, matching the pixel-based ratios above.
        m_btn_ErrorPopup.setTextSize( TypedValue.COMPLEX_UNIT_PX, currentStringSize );
        m_btn_TouchInfo.setPadding( (int)currentStringSize , (int)currentStringSize , (int)currentStringSize , 0 );
        m_btn_TouchInfo.setTextSize( TypedValue.COMPLEX_UNIT_PX, currentStringSize );
    }

    /**
     * Only ORIENTATION_LANDSCAPE counts; square and undefined orientations are treated as
     * portrait.
     */
    private boolean isLandscape()
    {
        Configuration config = this.getResources().getConfiguration();

        return (config.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false);
    }

    /**
     * A new Data_DeviceSpec is created on every call, and the ratio code calls this several times.
     */
    private float getScreenWidth()
    {
        Data_DeviceSpec devicespec = new Data_DeviceSpec( getApplicationContext() );

        return devicespec.getActualScreenWidth();
    }

    private float getScreenHeight()
    {
        Data_DeviceSpec devicespec = new Data_DeviceSpec( getApplicationContext() );

        return devicespec.getActualScreenHeight();
    }



    private void setCursorData(int x, int y, int type)
    {
        float offset_X = 0.00f;
        // Moves the cursor up by half a density unit; the int casts below truncate toward zero.
        float offset_Y = -0.5f * m_Dpi;

        if ( !isLargeScreen() )
        {
            if(null != this.m_GLSurfaceView)
            {
                if(null != this.m_GLSurfaceView.m_Renderer)
                {
                    // The (0, 0, 255) marker is passed through unshifted. With m_Dpi = 2 the
                    // offset would turn y into -1 and the marker would be lost.
                    if(0 == x && 0 == y && 255 == type)
                    {
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_x = x;
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_y = y;
                        m_GLSurfaceView.m_Renderer.m_cursor_type = type;
                    }
                    else
                    {
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_x = (int)( x + offset_X );
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_y = (int)( y + offset_Y );

                        m_GLSurfaceView.m_Renderer.m_cursor_type = type;
                    }

                }
                else
                    Util_DebugLog.d(getClass().getName(), "[setCursorData] m_GLSurfaceView.m_Renderer is null.");
            }
            else
                Util_DebugLog.d(getClass().getName(), "[setCursorData] m_GLSurfaceView is null.");
        }
        else
        {
            if( null != this.m_DrawScreen_Surface )
            {
                if( null != this.m_DrawScreen_Surface.m_DrawThread )
                {
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_x = x;
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_y = y;
                    // m_CurrentCursorType is updated here on the large-screen path only.
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_type = m_CurrentCursorType = type;

                    // These read back the values just stored, as floats.
                    float tmp_x = this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_x;
                    float tmp_y = this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_y;

                    float moved_x = this.m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X;
                    float moved_y = this.m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y;

                    float scaleFactor = (this.m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor * this.m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch);
                    float bmpWidth = Req_SET_RESOLUTION_Argument.width;
                    float bmpHeight = Req_SET_RESOLUTION_Argument.height;

                    // Converts the cursor position into a point relative to the scaled bitmap
                    // center. With a 1920-wide bitmap, scale 1, x = 100 and no move: -100 + 960 =
                    // 860.
                    m_LastMousePoint_X = (int)( (((tmp_x + moved_x + offset_X) * -1) * scaleFactor) + ( (bmpWidth * scaleFactor)*0.5f) );
                    m_LastMousePoint_Y = (int)( (((tmp_y + moved_y + offset_Y) * -1) * scaleFactor) + ( (bmpHeight * scaleFactor)*0.5f) );
                }
                else
                    Util_DebugLog.d(getClass().getName(), "[setCursorData] m_DrawScreen_Surface.m_DrawThread is null.");
            }
            else
                Util_DebugLog.d(getClass().getName(), "[setCursorData] m_DrawScreen_Surface is null.");
        }
    }

    private void UpdateCursorPosition(int x, int y, int type)
    {
        // (0, 0, 255) or a pointer outside the rect hides the cursor without touching its image or
        // position.
        if ((0 == x && 0 == y && 255 == type) || false == Data_Cursor.m_bInRect)
        {
            m_CursorView.setVisibility(View.GONE);
        }
        else
        {
            float scaleFactor = (get_scaleFactor()*get_scaleFactorPinch());

            float cursor_height = m_bmpCursor_beam.getHeight();

            m_Matrix_Cursor.setScale(scaleFactor, scaleFactor);

            // A display scale factor of 2 doubles the matrix on top of the zoom and pinch scale.
            if( Req_DISPLAY_INFO_Structure.scalefactor[m_ScreenIndex] == 2 )
            {
                m_Matrix_Cursor.postScale(2, 2);
            }

            m_CursorView.setImageMatrix(m_Matrix_Cursor);


            if (Data_Cursor.m_minor_type == Data_Constant.MINOR_DATA_CUR_POSITION)
            {
                UpdateCursorType(type);

                // Beam and up-arrow are pushed down by one eighth of the beam bitmap height,
                // scaled. With a 32 px bitmap, m_Dpi 1 and scale 1, y grows by 4.
                if (type == Data_Constant.LONGAN_CURSOR_TYPE_IBEAM || type == Data_Constant.LONGAN_CURSOR_TYPE_UPARROW)
                {
                    m_CursorView.scrollTo(x, (int)((float) y + (cursor_height * 0.125f) * m_Dpi * scaleFactor));
                    m_LastMousePoint_X = x;
                    m_LastMousePoint_Y = (int)((float) y + (cursor_height * 0.125f) * m_Dpi * scaleFactor);
                }
                else
                {
                    m_CursorView.scrollTo(x, y);
                    m_LastMousePoint_X = x;
                    m_LastMousePoint_Y = y;
                }
            }
            else if (Data_Cursor.m_minor_type == Data_Constant.MINOR_DATA_CURSOR_INPUT_EX)
            {
                // Minor type 7 shows the bitmap from Data_Cursor and ignores the type argument. If
                // that fails, the method returns before the view is made visible.
                try
                {
                    m_CursorView.setImageBitmap(Data_Cursor.m_Bitmap);
                }
                catch(Exception e)
                {
                    Log.e(getClass().getName(), "exception: " + e);
                    return;
                }

                m_CursorView.scrollTo(x, y);
                m_LastMousePoint_X = x;
                m_LastMousePoint_Y = y;
            }
            else
            {
                // An unknown minor type leaves visibility as it was.
                Log.e(getClass().getName(), "unknown minor_type: " + Data_Cursor.m_minor_type);
                return;
            }
            m_CursorView.setVisibility(View.VISIBLE);

        }
    }


    private void UpdateCursorType(int type)
    {
        // Running animations are stopped unless the same animated cursor is chosen again. Choosing
        // 2 or 12 again reloads the resource and starts a new drawable.
        if (Data_Constant.LONGAN_CURSOR_TYPE_APPSTARTING != type)
        {
            if(null != m_frameAni_Working)
            {
                if(m_frameAni_Working.isRunning())
                     m_frameAni_Working.stop();
            }
        }
        if (Data_Constant.LONGAN_CURSOR_TYPE_WAIT != type)
        {
            if(null != m_frameAni_Busy)
            {
                if(m_frameAni_Busy.isRunning())
                    m_frameAni_Busy.stop();
            }
        }

        switch (type)
        {
            case Data_Constant.LONGAN_CURSOR_TYPE_ARROW: // ARROW
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_IBEAM: // BEAM
                m_CursorView.setImageBitmap(m_bmpCursor_beam);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_WAIT: // BUSY
                m_CursorView.setImageResource(R.anim.cursor_busy);
                // The cast needs R.anim.cursor_busy to be an animation list; any other drawable
                // throws ClassCastException.
                m_frameAni_Busy = (AnimationDrawable) m_CursorView.getDrawable();
                m_frameAni_Busy.start();
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_CROSS: // CROSS
                m_CursorView.setImageBitmap(m_bmpCursor_cross);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_UPARROW: // UPARROW
                m_CursorView.setImageBitmap(m_bmpCursor_uparrow);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_SIZENWSE: // NWSE
                m_CursorView.setImageBitmap(m_bmpCursor_nwse);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_SIZENESW: // NESW
                m_CursorView.setImageBitmap(m_bmpCursor_nesw);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_SIZEWE: // EW
                m_CursorView.setImageBitmap(m_bmpCursor_ew);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_SIZENS: // NS
                m_CursorView.setImageBitmap(m_bmpCursor_ns);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_SIZEALL: // MOVE
                m_CursorView.setImageBitmap(m_bmpCursor_move);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_NO: // UNAVAILABLE
                m_CursorView.setImageBitmap(m_bmpCursor_unavail);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_HAND: // LINK
                m_CursorView.setImageBitmap(m_bmpCursor_link);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_APPSTARTING: // WORKING
                m_CursorView.setImageResource(R.anim.cursor_working);
                m_frameAni_Working = (AnimationDrawable) m_CursorView.getDrawable();
                m_frameAni_Working.start();
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_HELP: // HELPSEL
                m_CursorView.setImageBitmap(m_bmpCursor_helpsel);
                break;
            // Type 14, 0xff and any unknown value all fall back to the arrow bitmap.
            case Data_Constant.LONGAN_CURSOR_TYPE_OUTOFSIGHT:
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            case Data_Constant.LONGAN_CURSOR_TYPE_UNKNOWN: // NONE
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            default:
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
        }
    }

    /**
     * Major 5 with any minor maps to 101; 6.0, 6.1 and 6.2 map to 102, 103 and 104. Every other
     * pair, including 6.3, maps to 105.
     */
    private int getOSVersion(int major, int minor)
    {
        int ret = Data_Constant.OS_CODE_UNKNOWN;
        if (5 == major)
        {
            ret = Data_Constant.OS_CODE_WINXP;
        }
        else if ((6 == major) && (0 == minor))
        {
            ret = Data_Constant.OS_CODE_WINVISTA;
        }
        else if ((6 == major) && (1 == minor))
        {
            ret = Data_Constant.OS_CODE_WIN7;
        }
        else if ((6 == major) && (2 == minor))
        {
            ret = Data_Constant.OS_CODE_WIN8;
        }

        return ret;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A detector that consumes the event leaves this false. Only the super call at the end of
		// the chain sets it.
		boolean res = false;

		// The switch has only a default case, so every action, including cancel, runs the block
		// below.
		switch(event.getActionMasked())
		{
			default:
			{
				// On cancel, drop queued HID reports and send a released mouse state.
				if(event.getActionMasked() == MotionEvent.ACTION_CANCEL)
				{
					// This runs before the menu and tip check, so a cancel always resets input,
					// even while an overlay is shown. Clearing first keeps stale reports from
					// being sent ahead of the released state.
					m_Service_TCP.m_BQ_HID.clear();
					try
					{
						// Send Reset coordinate
						m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT
								(
										0,
										0,
										0,
										0,
										0
								));
					}
					catch(InterruptedException e)
					{
						e.printStackTrace();

						Util_DebugLog.d(getClass().getName(), "error : [onTouchEvent]Interrupted Exception.");
						Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchEvent]Interrupted Exception : " + e);
					}
				}

				// Processing the Touch Event only when the Mirror Menu and the User Tip are hidden.
				if(!m_bShow_MirrorMenu && !m_bShow_UserTip)
				{
					// The easter egg detector always sees the event and never consumes it.
					easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);

					// The order decides which gesture wins. Each detector sees the event only if
					// every earlier one returned false, so the three-finger tap takes priority
					// over scrolling and the rest.
					if(!(multiTouchListener_ThreeFingerTap.onTouchEvent(event)))
					{
						// With the PC's touch option on, touches go to the PC as touch reports.
						if(Req_PC_SETINFO_Structure.touch == Data_Constant.OPTION_TOUCH_ON)
							multiTouchListener_PC_TOUCH.onTouchEvent(event);
						else if(!(multiTouchListener_TwoFingerScroll.onTouchEvent(event)))
						{
							if(!(multiTouchListener_TwoFingerDoubleTap.onTouchEvent(event)))
							{
								if (!(multiTouchListener_Scroll.onTouchEvent(event)))
								{
									if (!(m_GestureDetector.onTouchEvent(event)))
									{
										// The scale detector gets only events that no earlier
										// detector consumed, and its result is not used.
										m_ScaleDetector.onTouchEvent(event);

										res = super.onTouchEvent(event);
									}
								}
							}
						}
					}
				}

				// Returns false while the menu or the tip is shown, and no detector sees the event
				// then.
				return res;
			}
		}
	}
	
	/**
	 * Sets the render offset for a point given at the current base scale. X and Y are worked out
	 * separately against the frame size in Req_SET_RESOLUTION_Argument.
	 */
	private void set_MovePointforScale(float scaleX, float scaleY)
	{
		// Both getters fall back to 1.0 when no surface is ready, so the divisions below never get
		// a zero factor from that path.
		float ScaleFactor = get_scaleFactor();
		float ScaleFactor_Pinch = get_scaleFactorPinch();

		float displayWidth = getScreenWidth();
		float displayHeight = getScreenHeight();
		float frameWidth = (float)Req_SET_RESOLUTION_Argument.width;
		float frameHeight = (float)Req_SET_RESOLUTION_Argument.height;
		
		// Padding is the blank margin on each side, in frame units. Half the display space left
		// over is divided by the combined scale. Example: display 1080, frame 800 and factors 1.2
		// and 1.0 give (1080 - 960) / 2 / 1.2 = 50. It turns negative once the scaled frame is
		// wider than the display.
		float bmpPadding_X = ((displayWidth - (frameWidth * ScaleFactor * ScaleFactor_Pinch)) / 2) / (ScaleFactor * ScaleFactor_Pinch);
		float bmpPadding_Y = ((displayHeight - (frameHeight * ScaleFactor * ScaleFactor_Pinch)) / 2) / (ScaleFactor * ScaleFactor_Pinch);

		// Only the base factor is divided out here, not the pinch factor, to reach frame
		// coordinates. Example: scaleX 600 with factor 1.5 gives 400.
		float currentBmpPointX = scaleX / ScaleFactor;
		float currentBmpPointY = scaleY / ScaleFactor;

		// Set Move Point : Move Point X 
		if((currentBmpPointX - (displayWidth / 2)) >= 0.0f &&
				(currentBmpPointX + (displayWidth / 2)) <= frameWidth)
		{
			// A display-wide window centred on the point fits inside the frame, so its left edge
			// is the point minus half the display. Example: frame 1920, display 1080 and point
			// 1000 give 460.
			float Rect_left = (currentBmpPointX) - (displayWidth / 2);

			set_movePointX((-1.0f * Rect_left) + (-1.0f * bmpPadding_X));
		}
		else if((currentBmpPointX - (displayWidth / 2)) >= 0.0f &&
				(currentBmpPointX + (displayWidth / 2)) > frameWidth)
		{
			// This reduces to frameWidth - displayWidth, which pins the window to the right edge
			// of the frame. Example: frame 1920 and display 1080 give a left edge of 840 for any
			// point past 1380.
			float Rect_left = (currentBmpPointX) -
					((currentBmpPointX + (displayWidth / 2) - frameWidth)) - (displayWidth / 2);

			set_movePointX((-1.0f * Rect_left) + (bmpPadding_X));
		}
		else
		{
			// Reached when the point lies within half a display of the frame's left edge. Only the
			// padding offset is applied.
			set_movePointX(-1.0f * bmpPadding_X);
		}

		// Set Move Point : Move Point Y 
		if(isLargeScreen())
		{
			if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY + (displayHeight / 2)) <= frameHeight)
			{
				float Rect_top = (currentBmpPointY) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (-1.0f * bmpPadding_Y));
			}
			else if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY + (displayHeight / 2)) > frameHeight)
			{
				// As on the X axis, this reduces to frameHeight - displayHeight.
				float Rect_top = currentBmpPointY - ((currentBmpPointY + (displayHeight / 2) - frameHeight)) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (bmpPadding_Y));
			}
			else
			{
				set_movePointY(-1.0f * bmpPadding_Y);
			}
		}
		else
		{
			if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY + (displayHeight / 2)) <= frameHeight)
			{
				float Rect_top = (currentBmpPointY) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (-1.0f * bmpPadding_Y));
			}
			else if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY + (displayHeight / 2)) > frameHeight)
			{
				float Rect_top = currentBmpPointY - ((currentBmpPointY + (displayHeight / 2) - frameHeight)) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (bmpPadding_Y));
			}
			else
			{
				set_movePointY(-1.0f * bmpPadding_Y);
			}
		}
	}
	
	private void updateShowDragMoveButton(float scaleFactor)
	{
		// The button shows only while the given factor is strictly above the base factor. An equal
		// factor hides it.
		if (scaleFactor > get_scaleFactor())
		{
			m_btn_DragMove.setVisibility(View.VISIBLE);
			m_btn_DragMove.setClickable(true);
			// Keeps the button drawn above the render surface.
			m_btn_DragMove.bringToFront();
		}
		else
		{
			m_btn_DragMove.setVisibility(View.GONE);
			m_btn_DragMove.setClickable(false);
		}
	}

	/**
	 * Unlike the cancel path, the queue is not cleared, so the all-zero report goes after any
	 * reports still waiting.
	 */
	private void Reset_MouseInput()
	{
		try
		{
			// Send Reset Coordinate.
			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT
					(
							0,
							0,
							0,
							0,
							0
					));
		}
		catch (InterruptedException e)
		{
			// If interrupted, the reset report is not queued and the failure is only logged.
			e.printStackTrace();

			Util_DebugLog.d(getClass().getName(), "error : [Reset_MouseInput]Interrupted Exception.");
			Util_FileLog.write("[ERROR][" + getClass().getName() + "][Reset_MouseInput]Interrupted Exception : " + e);
		}
	}

	// Method-GL : Get Data
	private float get_emptySpaceLeft()
	{
		// When width and height are both at or below HALF_MAX_BUFFERSIZE, the GL renderer is used;
		// anything larger uses the draw thread. Every getter and setter here repeats this choice,
		// so it must match the surface that was actually created, or reads fall back to defaults.
		// Position getters return 0 when the chosen surface or its worker is missing.
		float emptySpaceLeft = 0.0f;

		// Get Empty Space Left by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					emptySpaceLeft = m_GLSurfaceView.m_Renderer.m_bmpLeft;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					emptySpaceLeft = m_DrawScreen_Surface.m_DrawThread.m_bmpLeft;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_DrawScreen_Surface is null.");
			}
		}

		return emptySpaceLeft;
	}
	
	public float get_emptySpaceTop()
	{
		float emptySpaceTop = 0.0f;
		
		// Get Empty Space Top by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
		(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					emptySpaceTop = m_GLSurfaceView.m_Renderer.m_bmpTop;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if (m_DrawScreen_Surface.m_DrawThread != null)
				{
					emptySpaceTop = m_DrawScreen_Surface.m_DrawThread.m_bmpTop;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_DrawScreen_Surface is null.");
			}
		}
		
		return emptySpaceTop;
	}
	
	public float get_paddingLeft()
	{
		float matrixPadding_X = 0.0f;

		// Get Padding X by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					matrixPadding_X = m_GLSurfaceView.m_Renderer.m_bmpPadding_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					matrixPadding_X = m_DrawScreen_Surface.m_DrawThread.m_bmpPadding_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_DrawScreen_Surface is null.");
			}
		}

		return matrixPadding_X;
	}

	public float get_paddingTop()
	{
		float matrixPadding_Y = 0.0f;

		// Get Padding Y by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					matrixPadding_Y = m_GLSurfaceView.m_Renderer.m_bmpPadding_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					matrixPadding_Y = m_DrawScreen_Surface.m_DrawThread.m_bmpPadding_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_DrawScreen_Surface is null.");
			}
		}

		return matrixPadding_Y;
	}

	public float get_movePointX()
	{
		float movePointX = 0.0f;

		// Get Move Point X by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					movePointX = m_GLSurfaceView.m_Renderer.m_MovePoint_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
			Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					movePointX = m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_DrawScreen_Surface is null.");
			}
		}

		return movePointX;
	}

	public float get_movePointY()
	{
		float movePointY = 0.0f;
		
		// Get Move Point Y by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					movePointY = m_GLSurfaceView.m_Renderer.m_MovePoint_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if (m_DrawScreen_Surface.m_DrawThread != null)
				{
					movePointY = m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_DrawScreen_Surface is null.");
			}
		}
		
		return movePointY;
	}

	public float get_scaleFactor()
	{
		// Starts at 1.0, not 0, because callers divide by this value. It stays 1.0 when the
		// selected surface or its worker is missing.
		float scaleFactor = 1.0f;

		// Get Scale Factor by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					// The GL path reads this field through the class rather than the renderer
					// instance, so all renderers share one value. The instance check only decides
					// whether it is read.
					scaleFactor = Renderer_GLSurfaceView.m_ScaleFactor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					scaleFactor = m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_DrawScreen_Surface is null.");
			}
		}

		return scaleFactor;
	}

	public float get_scaleFactorPinch()
	{
		float scaleFactor = 1.0f;

		// Get Pinch Scale Factor by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					scaleFactor = Renderer_GLSurfaceView.m_ScaleFactor_Pinch;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					scaleFactor = m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_DrawScreen_Surface is null.");
			}
		}

		return scaleFactor;
	}

	// Method-GL : Set Data
	public void set_movePointX(float input_x)
	{
		// Uses the same surface choice as the getters. When the target is missing, the value is
		// dropped and only logged.
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					m_GLSurfaceView.m_Renderer.m_MovePoint_X = input_x;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X = input_x;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_DrawScreen_Surface is null.");
			}
		}
	}

	public void set_movePointY(float input_y)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					m_GLSurfaceView.m_Renderer.m_MovePoint_Y = input_y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y = input_y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_DrawScreen_Surface is null.");
			}
		}
	}

	// Method-GL : Set Data
	public void set_scaleFactor(float factor)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					// Written through the class, so this changes the value for every renderer.
					// When no renderer exists yet, nothing is written and only a log line is left.
					Renderer_GLSurfaceView.m_ScaleFactor = factor;
				}
				else
				{
			    	Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor = factor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_DrawScreen_Surface is null.");
			}
		}
	}

	public void set_scaleFactorPinch(float factor)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					Renderer_GLSurfaceView.m_ScaleFactor_Pinch = factor;
				}
				else
				{
			    	Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch = factor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_DrawScreen_Surface is null.");
			}
		}
	}
	
	
	/**
	 * The background alpha runs from 0 to 255, so 100 leaves the FPS button drawn at about 40
	 * percent opacity.
	 */
	private void getFPSResource(){
		m_btn_FPS = (Button) findViewById(R.id.ScreenView_fps_imageview);
    	((Button) findViewById(R.id.ScreenView_fps_imageview)).getBackground().setAlpha (100); //  투명도
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result = false;
		
        switch(keyCode){ 
            case KeyEvent.KEYCODE_BACK:
            	// Back has to be pressed twice within two seconds to leave. The first press only
            	// arms the flag, shows the notice and starts the timer that disarms it.
            	if(!mFlagBackbnt)
            	{
            		mFlagBackbnt = true;
        			Toast.makeText(getApplicationContext(), Data_StringTable.STRING_TABLE.get("T00287"), Toast.LENGTH_SHORT).show();
        			startCountDown_Cancel();
            	}
            	else
            	{
            		// The result code is set before finish() so that the caller receives 1301
            		// instead of the default result.
            		setResult(Data_Constant.RETURN_CODE_FROM_SCREEN_END, null);
    				this.finish();
    				// second press: still hand the key to the default handling
    				result = super.onKeyDown(keyCode, event);
            	}
            	break;
            default:
            	result = super.onKeyDown(keyCode, event);
            	break;
           }    
        return result;
	}
	
	private void startCountDown_Cancel(){
		// Any earlier timer is cancelled first, so only the newest one can clear the flag, two
		// seconds after the latest first press.
		if(m_CountDown_Cancel != null)
			m_CountDown_Cancel.cancel();
		// Only onFinish matters here. It runs 2000 ms after start, and the 500 ms ticks are
		// ignored.
		m_CountDown_Cancel = new CountDownTimer(2000, 500) //2초
		{
			public void onTick(long millisUntilFinished) {}
			public void onFinish() {
				mFlagBackbnt = false;
			}
		}.start();
	}
    
    /**
     * One page is created per monitor reported in Req_PC_SETINFO_Structure.monitorCount. Positions
     * 0 through 5 each keep their own monitor and background views in these fields.
     */
    private class ELPagerAdapter extends PagerAdapter
    {
    	private LayoutInflater m_Inflater;
    	
    	ImageView m_imgView_monitor1, m_imgView_monitor2, m_imgView_monitor3, m_imgView_monitor4, m_imgView_monitor5, m_imgView_monitor6;
    	ImageView m_imgView_background1, m_imgView_background2, m_imgView_background3, m_imgView_background4, m_imgView_background5, m_imgView_background6;
    	
    	public ELPagerAdapter(Context con)
    	{
    		m_Inflater = LayoutInflater.from(con);
    	}
    	
       	@Override
    	public int getCount(){
       		return Req_PC_SETINFO_Structure.monitorCount;
    	}
       	
       	
       	@Override
        public void finishUpdate(View container) {
        }
       	
		@Override
		public Object instantiateItem(View pager, final int position){
			
			// The page is inflated without a parent and is attached to the pager just before it is
			// returned. destroyItem detaches it again.
			View view = m_Inflater.inflate(R.layout.layout_viewpager, null);
		
			ImageView imgView_screenNum = (ImageView)view.findViewById(R.id.imageview_viewpager_main_text_screen);
			
			ImageView imgView_closeButton = (ImageView)view.findViewById(R.id.imageview_viewpager_close);

			ImageView leftPaddingView = (ImageView) view.findViewById(R.id.left_padding_viewpager_close);
			
			if(position == 0)
			{
				m_imgView_monitor1 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor1.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// A resolution request is sent only when a different monitor is tapped.
						// Tapping the current one just closes the menu.
						if(m_ScreenIndex != 0)
							sendSetResolution(0, false); // Touch 방식도 포커스 변화 대응
						
						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background1 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				// The page of the currently selected screen gets the "sel" drawable, and every
				// other page gets the "nor" drawable.
				if(m_ScreenIndex == position){
					m_imgView_monitor1.setBackgroundResource(R.drawable.btn_sel_screen1);
				}
				else{
					m_imgView_monitor1.setBackgroundResource(R.drawable.btn_nor_screen1);
				}
				
				imgView_screenNum.setBackgroundResource(R.drawable.sc1);
			}
			
			else if(position == 1)
			{
				m_imgView_monitor2 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor2.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 1)
							sendSetResolution(1, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});

				m_imgView_background2 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor2.setBackgroundResource(R.drawable.btn_sel_screen2);
				}
				else{
					m_imgView_monitor2.setBackgroundResource(R.drawable.btn_nor_screen2);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc2);
			}
			
			else if(position == 2)
			{
				m_imgView_monitor3 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor3.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 2)
							sendSetResolution(2, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background3 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor3.setBackgroundResource(R.drawable.btn_sel_screen3);
				}
				else{
					m_imgView_monitor3.setBackgroundResource(R.drawable.btn_nor_screen3);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc3);
			}
			
			else if(position == 3)
			{
				m_imgView_monitor4 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor4.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 3)
							sendSetResolution(3, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background4 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor4.setBackgroundResource(R.drawable.btn_sel_screen4);
				}
				else{
					m_imgView_monitor4.setBackgroundResource(R.drawable.btn_nor_screen4);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc4);
			}
			
			else if(position == 4)
			{
				m_imgView_monitor5 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor5.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 4)
							sendSetResolution(4, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background5 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor5.setBackgroundResource(R.drawable.btn_sel_screen5);
				}
				else{
					m_imgView_monitor5.setBackgroundResource(R.drawable.btn_nor_screen5);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc5);
			}
			
			else if(position == 5)
			{
				m_imgView_monitor6 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor6.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 5)
							sendSetResolution(5, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background6 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor6.setBackgroundResource(R.drawable.btn_sel_screen6);
				}
				else{
					m_imgView_monitor6.setBackgroundResource(R.drawable.btn_nor_screen6);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc6);

			}

			// This runs after the per-position label was set, so on the last page it replaces that
			// label with the extension image whenever an extended monitor index exists.
			if(position == Req_PC_SETINFO_Structure.monitorCount-1)
			{
				if(Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex() != -1)
					imgView_screenNum.setBackgroundResource(R.drawable.extension);
			}
				
			// This only copies the close button's pressed state onto the page background. It
			// returns false so the click listener below still receives the tap.
			imgView_closeButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e){
					switch(e.getAction()){
					case MotionEvent.ACTION_DOWN:
						if(position == 0)
							m_imgView_background1.setPressed(true);
						
						if(position == 1)
							m_imgView_background2.setPressed(true);
						
						if(position == 2)
							m_imgView_background3.setPressed(true);
						
						if(position == 3)
							m_imgView_background4.setPressed(true);
						
						if(position == 4)
							m_imgView_background5.setPressed(true);
						
						if(position == 5)
							m_imgView_background6.setPressed(true);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						if(position == 0)
							m_imgView_background1.setPressed(false);
						
						if(position == 1)
							m_imgView_background2.setPressed(false);
						
						if(position == 2)
							m_imgView_background3.setPressed(false);
						
						if(position == 3)
							m_imgView_background4.setPressed(false);
						
						if(position == 4)
							m_imgView_background5.setPressed(false);
						
						if(position == 5)
							m_imgView_background6.setPressed(false);
						break;
					}
					return false;
				}
			});
			
			imgView_closeButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Taps that arrive while the mirror menu is scrolling are ignored, so a swipe
					// does not also close the menu.
					if(!m_bMirrorMenu_Scrolling){
						showMenu_Mirror(false, -1);
						Log.d(getClass().getName(), "[pagerView.close.onClick] position : "+position);
					}
				}
			});
			
			((ViewPager)pager).addView(view);
			return view;
		}
		
		@Override
		public void destroyItem(View pager, int position, Object view){
			((ViewPager)pager).removeView((View) view);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object obj){
			return view == obj;
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader){		
		}

		@Override
		public Parcelable saveState(){
			return null;
		}
		
		@Override
		public void startUpdate(View container){		
		}
    }
    
    /**
     * Every handler maps a view point to remote coordinates the same way. It divides by pinch
     * times scale, subtracts the empty margins and, on small screens, adds the scaled vertical
     * scroll offset. For example, x = 600 at pinch 1.0 and scale 0.5 gives 1200, and a left margin
     * of 40 leaves 1160.
     */
    private class GetstureListener extends GestureDetector.SimpleOnGestureListener
	{
    	//길게 눌렀을때.
    	@Override
    	public void onLongPress(MotionEvent e) {
    		// Long-press is recorded so that the ACTION_UP of a double tap does not send its extra
    		// clicks.
    		m_isLongPress = true;
    		super.onLongPress(e);
    	}

    	//손가락으로 모니터를 누르기 전후로만 발생.
    	@Override
    	public boolean onSingleTapConfirmed(MotionEvent e) {
			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
			
			x = x - get_emptySpaceLeft();
			y = y - get_emptySpaceTop();
			
    		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
    		
    		// A negative result means the touch landed in a margin outside the mirrored screen,
    		// and nothing is sent. Nothing is sent either when the cursor was moved during this
    		// gesture. The cast to short keeps only the low 16 bits, so coordinates must stay
    		// within -32768 to 32767.
    		if(x >= 0 && y >= 0 && !m_isCursorPointMove){
				// A press (1) and then a release (0) are queued in that order. If put() is
				// interrupted, the rest of the pair is not queued and only a log entry is written.
				try {
                    //마우스 키 누름
    				m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1, 0, (short)x, (short)y));
                    //마우스 키 땜
                    m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0, 0, (short)x, (short)y));
                    
                    Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "BtnUp x : "+x+" y : "+y);
				} 
				catch (InterruptedException e1) {
					Util_DebugLog.d(getClass().getName(), "error : [onSingleTapConfirmed]Interrupted Exception.");
					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onSingleTapConfirmed]Interrupted Exception : "+e1);			
				}
			}
    		return super.onSingleTapConfirmed(e);
    	}

		public boolean onSingleTapUp(MotionEvent e){	
			return super.onSingleTapUp(e);
		}
		
		public void onShowPress(MotionEvent e){
			super.onShowPress(e);
		}
		
		public boolean onDown(MotionEvent e){
			// Both flags are reset at the start of every gesture, so they describe only the
			// current touch.
			m_isCursorPointMove = false;
			m_isLongPress = false;
			
			// The last touch point is tracked only in drag mode or while the drag button is
			// disabled.
			if (m_bIsDrag || !m_btn_DragMove.isClickable()) {
				float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
				float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
				
				x = x - get_emptySpaceLeft();
				y = y - get_emptySpaceTop();
				
				if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }

				if(x >= 0 && y >= 0){
					m_LastTouchPoint_X = x;
					m_LastTouchPoint_Y = y;
				}
			}
			
			return super.onDown(e);
		}
		
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return super.onDoubleTap(e);
		}
		
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			
			// On the second ACTION_DOWN, a press is queued and the point is remembered as the drag
			// origin.
			if(e.getAction() == MotionEvent.ACTION_DOWN){
    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			
    			x = x - get_emptySpaceLeft();
    			y = y - get_emptySpaceTop();
    			
        		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
    			
        		if(x >= 0 && y >= 0){
        			m_LastTouchPoint_X = x;
                    m_LastTouchPoint_Y = y;
                    
                    try {
    					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
    				} catch (InterruptedException e1) {
    					Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
    					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
    				}
        		}
    		}
			else if(e.getAction() == MotionEvent.ACTION_UP){
				// When the double tap was neither a long press nor a cursor move, two full press
				// and release clicks follow the press that ACTION_DOWN already queued.
				if(!m_isLongPress){	
	    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
	    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
	    			
	    			x = x - get_emptySpaceLeft();
	    			y = y - get_emptySpaceTop();
	    			
            		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
					
					if(x >= 0 && y >= 0){
						if(!m_isCursorPointMove){
							m_LastTouchPoint_X = x;
							m_LastTouchPoint_Y = y;
				        	try {
								m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
			        			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
			        			
								m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
			        			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
							} catch (InterruptedException e1) {
								Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
								Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
							}
						}
						
	    			}
				}
				
    			// On ACTION_UP a release is always queued when the point is inside the screen,
    			// even after a long press. This matches the press that was queued on ACTION_DOWN.
    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			
    			x = x - get_emptySpaceLeft();
    			y = y - get_emptySpaceTop();
    			
        		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
        		
    			if(x >= 0 && y >= 0){
                	try {
    					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
    				} catch (InterruptedException e1) {
    					Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
    					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
    				}
    			}
			}
			return super.onDoubleTapEvent(e);
		}
	}

	/**
	 * This activity holds the pinch-zoom state, the two-finger double-tap window, the cursor display
	 * thread and the user tip pager.
	 */
    
    /**
     * 
     * @classNme      : ScaleListener
     * @description   : 스마트폰의 핀치 인, 핀치 아웃 발생 시 사용되는 Scaling Event 처리
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
 
    	// 실제 Scaling 지점에서 발생하는 이벤트
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
        	// The filter compares this callback's factor with the previous callback's factor, not
        	// with 1.0. m_ScaleFactor_pre is updated before the threshold check, so a filtered
        	// step is dropped rather than carried into the next one. For example, 1.010 followed
        	// by 1.012 gives a gap of -0.002, which is skipped, and the next comparison starts
        	// from 1.012.
        	float m_ScaleFactorGap = m_ScaleFactor_pre - detector.getScaleFactor();
        	m_ScaleFactor_pre = detector.getScaleFactor();
        	if(Math.abs(m_ScaleFactorGap) < 0.005f) {
        		return false;
        	}
        	
        	// Each accepted step multiplies into the running factor, so the zoom accumulates
        	// across callbacks before the clamp.
        	m_ScaleFactor *= detector.getScaleFactor();
     
            // Don't let the object get too small or too large.
            float m_ScaleFactor_Max = 2.0f / get_scaleFactor();
            // These bounds limit the combined zoom, get_scaleFactor() * m_ScaleFactor, to at most
            // 2.0. It never goes below 1.0 when the base is at least 1, and the pinch factor never
            // goes below 1.0 when the base is smaller. Base 1.25 gives a range of 0.8 to 1.6; base
            // 0.8 gives 1.0 to 2.5.
            float m_ScaleFactor_Min = 1.0f;
            if(get_scaleFactor()>=1.0f) {
            	m_ScaleFactor_Min = 1.0f / get_scaleFactor();
            }
            // For any positive base the minimum never exceeds the maximum, so the clamp result
            // always lies inside the range.
            m_ScaleFactor = Math.max(m_ScaleFactor_Min, Math.min(m_ScaleFactor, m_ScaleFactor_Max));
     
            // 핀치팩터 값을 설정한다. 
            set_scaleFactorPinch(m_ScaleFactor);
            
            // 핀치로 확대/축소 작업 중인 경우 SingleTap, LongPressed 이벤트 발생을 차단
            if(m_isScaleStart==true) return true;
            return false;
        }
        
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
        	// The flag is raised before the mouse input is reset, so taps pending when the pinch
        	// begins are discarded.
        	m_isScaleStart = true;
        	Reset_MouseInput();
            return super.onScaleBegin(detector);
        }
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        	// 핀치 스케일링 작업이 끝났으므로 모든 입력 사항 초기화
        	m_isScaleStart = false;
        	Reset_MouseInput();
        	// The drag-move button is updated from the combined zoom, base factor times pinch
        	// factor, only once the pinch ends.
        	updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
            super.onScaleEnd(detector);
        }
    }
    
    /**
     * 
     * @classNme      : UpdateCursor
     * @description   : 커서 위치를 Display 해주는 스레드 헬퍼 
     */
    class UpdateCursor extends Thread {
    	boolean Continue;
        boolean passSendMsg = false;
    	
        public void run() {
        	try {
        		while(Thread.currentThread().isInterrupted()==false) {
	    			// Data_Cursor is read under cursorRead, and the unlock in finally means an
	    			// exception from setCursorData never leaves the lock held.
	    			m_Service_TCP.cursorRead.lock();
			    	try {
						// passSendMsg makes the hidden cursor (0, 0, type 255) be sent once when
						// the cursor leaves the rectangle, not every 10 ms. Entering the rectangle
						// again re-arms it.
						if(Data_Cursor.m_bInRect==false && passSendMsg==false) {
							passSendMsg = true;
	    					setCursorData(0, 0,255);
			    		} else if(Data_Cursor.m_bInRect==true) {
							passSendMsg = false;
	    					setCursorData(Data_Cursor.m_iX, Data_Cursor.m_iY, Data_Cursor.m_iCursorType);
			    		}
			    	} catch (Exception e) {
				    	Util_DebugLog.d(getClass().getName(), "[UpdateCursor] Exception : " + e);
					} finally {
						m_Service_TCP.cursorRead.unlock();
					}
			    	// The sleep happens outside the lock so the lock is free during the wait.
			    	// SystemClock.sleep does not throw on interrupt but keeps the interrupt flag,
			    	// so the loop condition sees it on the next pass.
			    	SystemClock.sleep(10);
	    		}
	    		
		    	// On exit the cursor is always hidden once more, whatever state the loop ended in.
		    	m_Service_TCP.cursorRead.lock();
		    	try {
			    	setCursorData(0, 0, 255);
		    	} catch (Exception e) {
			    	Util_DebugLog.d(getClass().getName(), "[UpdateCursor] Exception : " + e);
				} finally {
					m_Service_TCP.cursorRead.unlock();
				}

				Util_DebugLog.d(getClass().getName(), "[Thread:UpdateCursor] Exit Thread");
        	} catch (Exception ex) {
            	Util_DebugLog.d(getClass().getName(), "error : [Thread:UpdateCursor] Exception == " + ex);
            	Util_FileLog.write("[ERROR][" + this.getClass().getName() + "][run]Exception == " + ex);
			}
        }
    }

    /**
     *
     * @Class     : ELPagerAdapter_UserTip
     * @Method    : ELPagerAdapter_UserTip
     * @Desc      : 사용자화면 배경 Image 를 Swipe 이벤트와 함께 변경해주기 위한 Adapter 정의
     */
    private class ELPagerAdapter_UserTip extends PagerAdapter {

        private LayoutInflater m_Inflater;

        public ELPagerAdapter_UserTip(Context con) {
            m_Inflater = LayoutInflater.from(con);
        }

        @Override
        public int getCount() {
            // Positions are 0 to 3, so the switch below runs cases 1 to 4 only. Position 3, the
            // last page, shows usertip1 with red text and also fills the upper padding text.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Identity comparison works because instantiateItem returns the inflated page view
            // itself as the key.
            return v == obj;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            // The view is inflated without a parent and attached to the pager only just before it
            // is returned.
            View v = m_Inflater.inflate(R.layout.layout_usertip, null);

            LinearLayout linearLayout_UserTip_Vertical = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_vertical);
            LinearLayout linearLayout_UserTip_TextView_Horizontal = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_textview);
            ImageView imgView_UserTip_TextView_Padding_Left = (ImageView) v.findViewById(R.id.usertip_TextView_padding_left);
            TextView textView_UserTip = (TextView) v.findViewById(R.id.usertip_textview);
            ImageView imgView_UserTip_TextView_Padding_Right = (ImageView) v.findViewById(R.id.usertip_TextView_padding_right);

            TextView textView_UserTip_Padding_Up = (TextView) v.findViewById(R.id.usertip_padding_up);
            LinearLayout linearLayout_UserTip_ImageView_Horizontal = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_imageview);
            ImageView imgView_UserTip_ImageView_Padding_Left= (ImageView) v.findViewById(R.id.usertip_imgView_padding_left);
            ImageView imgView_UserTip = (ImageView) v.findViewById(R.id.usertip_imageview);
            ImageView imgView_UserTip_ImageView_Padding_Right= (ImageView) v.findViewById(R.id.usertip_imgView_padding_right);
            ImageView imgView_UserTip_Padding_Bottom = (ImageView) v.findViewById(R.id.usertip_padding_bottom);

            float BASE_RATIO_WIDTH = 9;
            float BASE_RATIO_HEIGHT = 16;

            if(!isLandscape()) {
                BASE_RATIO_WIDTH = 9;
                BASE_RATIO_HEIGHT = 16;

                // 76 + 281 + 566 + 281 = 1204, and both horizontal rows sum to 720 (50 + 620 + 50
                // and 0 + 720 + 0).
                linearLayout_UserTip_Vertical.setWeightSum(1204f);
                linearLayout_UserTip_TextView_Horizontal.setWeightSum(720f);
                linearLayout_UserTip_ImageView_Horizontal.setWeightSum(720f);

                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 620);
                textView_UserTip.setLayoutParams(params01_2);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);

                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 281);
                textView_UserTip_Padding_Up.setLayoutParams(params02);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params02);

                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params03);

                LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params03_1);
                LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                imgView_UserTip.setLayoutParams(params03_2);
                LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params03_3);
            } else {
                BASE_RATIO_WIDTH = 16;
                BASE_RATIO_HEIGHT = 9;

                linearLayout_UserTip_Vertical.setWeightSum(630f);
                linearLayout_UserTip_TextView_Horizontal.setWeightSum(1280f);
                linearLayout_UserTip_ImageView_Horizontal.setWeightSum(1280f);

                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 62.0f);
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1120);
                textView_UserTip.setLayoutParams(params01_2);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 30);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);

                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.0f);
                textView_UserTip_Padding_Up.setLayoutParams(params02);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params02);

                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params03);

                LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params03_1);
                LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                imgView_UserTip.setLayoutParams(params03_2);
                LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params03_3);
            }

            // 실제 화면 비율과 기준 비율(16:9)의 배율
            float ratio_scaleLandscape01_Height = getScreenHeight() * BASE_RATIO_WIDTH / getScreenWidth() / BASE_RATIO_HEIGHT;
            // 실제 화면 비율과 기준 비율(9:16)의 배율
            float ratio_scaleLandscape01_Width = getScreenWidth() * BASE_RATIO_HEIGHT / getScreenHeight() / BASE_RATIO_WIDTH;

            float Differ_LinearLayout = 0.0f;
            float Differ_TextView = 0.0f;
            float Differ_ImageView = 0.0f;

            // This second pass replaces every LayoutParams set by the first pass, so only these
            // weights take effect.
            if(!isLandscape()) {
                // TextView 행
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                params01.weight *= ratio_scaleLandscape01_Width;
                Differ_LinearLayout += params01.weight - 76;
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                // TextView
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 620);
                Differ_TextView += params01_2.weight - 620;
                textView_UserTip.setLayoutParams(params01_2);
                // Padding - Without Height
                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_1);


                // ImgView
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                params02.weight *= ratio_scaleLandscape01_Width;
                Differ_LinearLayout += params02.weight - 566;
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params02);
                // Padding - Up / Bottom
                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 281);
                // Each padding takes back half of the change in the two scaled rows, so the column
                // still sums to the 1204 weight sum. Each padding also gains half of
                // m_fUserTipScaleValue. For example, on a 1080x2340 screen the ratio is about
                // 0.82, the rows become 62.4 and 464.4, and each padding becomes 338.6.
                params03.weight = 281 - (Differ_LinearLayout) / 2 + (m_fUserTipScaleValue) / 2;
                imgView_UserTip_Padding_Bottom.setLayoutParams(params03);
                textView_UserTip_Padding_Up.setLayoutParams(params03);

                // Image + Padding
                LinearLayout.LayoutParams params04 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                Differ_ImageView += params04.weight - 720;
                imgView_UserTip.setLayoutParams(params04);
                LinearLayout.LayoutParams params05 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params05.weight = -1 * (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params05);
                LinearLayout.LayoutParams params06 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params06.weight = -1 * (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params06);
            } else {
                // TextView 행
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                params01.weight *= ratio_scaleLandscape01_Height;
                Differ_LinearLayout += params01.weight - 76;
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                // TextView
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1120);
                Differ_TextView += params01_2.weight - 1120;
                textView_UserTip.setLayoutParams(params01_2);
                // Padding - Without Height
                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);


                // ImgView
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                // The image row uses the smaller of the two ratios, so in landscape it shrinks for
                // either a wider or a taller screen than 16:9.
                params02.weight *= Math.min(ratio_scaleLandscape01_Height, ratio_scaleLandscape01_Width);
                Differ_LinearLayout += params02.weight - 566;
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params02);
                // Padding - Up / Bottom
                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 30);
                params03.weight = 30 - (Differ_LinearLayout) / 2;
                textView_UserTip_Padding_Up.setLayoutParams(params03);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params03);

                // Image + Padding
                LinearLayout.LayoutParams params04 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                Differ_ImageView += params04.weight - 720;
                imgView_UserTip.setLayoutParams(params04);
                LinearLayout.LayoutParams params05 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                params05.weight = 280 - (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params05);
                LinearLayout.LayoutParams params06 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                params06.weight = 280 - (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params06);
            }

            // 기준 화면크기(1920x1080)에 대한 비율로 글자크기 새로 설정
            float BASE_SCREENSIZE_WIDTH = getScreenWidth();
            float BASE_SCREENSIZE_HEIGHT = getScreenHeight();
            // 실제 화면크기에 대한 텍스트 비율 설정
            if(isLandscape()) {
                BASE_SCREENSIZE_WIDTH = 1920;
                BASE_SCREENSIZE_HEIGHT = 1080;
            } else {
                BASE_SCREENSIZE_WIDTH = 1080;
                BASE_SCREENSIZE_HEIGHT = 1920;
            }
            // The assignments above always replace the screen size with a 1920x1080 reference, in
            // the current orientation. The text is 33 px at the reference and scales by the
            // smaller ratio. For example, 1280x720 gives 22 px, and 2340x1080 stays at 33 px.
            float fRatio_width = getScreenWidth() / BASE_SCREENSIZE_WIDTH;
            float fRatio_height = getScreenHeight() / BASE_SCREENSIZE_HEIGHT;
            float fTextSize = 33.0f * Math.min(fRatio_height, fRatio_width);
            textView_UserTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);
            textView_UserTip_Padding_Up.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextSize);

            switch (position+1) {
                case 1:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip2);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00302"));
                    break;
                case 2:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip3);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00303"));
                    break;
                case 3:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip4);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00304"));
                    break;
                case 4:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip1);
                    textView_UserTip.setTextColor(Color.RED);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00301"));
                    textView_UserTip_Padding_Up.setText(Data_StringTable.STRING_TABLE.get("T00358"));
                    break;
                case 5:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip5);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00305"));
                    break;
                case 6:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip6);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00306"));
                    break;
                case 7:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip7);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00307"));
                    break;
                case 8:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip8);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00308"));
                    break;
                case 9:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip9);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00309"));
                    break;
                case 10:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip10);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00310"));
                    break;
            }

            ((ViewPager) pager).addView(v);

            return v;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * 
     * @classNme      : UncaughtExceptionHandlerClass
     * @description   : 예외가 발생 시 예외처리를 담당하는 클래스
     */
    public class UncaughtExceptionHandlerClass  implements Thread.UncaughtExceptionHandler {
    	// 예외 발생 시 로그파일에 기록하는 처리 수행
        public void uncaughtException(Thread thread, Throwable ex) {
        	// Only the stack frames are logged, one line per frame, in both the file log and the
        	// debug log.
        	StackTraceElement[] elem = ex.getStackTrace();
        	for(int i=0;i<elem.length;i++){
        		Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(),"[UncaughtException]" + elem[i]);
  	        	Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
        	}
        	// 예외 발생 여부를 Toast 메시지로 출력시켜줌
        	new Thread(){
                // Toast needs a Looper on the calling thread. The crashing thread may have none,
                // so a new thread prepares one and then loops so the toast can show.
                public void run(){
                  Looper.prepare();
                  Toast.makeText(Activity_Screen.this.getApplicationContext(), "UncaughtException!!!!", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }

            }.start();
        	// The five-second wait gives the toast time to appear before the process is killed. An
        	// interrupt only shortens the wait.
        	try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}

        	// 예외처리가 발생하면 애플리케이션을 종료시킨다.(강제종료)
        	android.os.Process.killProcess(android.os.Process.myPid());
        	System.exit(10);
            m_UncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
