/*
 * Shows the app's version and its license text, with bar heights, text sizes and padding scaled to
 * the current screen size and orientation. onCreate loads the string table, reads a screen-flow
 * code from the intent, installs a crash handler, inflates the layout, binds and sizes views, then
 * posts a delayed message that, through two handlers and a worker thread, sets the license text on
 * the UI thread and hides the progress bar. onConfigurationChanged repeats the inflate, bind and
 * delayed-text sequence. The flow code survives instance-state saves and becomes the result code
 * of the on-screen back button, while the hardware Back key must be pressed twice within two
 * seconds. onCreate and onPause also ask the media scanner to index two log files.
 */
package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

public class Activity_Info extends Activity
{
	
	/**
	 * Bound to this activity when the instance is constructed; used for the display lookups and
	 * the version name.
	 */
	private Context m_Context							= Activity_Info.this;
	/**
	 * Comes from intent extra "arg1" (-1 if absent), is saved and restored under
	 * "currentscreenflow", and is returned as the result code by the on-screen back button.
	 */
	private int m_iCurrentScreenFlow; 

	/**
	 * Timer and flag for the two-press Back window; the flag is set on the first press and cleared
	 * by the timer's onFinish.
	 */
	private CountDownTimer m_CDT_BackBtn				= null;
	private boolean m_FlagBackbnt						= false;
	
	/**
	 * Default handler captured in onCreate before it is replaced, so onDestroy can reinstall it.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;
	
	/**
	 * These view references are looked up again by getResource after every setContentView, so they
	 * always point into the current layout.
	 */
	ImageView m_imgView_TopBar 							= null;
	Button m_btn_Back									= null;
	LinearLayout m_linearLayout_BackBtn_horizontal 		= null;
	Button m_btn_VersionTitle									= null;
	Button m_btn_VersionInfo									= null;
	Button m_btn_LicenseTitle									= null;
	ScrollView m_ScrollView_LicenseInfo					= null;
	TextView m_textView_LicenseInfo						= null;
	ProgressBar m_ProgressBar                    		= null;
	
	// CallBack

	@Override
    protected void onDestroy()
	{
		super.onDestroy();
		// Puts back the crash handler that onCreate replaced, so it no longer holds this activity.
		Thread.setDefaultUncaughtExceptionHandler(m_UncaughtExceptionHandler);
		
		Util_DebugLog.d(getClass().getName(), "[onDestroy] onDestroy()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onDestroy] onDestroy()"+ " called." );
		
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		Util_DebugLog.d(getClass().getName(), "[onPause] onPause()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onPause] onPause()"+ " called.");
		refreshCacheFile();
	}

	/**
	 * Sends one ACTION_MEDIA_SCANNER_SCAN_FILE broadcast per fixed log file name under
	 * Util_FileLog.mLogFilePath, asking the system media scanner to index those files.
	 */
	void refreshCacheFile() {
		Uri uri = Uri.fromFile(new File(Util_FileLog.mLogFilePath+"/TwomonUSBLog-01.txt"));
		getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
		uri = Uri.fromFile(new File(Util_FileLog.mLogFilePath+"/TwomonUSBLog-02.txt"));
		getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
	}

	@Override
	protected void onRestart() 
	{
		super.onRestart();
		
		Util_DebugLog.d(getClass().getName(), "[onRestart] onRestart()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onRestart] onRestart()"+ " called.");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Util_DebugLog.d(getClass().getName(), "[onResume] onResume()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onResume] onResume()"+ " called.");
		
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		Util_DebugLog.d(getClass().getName(), "[onStart] onStart()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onStart] onStart()"+ " called.");
		
	
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Util_DebugLog.d(getClass().getName(), "[onStop] onStop()"+ " called." );
		Util_FileLog.write(Data_Constant.LOG_INFO,getClass().getName(), "[onStop] onStop()"+ " called." );
		
	}	

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		Util_DebugLog.d(getClass().getName(), "[onConfigurationChanged] onConfigurationChanged()"+ " is called."+" isLandscape() : " +isLandscape());
		
