/*
 * Runs the launcher from start to finish. onCreate loads the string table, builds the views, shows
 * the saved state and binds the service. Once the binding connects, listen_USBC registers the
 * callback and opens the port. Service codes arrive on service threads and are re-posted to
 * handler_ServiceMsg, so ProcessServiceMsg changes views on the main thread. Most refusal and
 * failure codes show a state through showState and reopen the port. Success opens Activity_Screen,
 * and that screen's result code decides whether the launcher finishes or listens again.
 */
package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Launcher ("guide") screen: binds the service, listens on the USBC port, shows the connection
 * state, answers the service's group 1 messages and opens Activity_Screen once the PC program
 * has finished the initialisation exchange.
 */
public class Activity_Guide extends Activity
{
	/**
	 * Null until onServiceConnected and again after the service disconnects; listen_USBC returns
	 * early while it is null.
	 */
	Network_Service_TCP m_Service_TCP	= null;
	/**
	 * Holds what bindService returned; onDestroy unbinds only when it is true, because unbinding a
	 * connection that was never bound throws.
	 */
	boolean mBound						= false;
	Data_Preference m_DataPrefs;

	TextView m_textView_State			= null;
	Button m_btn_Info					= null;
	/**
	 * Handed to Activity_Info as "arg1"; its title button returns it, so the state shown before
	 * is shown again.
	 */
	int m_iInfoFlow						= Data_Constant.RETURN_CODE_FROM_GUID_INFO_DEFAULT;

	/**
	 * The service calls this on its own threads; the code goes on to the UI thread.
	 */
	Network_Service_TCP.ICallback_TCP mCallback_TCP = new Network_Service_TCP.ICallback_TCP() {
		@Override
		public void callback_ServiceToActivity(int activityCode, int msg) {
			// Codes meant for other activities are only logged. sendEmptyMessage carries just the
			// code, as msg.what.
			if(activityCode == Data_Constant.ACTIVITYCODE_GUIDE || activityCode == Data_Constant.ACTIVITYCODE_ALL)
				handler_ServiceMsg.sendEmptyMessage(msg);
			else
				Util_FileLog.write(Data_Constant.LOG_WARN, getClass().getName(), "[callback_ServiceToActivity] Unmatched Code. activityCode : " + activityCode + "   msg : " + msg);
		}
	};

