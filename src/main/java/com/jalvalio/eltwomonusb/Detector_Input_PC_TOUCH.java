/*
 * Turns Android touch events into a two-slot contact report for controlling a PC by touch.
 * onTouchEvent stores each finger's pointer id, press state and position in slot 1 or slot 2, and
 * the abstract PC_TOUCH_InputData receives the whole state at once. Most reports come from a
 * repeating timer started by the first finger down, which resends the current slots about every 20
 * ms while a finger is down. One forced report is also sent when the last finger lifts.
 * ACTION_DOWN has to come first, because it clears both slots and starts the timer.
 */
package com.jalvalio.eltwomonusb;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

/*******************************************
 * 
 * Tracks up to two finger contacts and reports them
 * through PC_TOUCH_InputData, to control PC as touch.
 *
 ********************************************/
public abstract class Detector_Input_PC_TOUCH {

	/**
	 * Set to the pointer count on downs and two-finger moves, and to 1 on any lift, even while
	 * another finger stays down.
	 */
	private int m_active_contact_cnt = 0;
	
	private int m_t1_attr 			= 0;
	private int m_t1_contact_id 	= 0;
	/**
	 * The id sent to the PC is the Android pointer id plus one, so pointer 0 is sent as 1.
	 */
	private int m_t1_sendingID 		= 0;
	private short m_t1_x_pos 	= 0;
	private short m_t1_y_pos 	= 0;
	
	private int m_t2_attr 			= 0;
	private int m_t2_contact_id 	= 0;
	private int m_t2_sendingID 		= 0;
	private short m_t2_x_pos 		= 0;
	private short m_t2_y_pos 		= 0;
	
	/**
	 * True when no finger is down; timer ticks send nothing while it is set.
	 */
	private boolean m_bAllUp			= true;
	
	public abstract void PC_TOUCH_InputData(
		  int ActiveContactCnt
		, int t1_attr, int t1_contact_id, short t1_x_pos, short t1_y_pos
		, int t2_attr, int t2_contact_id, short t2_x_pos, short t2_y_pos
		, boolean bSD_Session, boolean bForced
	);
	
	public Detector_Input_PC_TOUCH() {
	}
	
