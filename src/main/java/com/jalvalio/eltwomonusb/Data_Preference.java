/*
 * Keeps the app's settings in the private SharedPreferences file "TwomonConfig" and mirrors each
 * one in a public static field, so other code can read it without a Context. The constructor loads
 * every setting into the statics through Get_AllData. Each save method commits to the file first
 * and then updates its static. The extend width and height fall back to a default chosen from the
 * screen's size in inches and pixels, and computing that default also refreshes
 * DefaultExtendWidth/Height.
 */
package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Data_Preference extends Activity{
	
	/**
	 * Every preference read and write and every screen measurement goes through this Context, so
	 * it must be non-null before any method runs.
	 */
	Context m_context;
	
	public static String Notice_Title;							// Notice 객체
	public static boolean Notice_Checked;
	/**
	 * Set as a side effect of getDefaultExtendWidth/Height, not read from the preference file.
	 */
	public static int DefaultExtendWidth;						// 기본 Screen의 해상도 정보
	public static int DefaultExtendHeight;
	public static int ExtendWidth;								// 유저가 설정한 확장 Screen 정보
	public static int ExtendHeight;
	/**
	 * -1 when no index has been saved, per getMonitorIndex.
	 */
	public static int MonitorIndex;								// Monitor의 Index
	public static String MonitorName;							// Monitor의 이름(제품명)
	public static boolean LicenseAllowed;						// 결제 여부 체크
	public static boolean ShowMenuInfo;							// Option 메뉴에 있는 추가 설명을 위해
	public static String AppVersion;							// App Version
	public static boolean IsDrag;
	public static boolean IsAutoConnect;			
	
	/**
	 * Loads all stored settings at once, so creating an instance refreshes the shared static
	 * copies from the file.
	 */
	public Data_Preference(Context parent_context) {
		m_context = parent_context;
		
		Get_AllData();
	}
	
	/**
	 * The defaults are filled in first, but getExtendWidth/Height recompute them through their
	 * default argument, so the statics end up holding the same value either way.
	 */
	private void Get_AllData() {
		
		Notice_Title = getNoticeTitle();
		Notice_Checked = getNoticeChecked();
		
		DefaultExtendWidth = getDefaultExtendWidth();
		DefaultExtendHeight = getDefaultExtendHeight();
		
		ExtendWidth = getExtendWidth();
		ExtendHeight = getExtendHeight();
		
		MonitorIndex = getMonitorIndex();
		MonitorName = getMonitorName();
		LicenseAllowed = getLicenseAllowed();
		ShowMenuInfo = getShowMenuInfo();
		
		AppVersion = getAppVersion();
		
		IsDrag = getIsDrag();
		IsAutoConnect = getIsAutoConnect();
		
		// Only the size and monitor fields are logged.
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] DefaultExtendWidth : " + DefaultExtendWidth);
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] DefaultExtendHeight : " + DefaultExtendHeight);
		
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] ExtendWidth : " + ExtendWidth);
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] ExtendHeight : " + ExtendHeight);

		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] MonitorIndex : " + MonitorIndex);
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[Get_AllData] MonitorName : " + MonitorName);
		
	}
	
	/**
	 * Like every save method here, writes one key to "TwomonConfig", commits, then updates the
	 * matching static field.
	 */
	public void saveExtendWidth(int width){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putInt("ExtendWidth", width);
		
		// commit() writes synchronously, so the file already holds the new value when the static
		// is updated below.
		mPrefEditor.commit();
		
		ExtendWidth = width;
	}

	public int getExtendWidth(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		
		// The default argument is evaluated before getInt runs, so getDefaultExtendWidth executes
		// and refreshes DefaultExtendWidth on every call, even when a width is stored; a missing
		// key returns that default.
		int width = mPref.getInt("ExtendWidth", getDefaultExtendWidth());
		
		// A stored 0 counts as unset: after saveExtendWidth(0), this returns DefaultExtendWidth,
		// which the call above has just recomputed.
		if(width == 0){
			Log.i(getClass().getName(), "[getExtendWidth] ExtendWidth : "+mPref.getInt("ExtendWidth", getDefaultExtendWidth()));
			width = DefaultExtendWidth;
		}else{
			width = mPref.getInt("ExtendWidth", getDefaultExtendWidth());
		}

		return width;
	}
	
	/**
	 * Picks a width preset from Data_Constant: LARGE when the screen measures at least
	 * SCREEN_INCHES_LIMIT inches, otherwise MEDIUM or LOW by pixel size.
	 */
	public int getDefaultExtendWidth(){
		int defaultExtendWidth;
		
		Util_GetDeviceInches getInch = new Util_GetDeviceInches();
		
		double inch = getInch.getScreenInch(m_context);
		
		int screenWidth = getInch.getActualScreenSizeWidth(m_context);
		int screenHeight = getInch.getActualScreenSizeHeight(m_context);
		
		if(inch < Data_Constant.SCREEN_INCHES_LIMIT){
			// The longer side is always tested against LIMIT_WIDTH and the shorter against
			// LIMIT_HEIGHT, so orientation doesn't matter. A 1600x2560 portrait screen takes the
			// else branch and tests 2560 and 1600, just as 2560x1600 in landscape does.
			if(screenWidth > screenHeight){
				if((screenWidth >= Data_Constant.LIMIT_WIDTH) && (screenHeight >= Data_Constant.LIMIT_HEIGHT)){
					defaultExtendWidth = Data_Constant.MEDIUM_WIDTH;
				}else{
					defaultExtendWidth = Data_Constant.LOW_WIDTH;
				}
			}
			else{
				if((screenHeight >= Data_Constant.LIMIT_WIDTH) && (screenWidth >= Data_Constant.LIMIT_HEIGHT)){
					defaultExtendWidth = Data_Constant.MEDIUM_WIDTH;
				}else{
					defaultExtendWidth = Data_Constant.LOW_WIDTH;
				}
			}
		}
		else{
			defaultExtendWidth = Data_Constant.LARGE_WIDTH;
		}
		
		Log.i(getClass().getName(), "[defaultScreenWidth] screenWidth : "+screenWidth);
		Log.i(getClass().getName(), "[defaultScreenWidth] screenHeight : "+screenHeight);
		
		// Cached in the static, which getExtendWidth returns when the stored width is 0.
		DefaultExtendWidth = defaultExtendWidth;
		
		return defaultExtendWidth;
	}
	
	public void saveExtendHeight(int height){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putInt("ExtendHeight", height);
		
		mPrefEditor.commit();
		
		ExtendHeight = height;
	}

	public int getExtendHeight(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		
		// As in getExtendWidth, the default is computed on every call, and a stored 0 falls back
		// to DefaultExtendHeight.
		int height = mPref.getInt("ExtendHeight", getDefaultExtendHeight());
		
		if(height == 0){
			Log.i(getClass().getName(), "[getExtendHeight] ExtendHeight : "+mPref.getInt("ExtendHeight", getDefaultExtendHeight()));
			height = DefaultExtendHeight;
		}else{
			height = mPref.getInt("ExtendHeight", getDefaultExtendHeight());
		}
		
		return height;
	}
	
	/**
	 * Uses the same branches as getDefaultExtendWidth with the HEIGHT presets, so for the same
	 * measurements the width and height come from the same preset tier.
	 */
	public int getDefaultExtendHeight(){
		int defaultExtendHeight;
		
		Util_GetDeviceInches getInch = new Util_GetDeviceInches();
		
		double inch = getInch.getScreenInch(m_context);
		
		int screenWidth = getInch.getActualScreenSizeWidth(m_context);
		int screenHeight = getInch.getActualScreenSizeHeight(m_context);
		
		if(inch < Data_Constant.SCREEN_INCHES_LIMIT){
			if(screenWidth > screenHeight){
				if((screenWidth >= Data_Constant.LIMIT_WIDTH) && (screenHeight >= Data_Constant.LIMIT_HEIGHT)){
					defaultExtendHeight = Data_Constant.MEDIUM_HEIGHT;
				}else{
					defaultExtendHeight = Data_Constant.LOW_HEIGHT;
				}
			}
			else{
				if((screenHeight >= Data_Constant.LIMIT_WIDTH) && (screenWidth >= Data_Constant.LIMIT_HEIGHT)){
					defaultExtendHeight = Data_Constant.MEDIUM_HEIGHT;
				}else{
					defaultExtendHeight = Data_Constant.LOW_HEIGHT;
				}
			}
		}
		else{
			defaultExtendHeight = Data_Constant.LARGE_HEIGHT;
		}
		
		Log.i(getClass().getName(), "[defaultScreenHeight] screenWidth : "+screenWidth);
		Log.i(getClass().getName(), "[defaultScreenHeight] screenHeight : "+screenHeight);
		
		DefaultExtendHeight = defaultExtendHeight;
		
		return defaultExtendHeight;
	}
	
	public void saveMonitorIndex(int monitorIndex){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putInt("MonitorIndex", monitorIndex);
		
		mPrefEditor.commit();

		MonitorIndex = monitorIndex;
	}

	public int getMonitorIndex(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		
		// -1 means no monitor index has been saved yet.
		return mPref.getInt("MonitorIndex", -1);
	}
	
	public void saveMonitorName(String monitorName){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putString("MonitorName", monitorName);
		
		mPrefEditor.commit();
		
		MonitorName = monitorName;
	}

	public String getMonitorName(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE );
		
		// Returns "unknown" when no name was saved.
		return mPref.getString("MonitorName", "unknown");
	}
	
	public boolean getNoticeChecked(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		return mPref.getBoolean("Notice_Checked", false);
	}
	
	public void saveNoticeChecked(boolean isChecked){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putBoolean("Notice_Checked", isChecked);
		
		mPrefEditor.commit();
		
		Notice_Checked = isChecked;
	}
	
	public String getNoticeTitle(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		return mPref.getString("Notice_Title", "");
	}
	
	public void saveNoticeTitle(String noticeTitle){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putString("Notice_Title", noticeTitle);
		
		mPrefEditor.commit();
		
		Notice_Title = noticeTitle;
	}
	
	public boolean getLicenseAllowed(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		// False when nothing has been saved.
		return mPref.getBoolean("LicenseAllowed", false);
	}
	
	public void saveLicenseAllowed(boolean licenseAllowed){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putBoolean("LicenseAllowed", licenseAllowed);
		
		mPrefEditor.commit();
		
		LicenseAllowed = licenseAllowed;
	}
	
	public boolean getShowMenuInfo(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		return mPref.getBoolean("ShowMenuInfo", false);
	}
	
	public void saveShowMenuInfo(boolean showMenuInfo){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putBoolean("ShowMenuInfo", showMenuInfo);
		
		mPrefEditor.commit();
		
		ShowMenuInfo = showMenuInfo;
	}
	
	public String getAppVersion(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		// Empty string when no version has been saved.
		return mPref.getString("AppVersion", "");
	}
	
	public void saveAppVersion(String appVersion){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putString("AppVersion", appVersion);
		
		mPrefEditor.commit();
		
		AppVersion = appVersion;
	}
	
	public boolean getIsDrag(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		// The key is "isDrag" with a lower-case i, unlike the field name; get and save must use
		// the same spelling for the value to round-trip.
		return mPref.getBoolean("isDrag", false);
	}
	
	public void saveIsDrag(boolean isDrag){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();
		
		mPrefEditor.putBoolean("isDrag", isDrag);
		
		mPrefEditor.commit();
		
		IsDrag = isDrag;
	}
	
	public boolean getIsAutoConnect(){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		
		// Same lower-case key spelling as saveIsAutoConnect; false when unset.
		return mPref.getBoolean("isAutoConnect", false);
	}

	public void saveIsAutoConnect(boolean isAutoConnect){
		SharedPreferences mPref = m_context.getSharedPreferences("TwomonConfig", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mPrefEditor = mPref.edit();

		mPrefEditor.putBoolean("isAutoConnect", isAutoConnect);

		mPrefEditor.commit();

		IsAutoConnect = isAutoConnect;
	}
}