	/**
	 * Created without a Looper, so it belongs to the thread that constructs the activity, the main
	 * thread, which is where ProcessServiceMsg then runs.
	 */
	Handler handler_ServiceMsg = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ProcessServiceMsg(msg.what);
		}
	};

	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			m_Service_TCP = ((Network_Service_TCP.TCP_LocalBinder) service).getService();
			// The port can be opened only here, because before this callback there is no service
			// object to call.
			listen_USBC();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			m_Service_TCP = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Util_DebugLog.d(getClass().getName(), "[onCreate] onCreate() is called.");

		new Data_StringTable(this).setStaticString();
		m_DataPrefs = new Data_Preference(this);

		setContentView(R.layout.activity_guide);
		m_textView_State = (TextView) findViewById(R.id.guide_state);
		m_btn_Info = (Button) findViewById(R.id.guide_info);
		m_btn_Info.setText(Data_StringTable.STRING_TABLE.get("T00406"));
		m_btn_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Activity_Guide.this, Activity_Info.class);
				intent.putExtra("arg1", m_iInfoFlow);
				startActivityForResult(intent, Data_Constant.REQUEST_CODE_VIEW_INFO);
			}
		});
		showState(m_iInfoFlow);

		// Binding is asynchronous, so listening starts in onServiceConnected rather than here;
		// BIND_AUTO_CREATE starts the service if it is not already running.
		mBound = bindService(new Intent(this, Network_Service_TCP.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A static flag on the service class that marks whether the launcher is in the foreground;
		// onPause sets it back to true.
		Network_Service_TCP.m_bGuideisOnPause = false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Network_Service_TCP.m_bGuideisOnPause = true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(mBound) {
			unbindService(connection);
			mBound = false;
		}
	}

	/**
	 * Takes the service's callback (Activity_Screen replaces it while it runs) and opens the USBC
	 * port, which is left as it is while a PC program is connected to it.
	 */
	private void listen_USBC()
	{
		if(m_Service_TCP == null)
			return;
		m_Service_TCP.registerCallback_TCP(mCallback_TCP);
		m_Service_TCP.setListen_USBC();
	}

	void ProcessServiceMsg(int code)
	{
		Util_DebugLog.d(getClass().getName(), "[ProcessServiceMsg] code : " + code);
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[ProcessServiceMsg] code : " + code);
		switch(code)
		{
		case Data_Constant.SERVICE_TO_GUIDE_USBC_CONNECTED:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00401"));
			// Only the USBC link is up at this point; the service is told to accept its other
			// sockets next.
			m_Service_TCP.Start_SocketAccepting();
			break;
		case Data_Constant.SERVICE_TO_GUIDE_SUCCESS_CONNECT:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00402"));
			// The screen's result code comes back in onActivityResult under
			// REQUEST_CODE_VIEW_SCREEN.
			startActivityForResult(new Intent(this, Activity_Screen.class), Data_Constant.REQUEST_CODE_VIEW_SCREEN);
			break;
		// Each of these three shows its own state and reopens the port, so the PC program can try
		// again.
		case Data_Constant.SERVICE_TO_GUIDE_ALREADY_CONNECTED:
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_ALREADYCONNECTED);
			listen_USBC();
			break;
		case Data_Constant.SERVICE_TO_GUIDE_NOT_SUPPORT_OS:
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_NOTSUPPORTEDOS);
			listen_USBC();
			break;
		case Data_Constant.SERVICE_TO_GUIDE_USBC_DISCONNECTED:
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_DEFAULT);
			listen_USBC();
			break;
		case Data_Constant.SERVICE_TO_ALL_USB_UNPLUGGED:
			// the service has closed every port; they open again when the cable is back
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_DEFAULT);
			break;
		case Data_Constant.SERVICE_TO_ALL_USB_PLUGGED:
			listen_USBC();
			break;
		case Data_Constant.SERVICE_TO_ALL_SCREEN_ON:
		// The launcher ignores these codes and leaves the state text as it is.
		case Data_Constant.SERVICE_TO_ALL_ADB_DISABLED:
			break;
		default:
			// 102, the protocol mismatches 131 to 133, and the resets of 1002 and 1004 to 1006
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_INITERROR);
			listen_USBC();
			break;
		}
	}

	/**
	 * Any flow not matched below, RETURN_CODE_FROM_GUID_INFO_DEFAULT included, shows T00400.
	 */
	private void showState(int flow)
	{
		// Saved before the text changes, so the Info button and Info's return can bring back the
		// same state.
		m_iInfoFlow = flow;
		switch(flow)
		{
		case Data_Constant.RETURN_CODE_FROM_GUID_INFO_ALREADYCONNECTED:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00403"));
			break;
		case Data_Constant.RETURN_CODE_FROM_GUID_INFO_NOTSUPPORTEDOS:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00404"));
			break;
		case Data_Constant.RETURN_CODE_FROM_GUID_INFO_INITERROR:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00405"));
			break;
		default:
			m_textView_State.setText(Data_StringTable.STRING_TABLE.get("T00400"));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Util_DebugLog.d(getClass().getName(), "[onActivityResult] requestCode : " + requestCode + "   resultCode : " + resultCode);
		Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[onActivityResult] requestCode : " + requestCode + "   resultCode : " + resultCode);
		if(requestCode == Data_Constant.REQUEST_CODE_VIEW_INFO)
		{
			// Info's normal end, RETURN_CODE_FROM_INFO_END, restores the saved state. Any other
			// result code is itself shown as the state; for example,
			// RETURN_CODE_FROM_GUID_INFO_NOTSUPPORTEDOS shows T00404.
			showState(resultCode == Data_Constant.RETURN_CODE_FROM_INFO_END ? m_iInfoFlow : resultCode);
		}
		else if(requestCode == Data_Constant.REQUEST_CODE_VIEW_SCREEN)
		{
			// RETURN_CODE_FROM_SCREEN_END also closes the launcher. Any other result resets the
			// text to the default state and reopens the port, which re-registers this callback as
			// well.
			if(resultCode == Data_Constant.RETURN_CODE_FROM_SCREEN_END)
			{
				finish();
				return;
			}
			showState(Data_Constant.RETURN_CODE_FROM_GUID_INFO_DEFAULT);
			listen_USBC();
		}
	}
}