	private void reset() {
		m_bAllUp			= true;
		m_active_contact_cnt = 0;
	    m_t1_attr 			= 0;
		m_t1_contact_id 	= 0;
		m_t1_sendingID 		= 0;
		m_t1_x_pos 	= 0;
		m_t1_y_pos 	= 0;
		
		m_t2_attr 			= 0;
		m_t2_contact_id 	= 0;
		m_t2_sendingID 		= 0;
		m_t2_x_pos 		= 0;
		m_t2_y_pos 		= 0;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        	case MotionEvent.ACTION_DOWN: {
        		if ( mRepeater != null ) { mRepeater.cancel(); }
        		
        		reset();
        		
        		m_bAllUp			= false;
        		
        		m_active_contact_cnt = event.getPointerCount();
				// getActionIndex is 0 for ACTION_DOWN, so slot 1 holds the first finger, and
				// getX() without an index reads that same pointer.
				m_t1_contact_id = event.getPointerId(event.getActionIndex());
				m_t1_sendingID	= m_t1_contact_id + 1;
				m_t1_attr		= Data_Constant.PC_TOUCH_PRESSED_IN;
				// The float coordinate is narrowed to short, which drops the fraction; for
				// example, 123.7 becomes 123.
				m_t1_x_pos 		= (short) event.getX();
				m_t1_y_pos 		= (short) event.getY();
				
				// From here on, the timer delivers press and move reports, not this method.
				startRepeater();
        		break;
        	}
        	case MotionEvent.ACTION_UP: {
        		m_bAllUp			= true;
        		// The timer is cancelled before the final report, so no tick follows the release.
        		if ( mRepeater != null ) { mRepeater.cancel(); }
        		
        		// The lifting pointer is checked against slot 1 first; the matching slot is marked
        		// released at the lift point, and the other slot keeps its last state.
        		if ( m_t1_contact_id == event.getPointerId(event.getActionIndex()) ) {
        			m_active_contact_cnt = 1;
        			m_t1_sendingID		= m_t1_contact_id + 1;
        			m_t1_attr			= Data_Constant.PC_TOUCH_PRESSED_OUT;
        			m_t1_x_pos 			= (short) event.getX();
        			m_t1_y_pos 			= (short) event.getY();
        		}else if(m_t2_contact_id == event.getPointerId(event.getActionIndex()) ) {
        			m_active_contact_cnt = 1;
        			m_t2_sendingID		= m_t2_contact_id + 1;
        			m_t2_attr			= Data_Constant.PC_TOUCH_PRESSED_OUT;
        			m_t2_x_pos 			= (short) event.getX();
        			m_t2_y_pos 			= (short) event.getY();
        		}
        		// This is the only direct report, sent with bForced true, unlike the timer's
        		// reports.
        		PC_TOUCH_InputData(m_active_contact_cnt
    			  , m_t1_attr, m_t1_sendingID, m_t1_x_pos, m_t1_y_pos
    			  , m_t2_attr, m_t2_sendingID, m_t2_x_pos, m_t2_y_pos
    			  , false, true
    			 );
        		
        		break;
        	}
        	case MotionEvent.ACTION_POINTER_DOWN: {
        		// Only a second finger is taken; a third or later finger is not tracked and does
        		// not change the count.
        		if ( event.getPointerCount() == 2 ) {
        			m_active_contact_cnt = event.getPointerCount();
        			
        			// The new finger takes the slot whose contact is up: slot 1 only while the
        			// held finger is in slot 2, else slot 2 (all zero after the reset in ACTION_DOWN).
        			if ( (m_t2_attr & 0x01) != 0 ) {
        				m_t1_contact_id = event.getPointerId(event.getActionIndex());
        				m_t1_sendingID	= m_t1_contact_id + 1;
        				m_t1_attr		= Data_Constant.PC_TOUCH_PRESSED_IN;
        				m_t1_x_pos 		= (short) event.getX(event.getActionIndex());
        				m_t1_y_pos 		= (short) event.getY(event.getActionIndex());
        			} else {
        				m_t2_contact_id = event.getPointerId(event.getActionIndex());
						m_t2_sendingID	= m_t2_contact_id + 1;
						m_t2_attr		= Data_Constant.PC_TOUCH_PRESSED_IN;
						m_t2_x_pos 		= (short) event.getX(event.getActionIndex());
						m_t2_y_pos 		= (short) event.getY(event.getActionIndex());
					}
        		}
        		break;
        	}
        	case MotionEvent.ACTION_POINTER_UP: {
        		// Marks the lifted finger's slot released; later timer ticks keep sending it that
        		// way, alongside the finger still down.
        		if ( m_t1_contact_id == event.getPointerId(event.getActionIndex()) ) {
        			m_active_contact_cnt = 1;
        			m_t1_sendingID		= m_t1_contact_id + 1;
        			m_t1_attr			= Data_Constant.PC_TOUCH_PRESSED_OUT;
        			m_t1_x_pos 			= (short) event.getX(event.getActionIndex());
        			m_t1_y_pos 			= (short) event.getY(event.getActionIndex());
        		}else if(m_t2_contact_id == event.getPointerId(event.getActionIndex()) ) {
        			m_active_contact_cnt = 1;
        			m_t2_sendingID		= m_t2_contact_id + 1;
        			m_t2_attr			= Data_Constant.PC_TOUCH_PRESSED_OUT;
        			m_t2_x_pos 			= (short) event.getX(event.getActionIndex());
        			m_t2_y_pos 			= (short) event.getY(event.getActionIndex());
        		}
        		break;
        	}
        	case MotionEvent.ACTION_MOVE: {
        		// Moves with more than two pointers change nothing.
        		if ( event.getPointerCount() <= 0 || event.getPointerCount() > 2 )
        			break;
        		
        		if ( event.getPointerCount() == 1 ) {
    				// With one pointer, getActionIndex is 0, so the remaining finger's id is
    				// checked against both slots.
    				if ( m_t1_contact_id == event.getPointerId(event.getActionIndex()) ) {
    					m_active_contact_cnt = 1;
            			m_t1_sendingID		= m_t1_contact_id + 1;
            			m_t1_attr			= Data_Constant.PC_TOUCH_PRESSED_IN;
            			m_t1_x_pos 			= (short) event.getX();
            			m_t1_y_pos 			= (short) event.getY();
    				} else if(m_t2_contact_id == event.getPointerId(event.getActionIndex()) ) {
    					m_active_contact_cnt = 1;
            			m_t2_sendingID		= m_t2_contact_id + 1;
            			m_t2_attr			= Data_Constant.PC_TOUCH_PRESSED_IN;
            			m_t2_x_pos 			= (short) event.getX();
            			m_t2_y_pos 			= (short) event.getY();
    				}
        		} else if ( event.getPointerCount() == 2 ) {
        			m_active_contact_cnt = event.getPointerCount();
        			
        			// Each pointer is written into the slot whose stored id it carries; a pointer
        			// that matches neither slot is skipped.
        			for(int i = 0; i < event.getPointerCount(); i++) {
        				if ( m_t1_contact_id == event.getPointerId(i) ) {
        					m_t1_sendingID		= m_t1_contact_id + 1;
                			m_t1_attr			= Data_Constant.PC_TOUCH_PRESSED_IN;
                			m_t1_x_pos 			= (short) event.getX(i);
                			m_t1_y_pos 			= (short) event.getY(i);
        				} else if(m_t2_contact_id == event.getPointerId(i) ) {
        					m_t2_sendingID		= m_t2_contact_id + 1;
                			m_t2_attr			= Data_Constant.PC_TOUCH_PRESSED_IN;
                			m_t2_x_pos 			= (short) event.getX(i);
                			m_t2_y_pos 			= (short) event.getY(i);
        				}
        			}
        		}
        		break;
        	}
        }
		
		return false;
	}
	
	
	// Resends the current contact state at a regular interval while a finger is down.
	public CountDownTimer mRepeater = null;
	
	private void startRepeater() {
		if ( mRepeater != null ) { mRepeater.cancel(); }
	    // The timer runs 100 ms with ticks about every 20 ms; onFinish posts to the Handler, which
	    // starts a fresh timer, so reports keep chaining until ACTION_DOWN or ACTION_UP cancels
	    // the current one.
	    mRepeater = new CountDownTimer(100, 20) {
	         public void onTick(long millisUntilFinished) {
	        	 if ( !m_bAllUp ) {
	        		 PC_TOUCH_InputData(m_active_contact_cnt
	    			  , m_t1_attr, m_t1_sendingID, m_t1_x_pos, m_t1_y_pos
	    			  , m_t2_attr, m_t2_sendingID, m_t2_x_pos, m_t2_y_pos
	    			  , false, false
	    			 );
	        	 }
	         }

	         public void onFinish() {
	        	 RepeaterHandler.sendEmptyMessage(0);    	 
	         }
	    };
	    
	    mRepeater.start();
	}
	
	/**
	 * Built with the default constructor, this Handler delivers on the Looper of the thread that
	 * creates the detector.
	 */
	Handler RepeaterHandler = new Handler() {
	    @Override
	    public void handleMessage (Message msg) {
	    	 startRepeater();
	    }
	};
}
