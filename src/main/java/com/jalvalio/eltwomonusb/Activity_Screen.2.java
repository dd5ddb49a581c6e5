package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Remote-screen view that turns touch gestures into mouse, wheel and touch packets on
 * m_Service_TCP.m_BQ_HID and shows state changes from UI-thread handlers.
 */
public class Activity_Screen extends Activity
{
    // ===========================================================
    // Fields
    // ===========================================================
	Network_Service_TCP m_Service_TCP = null;
	MakePacket_LonganPacket m_LonganPacket = null;
	
	int m_ScreenIndex = 0;
	
    float m_LastTouchPoint_X;
    float m_LastTouchPoint_Y;
    boolean m_bIsDrag;
    boolean m_isTwoFingerDoubleTap = false;
    
    // cursor control
    boolean m_isCursorPointMove = false;
    
    private float m_ScaleFactor = 1.0f;
    
    ImageView m_imgView_Background;
    
    Button m_btn_DragMove ; 
    Button m_btn_FPS = null;
	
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
        	
        	if(m_ScreenIndex == 100) {
        		strMsg = Data_StringTable.STRING_TABLE.get("T00289");
        	}
        	else {
	        	if (m_ScreenIndex == 0) {
					if(Req_SET_RESOLUTION_Argument.findExtendMonitorIndex() == 0
							&& Req_SET_RESOLUTION_Argument.extendMode != 1){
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
        	 
        	Toast message_layout = Toast.makeText(getApplicationContext(), strMsg, Toast.LENGTH_SHORT);
        	message_layout.show();
        	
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
			// 12, e.g. a total of 30 sends 30 / 12 = 2. The sample that triggers sending is not
			// added.
			if (count > 6 && Math.abs(wheelSpin) > divide_factor)
			{
				count = 0;
				wheelSpin = wheelSpin / divide_factor;
				try
				{
					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT(0, 0, 0, 0, wheelSpin));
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
					Util_FileLog.write(0, this.getClass().getName(), "Tuched x : " + m_LastTouchPoint_X + " y : " + m_LastTouchPoint_Y);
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
					t1_attr = 6;
					t2_attr = 6;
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
	
}
