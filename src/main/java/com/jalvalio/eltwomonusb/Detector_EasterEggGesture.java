/*
 * Watches single-finger touches for a hidden combo and hands each clean lift to the subclass.
 * onTouchEvent records where a lone finger lands. It empties the combo queue whenever a second
 * finger appears or the finger strays more than 100 px on either axis from that point, and calls
 * onEasterEggForThreeFingerTap when the lift is clean. PushPositionToComboQueue sorts points into
 * a left-middle or right-middle screen zone and keeps the latest four, and IsValidCombo accepts
 * exactly left, right, left, right.
 */
package com.jalvalio.eltwomonusb;

import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class Detector_EasterEggGesture {
	/**
	 * Screen areas whose continuous events, such as "left middle and right middle",
	 * make up the easter egg combo.
	 */
	public enum ComboValueFor3FingerTabEasterEgg {
		LeftMiddle, RightMiddle;
	}
	
	/**
	 * Time of the previous pushed position; 0 means there is none yet, so the next push counts as
	 * timed out.
	 */
	private long mLastEventTime;
	private LinkedList<ComboValueFor3FingerTabEasterEgg> mComboQueueFor3FingerTabEasterEgg = new LinkedList<ComboValueFor3FingerTabEasterEgg>();
	/**
	 * Where the lone finger landed; moves are measured against this point, not against the
	 * previous move.
	 */
	private PointF mLastPoint;
	/**
	 * Set once more than one finger is seen, so the lift ending a multi-finger touch is not passed
	 * on; the next single-finger down clears it.
	 */
	private boolean mIgnoreActionUp;

	public abstract boolean onEasterEggForThreeFingerTap(MotionEvent event);
	
	public Detector_EasterEggGesture() {
		mComboQueueFor3FingerTabEasterEgg.clear();
		mLastEventTime = 0;
		mLastPoint = new PointF();
		mLastPoint.set(0.0f, 0.0f);
		mIgnoreActionUp = false;
	}
	
	public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            	if ( count == 1 ) {
            		mLastPoint.set(event.getX(), event.getY());
            		mIgnoreActionUp = false;
            	}
            // ACTION_DOWN falls through to here, but with its single pointer the test below is
            // false, so only multi-finger events flush the queue.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            	if ( count != 1 ) {
					FlushComboQueue();
					mIgnoreActionUp = true;
				}
            	break;
            
            case MotionEvent.ACTION_UP:
				if ( !mIgnoreActionUp ) {
					if (onEasterEggForThreeFingerTap(event)) {
						mLastPoint.set(0.0f, 0.0f);
					}
				}
            	break;
            
            case MotionEvent.ACTION_MOVE:
            	if ( count != 1 ) {
					FlushComboQueue();
					break;
				}

            	// Example: landing at x 300, a move to x 401 is 101 px away and clears the queue;
            	// the y test runs only when x stayed within 100.
            	if (Math.abs(mLastPoint.x - event.getX()) > 100 ) {
					FlushComboQueue();
				}else if (Math.abs(mLastPoint.y - event.getY()) > 100 ) {
					FlushComboQueue();
				}
            	break;
            default:
        }
		return false;
	}
	
	boolean IsValidCombo() {
		boolean isValid = false;
		
		// Any count other than four fails at once; PushPositionToComboQueue caps the queue at
		// four.
		if ( mComboQueueFor3FingerTabEasterEgg.size() != 4 )
			return false;
		
		Iterator<ComboValueFor3FingerTabEasterEgg> itr = mComboQueueFor3FingerTabEasterEgg.iterator();
		
		if ( itr.hasNext() && itr.next() == ComboValueFor3FingerTabEasterEgg.LeftMiddle ) {
			if ( itr.hasNext() && itr.next() == ComboValueFor3FingerTabEasterEgg.RightMiddle ) {
				if ( itr.hasNext() && itr.next() == ComboValueFor3FingerTabEasterEgg.LeftMiddle ) {
					if ( itr.hasNext() && itr.next() == ComboValueFor3FingerTabEasterEgg.RightMiddle ) {
						isValid = true;
					}
				}
				
			}
		}
		
		return isValid;
	}
	
	void PushPositionToComboQueue(float x, float y, long time) {
		// A gap of more than 2000 ms since the previous push, or no previous push at all, starts
		// the combo over before this point is added.
		if ( IsEventTimeout(time) ) {
			FlushComboQueue();
		}

		ComboValueFor3FingerTabEasterEgg combo = null;
		
		if ( IsEventFromLeftMiddle(x, y) ) {
			combo = ComboValueFor3FingerTabEasterEgg.LeftMiddle;
		} else if ( IsEventFromRightMiddle(x, y) ) {
			combo = ComboValueFor3FingerTabEasterEgg.RightMiddle;
		} else {
			// A point in neither zone breaks the sequence.
			FlushComboQueue();
			return;
		}
		mComboQueueFor3FingerTabEasterEgg.add(combo);
		// Drops the oldest entry from the head, so a longer run such as R, L, R, L, R still ends
		// as L, R, L, R.
		if( mComboQueueFor3FingerTabEasterEgg.size() > 4 ){
			mComboQueueFor3FingerTabEasterEgg.poll();
		}
	}
	
	private boolean IsEventTimeout(long time) {
		boolean res = false;
		
		if ( mLastEventTime != 0 && time - mLastEventTime <= 2000 ) {
			mLastEventTime = time;
			res = false;
		} else {
			mLastEventTime = time;
			res = true;
		}
		return res;
	}
	
	private boolean IsEventFromRightMiddle(float x, float y) {
		boolean res = false;
		
		// The zone is the right fifth of the width and a band one fifth of the height centred
		// vertically, with integer division; for 1000 x 600 that is x from 800 and y from 240 to
		// 360, edges included.
		int acceptedWidth 	= Data_DeviceSpec.m_ScreenWidth / 5;
		int acceptedHeight 	= Data_DeviceSpec.m_ScreenHeight / 5;
		
		if ( x < Data_DeviceSpec.m_ScreenWidth - acceptedWidth )
			res = false;
		else if ( y < Data_DeviceSpec.m_ScreenHeight/2 - acceptedHeight/2)
			res = false;
		else if ( y > Data_DeviceSpec.m_ScreenHeight/2 + acceptedHeight/2)
			res = false;
		else 
			res = true;
		return res;
	}

	private boolean IsEventFromLeftMiddle(float x, float y) {
		boolean res = false;
		
		int acceptedWidth 	= Data_DeviceSpec.m_ScreenWidth / 5;
		int acceptedHeight 	= Data_DeviceSpec.m_ScreenHeight / 5;
		
		// Mirrors the right zone: x up to one fifth of the width (0 to 200 on a 1000-wide screen),
		// with the same vertical band.
		if ( x > acceptedWidth )
			res = false;
		else if ( y < Data_DeviceSpec.m_ScreenHeight/2 - acceptedHeight/2)
			res = false;
		else if ( y > Data_DeviceSpec.m_ScreenHeight/2 + acceptedHeight/2)
			res = false;
		else 
			res = true;
		return res;
	}

	void FlushComboQueue() {
		mComboQueueFor3FingerTabEasterEgg.clear();	
	}
}