		// Re-inflating replaces every view, so the fields must be rebound, the click listener
		// reattached and the license text reloaded; the progress bar is shown again until the
		// delayed handler chain hides it.
		setContentView(R.layout.activity_info);
		setUI();	
		setButtonListenter();
		
		handler_SetString.sendEmptyMessageDelayed(0, 10);
		
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);
		Util_DebugLog.d(getClass().getName(), "[onRestoreInstanceState] onRestoreInstanceState()"+ " is called." );
		
		// A restored value overrides the one read from the intent in onCreate; passing the current
		// value as the default keeps it when the key is missing.
		if(savedInstanceState != null)
		{
			//restore previous state...

			m_iCurrentScreenFlow = savedInstanceState.getInt("currentscreenflow", m_iCurrentScreenFlow);
			
		}
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		
		Util_DebugLog.d(getClass().getName(), "[onSaveInstanceState] onSaveInstanceState()"+ " is called."  );
		
		//save current state at the outState bundle...
		outState.putInt("currentscreenflow", m_iCurrentScreenFlow);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Util_DebugLog.d(getClass().getName(), "[onCreate] onCreate()"+ " is called." );
		
		// Builds Data_StringTable from this activity and calls setStaticString before any UI work
		// in this method.
		loadStringTable();
		getIntentData();
		
		// The previous handler is stored before the replacement is installed; reversing these two
		// lines would store this activity's own handler.
		m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		// Clears keep-screen-on for this window, so the display may time out while this screen is
		// open.
		getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_info);
		setUI();
		setButtonListenter();
		
		// The license text is set after a 10 ms delay on the main looper, so setUI finishes with
		// the progress bar visible before the text is filled.
		handler_SetString.sendEmptyMessageDelayed(0, 10);
		
		// Sends one screen-view hit named "InfoView" through the application's APP_TRACKER.
		Tracker t = ((ApplicationController) getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName("InfoView");
		t.send(new HitBuilders.ScreenViewBuilder().build());

		refreshCacheFile();
	}

	/**
	 * Returns -2 when there is no intent, otherwise the "arg1" extra (or -1 when that extra is
	 * missing), storing the same value in m_iCurrentScreenFlow.
	 */
	private int getIntentData()
	{
		int iRet = -2;
		
		Intent intent = getIntent();
		
		if(intent!=null)
    	{
			m_iCurrentScreenFlow = intent.getIntExtra("arg1", -1);
			
			Util_DebugLog.d(getClass().getName(), "[getIntentData] intent.getIntExtra(..., -1) : " + m_iCurrentScreenFlow );
			Util_FileLog.write(Data_Constant.LOG_ERROR,getClass().getName(), "[getIntentData] intent.getIntExtra(..., -1) : "+m_iCurrentScreenFlow);
			
			iRet = m_iCurrentScreenFlow;
			
    	}
		else
		{
			Util_DebugLog.d(getClass().getName(), "[getIntentData] intent == null." );
			Util_FileLog.write(Data_Constant.LOG_ERROR,getClass().getName(), "[getIntentData] intent == null." );
		}
		
		return iRet;
	}
	
	/**
	 * getResource must run first, because the ratio and size steps and the setText calls all
	 * dereference the view fields it assigns.
	 */
	private void setUI()
	{
		// Set resource
		getResource();
		// Set View Ratio
		setUI_Ratio();
		// Set font size
		setStringSize();
		// Set string
		m_btn_VersionTitle.setText(R.string.InfoView_Version);
		m_btn_VersionInfo.setText(GetCurrentAppVersion());
		m_btn_LicenseTitle.setText(R.string.InfoView_Lisence);
		m_ProgressBar.setVisibility(View.VISIBLE);
		m_ProgressBar.bringToFront();
		
	}
	
	/**
	 * Second link of the delayed chain: handler_SetString calls this, and it hands off to
	 * handler_SetUI at once.
	 */
	private void setStringDelayed()
	{
		handler_SetUI.sendEmptyMessage(0);
	}
	
	private void setString()
	{
		m_textView_LicenseInfo.setText(R.string.InfoView_LisenceInfo);
	}
	
	/**
	 * Does no background work: doInBackground returns null, and onPostExecute on the UI thread
	 * sets the license text and hides the progress bar.
	 */
	private class MyTask extends AsyncTask<Void, Void, String> 
	{
		@Override
        public String doInBackground(Void... args) 
        {
            return null;
        }
 
        @Override
        public void onPostExecute(String myString) 
        {
        
        	setString();
        	
        	m_ProgressBar.setVisibility(View.GONE);
        }

	}
	
	/**
	 * Built with the no-argument constructor during field initialization, so it is tied to the
	 * looper of the thread that constructs the activity, which is the main thread.
	 */
	private Handler handler_SetString = new Handler() 
	{ 
		@Override public void handleMessage(Message msg) 
		{ 
			setStringDelayed(); 
		} 
	}; 
	
	private Handler handler_SetUI = new Handler() 
	{  
		@Override
        public void handleMessage(Message msg) 
        {  
		   	// The worker thread only posts back to the TextView; View.post runs the setText and
		   	// the progress-bar change on the UI thread, where view changes must happen.
		   	new Thread(new Runnable(){  
		    	public void run()
		    	{  
		    		m_textView_LicenseInfo.post(new Runnable(){  
		    			public void run()
		    			{  
		    				m_textView_LicenseInfo.setText(R.string.InfoView_LisenceInfo);
		    				m_ProgressBar.setVisibility(View.GONE);
		            	}   
		        	});   
		    	}   
			}).start();   
		};   
    }; 
	
	/**
	 * Writes each stack frame of the crash to the file log and the debug log, shows a toast, waits
	 * five seconds and then ends the process.
	 */
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler
	{
		  @Override
		  public void uncaughtException(Thread thread, Throwable ex)
		  {
			  StackTraceElement[] elem = ex.getStackTrace();
			  
			  for(int i=0;i<elem.length;i++)
			  {
				  Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]"+ elem[i]);
				  Util_DebugLog.d(getClass().getName(), "[UncaughtException]"+ elem[i]);
			  }

			  new Thread()
			  {
				  public void run()
				  {
					  // Toast.show needs a Looper on the calling thread, so this new thread
					  // prepares one and then loops to keep it alive while the toast is shown.
					  Looper.prepare();
					  Toast.makeText(getApplicationContext(), "UncaughtException!!!!", Toast.LENGTH_LONG).show();
					  Looper.loop();
				  }
			  }.start();
			  
	    	  try 
	    	  {
				// Keeps the crashing thread alive for five seconds so the toast can appear before
				// the process is killed; an interrupt just ends the wait early.
				Thread.sleep(5000);
			  } 
	    	  catch (InterruptedException e) 
			  {
			  }

	    	  android.os.Process.killProcess(android.os.Process.myPid());
		      System.exit(10);

			  m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		  }
	}
	
	/**
	 * Both branches look up the same IDs, so the views come from whichever layout setContentView
	 * just inflated.
	 */
	private void getResource()
	{
		if(isLandscape())
		{
			m_imgView_TopBar 							= (ImageView) findViewById(R.id.InfoActivitytopBar);
			m_btn_Back									= (Button) findViewById(R.id.button_back);
			m_linearLayout_BackBtn_horizontal			= (LinearLayout) findViewById(R.id.InfoActivity_LinearLayout_horizontal_BackBtn);
			m_btn_VersionTitle							= (Button) findViewById(R.id.Version_Title);
			m_btn_VersionInfo							= (Button) findViewById(R.id.Version_Info);
			m_btn_LicenseTitle							= (Button) findViewById(R.id.License_Title);
			m_ScrollView_LicenseInfo					= (ScrollView) findViewById(R.id.License_Info);
			m_textView_LicenseInfo						= (TextView) findViewById(R.id.TextView_info_License);
			m_ProgressBar                       		= (ProgressBar)findViewById(R.id.progressbar);
		}
		else
		{
			m_imgView_TopBar 							= (ImageView) findViewById(R.id.InfoActivitytopBar);
			m_btn_Back									= (Button) findViewById(R.id.button_back);
			m_linearLayout_BackBtn_horizontal			= (LinearLayout) findViewById(R.id.InfoActivity_LinearLayout_horizontal_BackBtn);
			m_btn_VersionTitle							= (Button) findViewById(R.id.Version_Title);
			m_btn_VersionInfo							= (Button) findViewById(R.id.Version_Info);
			m_btn_LicenseTitle							= (Button) findViewById(R.id.License_Title);
			m_ScrollView_LicenseInfo					= (ScrollView) findViewById(R.id.License_Info);
			m_textView_LicenseInfo						= (TextView) findViewById(R.id.TextView_info_License);
			m_ProgressBar                       		= (ProgressBar)findViewById(R.id.progressbar);
		}
		
	}

	/**
	 * Scales the weights of the top bar (85) and the back-button row (52) by the screen's aspect
	 * relative to 16:9, so their share of the parent changes against the siblings' weights.
	 * Landscape 2400x1080: 2400*9/1080/16 = 1.25, giving weights 106.25 and 65. Portrait
	 * 1080x2400: 1080*16/2400/9 = 0.8, giving 68 and 41.6. At exactly 16:9 the factor is 1.0 in
	 * either orientation.
	 */
	private void setUI_Ratio()
	{
		float ratio_scale_Width = 0.0f;
		float ratio_scale_Height = 0.0f;

		if(isLandscape())
		{
			ratio_scale_Width = (getScreenWidth()*9) / getScreenHeight()/16;

			// s : Landscape -----------------------------------------------------------------------------------------------------------------------------
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                0, 85f);
			params01.weight = params01.weight * ratio_scale_Width;
			m_imgView_TopBar.setLayoutParams(params01);
			
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                0, 52f);
			params2.weight = params2.weight * ratio_scale_Width;
			m_linearLayout_BackBtn_horizontal.setLayoutParams(params2);
			// e : Landscape -----------------------------------------------------------------------------------------------------------------------------
		}
		else
		{
			// This height ratio is only logged; the portrait weights use ratio_scale_Width below.
			ratio_scale_Height = (getScreenHeight()*9) / getScreenWidth()/16;
			Util_DebugLog.d(getClass().getName(), "[setUI_Ratio] ratio_scale_Height : " + ratio_scale_Height);
			ratio_scale_Width = (getScreenWidth()*16) / getScreenHeight()/9;

			// s : Portrait -----------------------------------------------------------------------------------------------------------------------------
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                0, 85f);
			params01.weight = params01.weight * ratio_scale_Width;
			m_imgView_TopBar.setLayoutParams(params01);
			
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                0, 52f);
			params2.weight = params2.weight * ratio_scale_Width;
			m_linearLayout_BackBtn_horizontal.setLayoutParams(params2);
			// e : Portrait -----------------------------------------------------------------------------------------------------------------------------
		}
	}

	private String GetCurrentAppVersion()
	{
		return AppVersion_CurrentVer.getVersionName(m_Context);
	}
	
	/**
	 * Scales text sizes and padding from a 1920x1080 landscape (1080x1920 portrait) design by the
	 * smaller of the width and height ratios, so content fits both dimensions. Landscape 1280x720:
	 * both ratios are 0.667, so titles become 18.67 px, license text 14.67 px and the 31 px title
	 * padding becomes (int)20.67 = 20. Portrait 1080x2400: ratios 1.0 and 1.25, so the minimum is
	 * 1.0 and the design sizes stay unchanged.
	 */
	private void setStringSize()
	{
	
		// Get Current Width
		float currentWidth = getScreenWidth();
		float currentHeight = getScreenHeight();
		float ratio_width = 0;
		float ratio_height = 0;
		
		if(isLandscape())
		{
			ratio_width = currentWidth / 1920;
			ratio_height = currentHeight / 1080;
		}
		else  // portrait
		{
			ratio_width = currentWidth / 1080;
			ratio_height = currentHeight / 1920;
		}
		
		
		float currentTitleSize = 28f*Math.min(ratio_height, ratio_width); // 28 : designed text size
		float currentLicenseSize = 22f*Math.min(ratio_height, ratio_width); // 22 : designed text size
		
		float currentTiltePadding = 31f*Math.min(ratio_height, ratio_width); //31 : designed padding
		float currentInfoPadding_left = 17f*Math.min(ratio_height, ratio_width); //17 : designed padding
		float currentInfoPadding_right = 17f*Math.min(ratio_height, ratio_width); //17 : designed padding
		float currentInfoPadding_top = 17f*Math.min(ratio_height, ratio_width); //17 : designed padding
	
		// COMPLEX_UNIT_PX sets raw pixels, so these sizes are not scaled again by screen density
		// or the user's font scale.
		m_btn_VersionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTitleSize);
		m_btn_VersionInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTitleSize);
		m_btn_LicenseTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTitleSize);
		m_textView_LicenseInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentLicenseSize);
		
		m_btn_VersionTitle.setPadding((int)currentTiltePadding, 0, 0, 0);
		m_btn_LicenseTitle.setPadding((int)currentTiltePadding, 0, 0, 0);
		m_btn_VersionInfo.setPadding(0, 0, (int)currentInfoPadding_right, 0);
		m_textView_LicenseInfo.setPadding((int)currentInfoPadding_left, (int)currentInfoPadding_top, (int)currentInfoPadding_right, 0);

	}
	
	private boolean isLandscape()
	{
		Configuration config = getResources().getConfiguration();
		if(config.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{ 
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	/**
	 * Width in pixels of the default display, as reported by Display.getSize; the result depends
	 * on the current orientation.
	 */
	private float getScreenWidth()
	{
		float width = 0;

		Display default_display = ((WindowManager) m_Context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		Point size = new Point();
		
		default_display.getSize(size);
		width = size.x;
		

		return width;
	}

	/**
	 * Height in pixels of the default display, read the same way as getScreenWidth.
	 */
	private float getScreenHeight()
	{
		float height = 0;

		Display default_display = ((WindowManager) m_Context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		Point size = new Point();
		
		default_display.getSize(size);
		height = size.y;
		

		return height;
	}
	
	private void loadStringTable()
	{
		Data_StringTable st = new Data_StringTable(this);
		st.setStaticString();
	}
	
	private void setButtonListenter()
	{
		// The on-screen back button finishes at once, with no two-press check, and returns
		// m_iCurrentScreenFlow as the result code with no data intent.
		m_btn_Back.setOnClickListener(
				new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// 타이틀 버튼 클릭시, 이전화면으로 돌아감....
						Activity_Info.this.setResult(m_iCurrentScreenFlow, null);
							
						Activity_Info.this.finish();
					}
				}
		);
	}

/**
 * The first Back press shows the "T00287" string-table toast and opens a two-second window without
 * calling super, so it does not close the screen. A second press inside the window finishes with
 * RETURN_CODE_FROM_INFO_END. All other keys go to the default handling.
 */
@Override
public boolean onKeyDown( int keyCode, KeyEvent event )
{
	boolean result = false;

	switch( keyCode )
	{
	case KeyEvent.KEYCODE_BACK:
	{
		if(!m_FlagBackbnt)
		{
			m_FlagBackbnt = true;
			
			Toast toast = Toast.makeText(getApplicationContext(),Data_StringTable.STRING_TABLE.get("T00287"), Toast.LENGTH_SHORT); 
			toast.show();  // back  button clicked twice quickly
			
			startCountDown_BackButton();
		}
		else
		{
			setResult(Data_Constant.RETURN_CODE_FROM_INFO_END, null);
			finish();
			// finish() has already been requested, so passing the event on to super does not
			// change the result set above.
			result = super.onKeyDown( keyCode, event );
		}
	}
	break;
	default:
	{
		result = super.onKeyDown( keyCode, event );
	}
	break;
	} // switch

	return result;
}

	/**
	 * Cancels any running timer so only one window is active; after 2000 ms onFinish clears the
	 * flag, and the 500 ms ticks do nothing.
	 */
	private void startCountDown_BackButton()
    {
    	if ( m_CDT_BackBtn != null )
    	{
    		m_CDT_BackBtn.cancel();
    		m_CDT_BackBtn = null;
    	}
    	
    	m_CDT_BackBtn = new CountDownTimer( 2000, 500) 
		{
    		@Override
    		public void onTick( long millisUntilFinished )
    		{
    		}
    		
    		@Override
    		public void onFinish()
    		{
    			m_FlagBackbnt = false;
    		}
    	}.start();
    }
}
