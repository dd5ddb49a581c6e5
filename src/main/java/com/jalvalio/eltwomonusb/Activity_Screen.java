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
				case 2:
				// Codes 2 and 4 share one path. Any other code is only written to the debug and
				// file logs and is otherwise ignored.
				case 4:
					ProcessServiceMsg(msg);
					break;

				// Unmatched Code
				default:
					// The getClass call here names the anonymous callback class, not
					// Activity_Screen.
					Util_DebugLog.d(this.getClass().getName(), "[callback_ServiceToActivity] Unmatched Code. activityCode : " + activityCode + "   msg : " + msg);
					Util_FileLog.write(1, this.getClass().getName(), "[callback_ServiceToActivity] Unmatched Code. activityCode : " + activityCode + "   msg : " + msg);
					break;
				}
			}
	    };
	    
	    @Override
	    public void onServiceConnected(ComponentName className, IBinder service) {
	        // We've bound to LocalService, cast the IBinder and get LocalService instance
	    	m_Service_TCP = ((Network_Service_TCP.TCP_LocalBinder) service).getService();
	    	// Once the callback is registered, ProcessServiceMsg can be called for service codes 2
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
			// current portrait gives true. Moving the assignment at 385 above this check would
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

	
			   
}
