/*
 * Recognises one-finger scrolling and a quick two-finger tap that becomes a right mouse click.
 * Once a single finger leaves a 10 px dead zone around its landing point, its movement is
 * reported, negated, through onScrollPointIsMoving, and lifting the last finger calls onScrollEnd.
 * If a second finger goes down and lifts quickly with almost no movement, a delayed message is
 * posted. When that message finds no newer touch, a 500 ms timer fires onRightMouseClicked at the
 * first finger's last recorded point. The touch counters tie each posted message to the gesture
 * that created it.
 */
package com.jalvalio.eltwomonusb;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class Detector_ScrollGesture {
	public abstract void onScrollPointIsMoving(float distanceX, float distanceY);
	public abstract void onScrollEnd();
	public abstract void onRightMouseClicked(float x, float y);
	
	private float mLastTouchX_first;
	private float mLastTouchY_first;
	private float mPosX_first;
	private float mPosY_first;
	
	private float mDiffX_first, mDiffX_second;
	private float mDiffY_first, mDiffY_second;
	
	private int mFirstTouchID;
	private int mSecondTouchID;
	private long mSecondDownTime = 0;
	/**
	 * The longest time from the second finger going down to its lift that still counts as a right
	 * click: the platform tap timeout plus 100 ms.
	 */
	private static final int TIMEOUT = ViewConfiguration.getTapTimeout() + 100;
	
	boolean mIsSecondFingerTouch = false;
	boolean mIsFirstFingerTouch = false;
	/**
	 * Set when a finger beyond the second lands; it blocks both scrolling and the right click
	 * until the next ACTION_DOWN.
	 */
	boolean mError = false;
	/**
	 * Bumped on each first-finger and second-finger down and copied into the right-click message,
	 * so a touch during the delay makes the counts differ.
	 */
	int mTouchCounter_first = 0;
	int mTouchCounter_second = 0;
	CountDownTimer m_CountDown = null;
	boolean mFlagBackbnt = false;
	
	final float LIMITED_DISTANCE = 10f;

	public boolean onTouchEvent(MotionEvent event) {
		
        switch (event.getActionMasked()) {
        	case MotionEvent.ACTION_DOWN: {
        		// A new touch cancels any right click still counting down.
        		if ( m_CountDown != null ) { m_CountDown.cancel(); }
        		
        		// Set first location of first finger (finger that down first)
        		if(mTouchCounter_first == 100) mTouchCounter_first = 0;
        		if(mTouchCounter_second == 100) mTouchCounter_second = 0;
        		mDiffX_first = 0f;
        		mDiffY_first = 0f;
        		mDiffX_second = 0f;
        		mDiffY_second = 0f;
        		
        		mFirstTouchID = event.getPointerId(0);
		 		mPosX_first = mLastTouchX_first = event.getX();
				mPosY_first = mLastTouchY_first = event.getY();
				
				mIsFirstFingerTouch =  true;
				mTouchCounter_first ++;
				
				mIsSecondFingerTouch = false;
				mError = false;

				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// Only one-finger moves scroll; moves with more fingers are ignored.
				if (event.getPointerCount() != 1)
					return false;

				for (int i = 0; i < event.getPointerCount(); i++) {
					if (mFirstTouchID == event.getPointerId(i)) {
						float x = event.getX(i);
						float y = event.getY(i);

						mDiffX_first = x - mLastTouchX_first;
						mDiffY_first = y - mLastTouchY_first;
						
						//--- distance to move
						float dx = x - mLastTouchX_first;
						float dy = y - mLastTouchY_first;
						
						//--- distance from init point
						float diff_firstX = x - mPosX_first;
						float diff_firstY = y - mPosY_first;
						
						// Dead zone: nothing is reported until the finger is at least 10 px from
						// its landing point on some axis; landing at (100,100), a move to (108,95)
						// is still inside.
						if(Math.abs(diff_firstX) < LIMITED_DISTANCE && Math.abs(diff_firstY) < LIMITED_DISTANCE ) {
							return false;
						}
						
						
						
						if (event.getPointerCount() == 1 && !mError) {
							// Only every second qualifying move reports, and the last point is
							// updated only then, so each step covers both moves: from x 120
							// through 125 to 130 it reports -10.
							count ++;
							if(count >= 2) {
								count = 0;
								mLastTouchX_first = x;
								mLastTouchY_first = y;
								onScrollPointIsMoving(dx * (-1), dy * (-1));
							}
						} else {
							return false;
						}
						return true;
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				// Called on every last-finger lift, whether or not any scroll was reported.
				onScrollEnd();

				mIsFirstFingerTouch = false;
				mIsSecondFingerTouch = false;

				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				// A right click needs exactly two pointers at the lift, under 3 px of recorded
				// movement, and a lift within TIMEOUT of the second finger going down. Two-finger
				// moves are not recorded, so the first finger's way since its last point counts.
				int first = event.findPointerIndex(mFirstTouchID);
				if (first >= 0) {
					mDiffX_first = event.getX(first) - mLastTouchX_first;
					mDiffY_first = event.getY(first) - mLastTouchY_first;
				}
				if (event.getPointerCount() == 2
						&& Math.abs(mDiffX_first) < 3
						&& Math.abs(mDiffX_second) < 3
						&& Math.abs(mDiffY_first) < 3
						&& Math.abs(mDiffY_second) < 3
						&& event.getEventTime() - mSecondDownTime < TIMEOUT) {
					mIsSecondFingerTouch = false;
					
					// arg1 and arg2 snapshot the touch counters for the handler's check, and the
					// 300 ms delay leaves time for a new touch to cancel the click.
					Message msg = MouseRightClick_handler.obtainMessage();
					msg.arg1 	= mTouchCounter_first;
					msg.arg2 	= mTouchCounter_second;
					msg.what 	= 0;
					MouseRightClick_handler.sendMessageDelayed(msg, 300);
					
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
				if (event.getPointerCount() == 2) {
					for (int i = 0; i < 2; i++) {
						// Of the two pointers, the one that is not the first finger is taken as
						// the second.
						if (mFirstTouchID == event.getPointerId(i)) {
							mIsFirstFingerTouch = true;
						} else {
							mSecondTouchID = event.getPointerId(i);
							mIsSecondFingerTouch = true;
						}
					}
					mSecondDownTime = event.getEventTime();
					mTouchCounter_second ++;
				} else {
					// Any other pointer count, such as a third finger, marks the gesture as
					// failed.
					mError = true;
				}
				break;
			}
        }
        
		return false;
	}
	
	private int count = 0;
	//--- Starts the right click only if no other touch happened since the message was posted
	//	  and the second finger is no longer down.
	private Handler MouseRightClick_handler = new Handler() {
		@Override
		public void handleMessage (Message msg) {
			// Differing counters mean a new finger went down after this message was posted, so the
			// message is dropped without a log.
			if(msg.arg1 == mTouchCounter_first && msg.arg2 == mTouchCounter_second) {
				if(!mIsSecondFingerTouch && !mError) {
					startCountDown_RightClick();
				} else {
					Util_DebugLog.d(getClass().getName(), "[MouseRightClick_handler] Mouse Right Click action canceled.");
				}
			}
		}
	};
	
	private void startCountDown_RightClick() {
		if ( m_CountDown != null ) { m_CountDown.cancel(); }
		
	    // Added to the 300 ms message delay, this makes the click land about 800 ms after the
	    // lift, unless an ACTION_DOWN cancels it first.
	    m_CountDown = new CountDownTimer(500, 100) {
	         public void onTick(long millisUntilFinished) {
	         }

	         public void onFinish() {
	        	 //--- fire mouse right click
	        	 onRightMouseClicked(mLastTouchX_first, mLastTouchY_first);
	         }
	    };
	    
	    m_CountDown.start();
	}
}
