/*
 * Detects three fingers that either lift, or slide more than 60 px vertically, soon after the
 * first finger landed, and then calls onThreeFingerTap. Downs record up to three pointer ids and
 * their points, and moves add each finger's movement to a running total. A finger sliding more
 * than 100 px sideways, or a fourth finger, cancels the gesture. All timing is measured from the
 * first down time stored by reset, and reset(0) marks that no gesture is pending, so the next down
 * starts fresh.
 */
package com.jalvalio.eltwomonusb;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class Detector_ThreeFingerTapGesture {
	public abstract void onThreeFingerTap();
	
	// X
	private float mLastTouchX_first;
	private float mLastTouchX_second;
	private float mLastTouchX_third;
	
	// Y
	private float mLastTouchY_first;
	private float mLastTouchY_second;
	private float mLastTouchY_third;
	
	// diff from init
	private float mPosX_first;
	private float mPosX_second;
	private float mPosX_third;
	private float mPosY_first;
	private float mPosY_second;
	private float mPosY_third;
	
	// pointer Id
	private int mFirstTouchID;
	private int mSecondTouchID;
	private int mThirdTouchID;
	
	private long mFirstDownTime = 0;
	/**
	 * Set once a third finger is down; no callback fires without it.
	 */
	private boolean mEnableTheeTouch = false;
	
	// number of fingers down
	private int mPointCnt;
	
	/**
	 * The platform tap timeout plus 500 ms, measured from the first finger's down time.
	 */
	private static final int TIMEOUT = ViewConfiguration.getTapTimeout() + 500;
	
	private void reset(long firstdowntime) {
		mFirstDownTime = firstdowntime;
		mEnableTheeTouch = false;
		mPosX_first = 0;
		mPosX_second = 0;
		mPosX_third = 0;
		
		mPosY_first = 0;
		mPosY_second = 0;
		mPosY_third = 0;
		
		mLastTouchX_first = 0;
		mLastTouchX_second = 0;
		mLastTouchX_third = 0;
		
		mLastTouchY_first = 0;
		mLastTouchY_second = 0;
		mLastTouchY_third = 0;
		
		mPointCnt = 0;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        	case MotionEvent.ACTION_DOWN: {
        		// State is only re-initialized when no gesture is pending (time 0) or the pending
        		// one has expired. Otherwise earlier fingers and displacement are kept; the first
        		// finger's moves are measured from where it lands now either way.
        		if ( mFirstDownTime == 0 || event.getEventTime() - mFirstDownTime > TIMEOUT ) {
        			// For ACTION_DOWN, getDownTime equals the time the first finger of this touch
        			// landed.
        			reset(event.getDownTime());
        			mFirstTouchID = event.getPointerId(0);
					mPointCnt = 1;
        		}
	        	mLastTouchX_first = event.getX();
				mLastTouchY_first = event.getY();
        		break;
        	}
        	case MotionEvent.ACTION_POINTER_DOWN: {
        		if ( event.getPointerCount() == 2 ) {
	        		mSecondTouchID = event.getPointerId(event.getActionIndex());
					mLastTouchX_second = event.getX(event.getActionIndex());
					mLastTouchY_second = event.getY(event.getActionIndex());
					mPointCnt = 2;
        		} else if ( event.getPointerCount() == 3) {
					mThirdTouchID = event.getPointerId(event.getActionIndex());
					mLastTouchX_third = event.getX(event.getActionIndex());
					mLastTouchY_third = event.getY(event.getActionIndex());
					mPointCnt = 3;
				} else if ( event.getPointerCount() > 3 ) {
					reset(0);
					break;
				}

        		// mPointCnt is 3 here only when the three-pointer branch just ran, so only the
        		// arrival of a third finger enables the gesture.
        		if ( mPointCnt == 3 ) {
					mEnableTheeTouch = true;
				}
        		break;
        	}
        	case MotionEvent.ACTION_MOVE: {
        		for ( int i = 0; i < event.getPointerCount(); i++ ) {
					if ( mFirstTouchID == event.getPointerId(i) ) {
						float x = event.getX(i);
						float y = event.getY(i);
						
						float dx = x - mLastTouchX_first;
						float dy = y - mLastTouchY_first;
						
						// Deltas from the previous point are summed, so the totals hold net
						// displacement since reset: moving right 30 and then left 10 leaves 20.
						mPosX_first += dx;
						mPosY_first += dy;
						
						mLastTouchX_first = x;
						mLastTouchY_first = y;
						
					} else if ( mSecondTouchID == event.getPointerId(i) ) {
						float x = event.getX(i);
						float y = event.getY(i);
						
						float dx = x - mLastTouchX_second;
						float dy = y - mLastTouchY_second;
						
						mPosX_second += dx;
						mPosY_second += dy;
						
						mLastTouchX_second = x;
						mLastTouchY_second = y;
					} else if ( mThirdTouchID == event.getPointerId(i) ) {
						float x = event.getX(i);
						float y = event.getY(i);
						
						float dx = x - mLastTouchX_third;
						float dy = y - mLastTouchY_third;
						
						mPosX_third += dx;
						mPosY_third += dy;
						
						mLastTouchX_third = x;
						mLastTouchY_third = y;
					}
				}
        		
        		// The sideways test runs first, so a finger 101 px to the side cancels even if
        		// another finger slid far enough vertically.
        		if ( Math.abs(mPosX_first) > 100 || Math.abs(mPosX_second) > 100 || Math.abs(mPosX_third) > 100 ) {
					reset(0);
					break;
				} else if ( Math.abs(mPosY_first) > 60 || Math.abs(mPosY_second) > 60 || Math.abs(mPosY_third) > 60 ) {
					// Example: three fingers that moved 70 px down and 20 px sideways within the
					// timeout fire the callback; without a third finger, or past the timeout,
					// nothing happens and the totals keep growing.
					if ( mEnableTheeTouch && event.getEventTime() - mFirstDownTime < TIMEOUT ) {
						onThreeFingerTap();
						reset(0);
					}
				}
        		
        		break;
        	}
        	
        	case MotionEvent.ACTION_UP: {
        		// A last-finger lift fires only if a third finger had joined and the lift comes
        		// within TIMEOUT of the first down; otherwise the state stays for the next
        		// ACTION_DOWN to keep or reset.
        		if ( mEnableTheeTouch && event.getEventTime() - mFirstDownTime < TIMEOUT ) {
        			onThreeFingerTap();
        			reset(0);
				}
        		break;
        	}
        }
        
		return false;
	}

}
