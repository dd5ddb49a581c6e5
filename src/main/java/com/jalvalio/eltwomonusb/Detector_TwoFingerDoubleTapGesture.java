/*
 * Recognises two successive two-finger taps in a stream of MotionEvents and reports the midpoint
 * of the second tap to the subclass through onTwoFingerDoubleTap. onTouchEvent is the only entry
 * point. ACTION_DOWN opens a timing window, and each ACTION_POINTER_DOWN with at most two pointers
 * counts one two-finger tap. ACTION_MOVE tracks both fingers and drops the sequence on a large
 * jump, and ACTION_UP fires the callback once two taps fall inside the window. All state lives in
 * instance fields that persist between events, so one instance should be fed the events of one
 * view in the order they arrive.
 */
package com.jalvalio.eltwomonusb;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * This class detects the TwoFingerDoubleTap Gesture.
 */
public abstract class Detector_TwoFingerDoubleTapGesture {
    /**
     * Window in milliseconds, measured from the first ACTION_DOWN, inside which both two-finger
     * taps and the final ACTION_UP must land: the system tap timeout plus 500 ms.
     */
    private final int TIMEOUT = ViewConfiguration.getTapTimeout() + 500;

    private int mFirstTouchID;
    private int mSecondTouchID;

    private long mFirstDownTime = 0;
    private boolean mSeparateTouches = false;
    /**
     * Number of two-finger touches seen in the current window; ACTION_DOWN inside the window does
     * not clear it, so the second tap adds to the first.
     */
    private byte mTwoFingerTapCount = 0;

    /**
     * Current coordinates of each finger, set at the down event and then moved by each ACTION_MOVE
     * delta, so they stay equal to the matching mLastTouch fields.
     */
    private float mPosX_first = 0;
    private float mPosY_first = 0;
    private float mPosX_second = 0;
    private float mPosY_second = 0;

    private float mLastTouchX_first = 0;
    private float mLastTouchY_first = 0;
    private float mLastTouchX_second = 0;
    private float mLastTouchY_second = 0;

    /**
     * Movement of each finger in the most recent ACTION_MOVE alone, checked against the jump
     * threshold.
     */
    private float mDiffX_first = 0;
    private float mDiffX_second = 0;
    private float mDiffY_first = 0;
    private float mDiffY_second = 0;

    /**
     * Set when the second two-finger tap is detected, so that the following
     * ACTION_POINTER_UP is also consumed.
     */
    boolean mBlockNextInput = false;

    /**
     * Starts a fresh sequence; passing 0 as downtime marks that no window is open, so the next
     * ACTION_DOWN always starts a new one.
     */
    private void reset(long downtime) {

        mFirstDownTime = downtime;
        mSeparateTouches = false;
        mTwoFingerTapCount = 0;

        mPosX_first = 0;
        mPosY_first = 0;
        mPosX_second = 0;
        mPosY_second = 0;

        mLastTouchX_first = 0;
        mLastTouchY_first = 0;
        mLastTouchX_second = 0;
        mLastTouchY_second = 0;

        mDiffX_first = 0;
        mDiffX_second = 0;
        mDiffY_first = 0;
        mDiffY_second = 0;

        mBlockNextInput = false;
    }

    /**
     * This method uses the MotionEvent from onTouchEvent and determines if it
     * is the TwoFingerDoubleTap.
     * 
     * @param ev
     *            MotionEvent from onTouchEvent
     * @return true if the MotionEvent is consumed by the TwoFingerDoubleTap.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        int j = 0;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new window starts when none is open or the old one has expired; a down inside
                // the window keeps the tap count and the first finger's ID and position from the
                // earlier tap.
                if (mFirstDownTime == 0
                        || ev.getEventTime() - mFirstDownTime > TIMEOUT) {
                    reset(ev.getDownTime());
                    mFirstTouchID = ev.getPointerId(0);
                    mLastTouchX_first = mPosX_first = ev.getX();
                    mLastTouchY_first = mPosY_first = ev.getY();
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The pointer count already includes the finger just added, so a count of 2 is the
                // second finger; a third finger resets the sequence.
                if (ev.getPointerCount() <= 2 && ev.getPointerCount() >= 1) {
                    mSecondTouchID = ev.getPointerId(ev.getActionIndex());
                    mLastTouchX_second = mPosX_second = ev
                            .getX(ev.getActionIndex());
                    mLastTouchY_second = mPosY_second = ev
                            .getY(ev.getActionIndex());
                    mTwoFingerTapCount++;
                } else {
                    reset(0);
                }

                // On the second two-finger touch inside the window the event is consumed and the
                // following ACTION_POINTER_UP is swallowed too; the callback itself waits for
                // ACTION_UP.
                if (mTwoFingerTapCount == 2
                        && ev.getEventTime() - mFirstDownTime < TIMEOUT) {
                    mBlockNextInput = true;
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:

                for (j = 0; j < ev.getPointerCount(); j++) {

                    // Fingers are matched by pointer ID rather than index, because indices can
                    // shift as fingers are added or lifted.
                    if (mFirstTouchID == ev.getPointerId(j)) {

                        float x = ev.getX(j);
                        float y = ev.getY(j);

                        mDiffX_first = x - mLastTouchX_first;
                        mDiffY_first = y - mLastTouchY_first;

                        float dx = x - mLastTouchX_first;
                        float dy = y - mLastTouchY_first;

                        mPosX_first += dx;
                        mPosY_first += dy;

                        mLastTouchX_first = x;
                        mLastTouchY_first = y;

                    } else if (mSecondTouchID == ev.getPointerId(j)) {
                        float x = ev.getX(j);
                        float y = ev.getY(j);

                        mDiffX_second = x - mLastTouchX_second;
                        mDiffY_second = y - mLastTouchY_second;

                        float dx = x - mLastTouchX_second;
                        float dy = y - mLastTouchY_second;

                        mPosX_second += dx;
                        mPosY_second += dy;

                        mLastTouchX_second = x;
                        mLastTouchY_second = y;
                    }

                }

                // A jump of 150 px or more on either axis for either finger in one event ends the
                // sequence. For example, a finger moving from x=100 to x=260 gives a delta of 160
                // and resets, while smaller drifts keep the taps valid.
                int threahold = 150;
                if (Math.abs(mDiffX_first) >= threahold
                        || Math.abs(mDiffX_second) >= threahold
                        || Math.abs(mDiffY_first) >= threahold
                        || Math.abs(mDiffY_second) >= threahold) {
                    reset(0);
                    break;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (mBlockNextInput) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Fires only when two two-finger touches were counted and this release is still
                // inside the window; after just one tap, ACTION_UP returns false and leaves the
                // state in place for the next tap.
                if (mTwoFingerTapCount == 2
                        && ev.getEventTime() - mFirstDownTime < TIMEOUT) {

                    Util_DebugLog
                            .d(getClass().getName(),
                                    "[onTouchEvent][TwoFingerDoubleTap] TwoFinger DoubleTap occured.");
                    Util_DebugLog.d(getClass().getName(),
                            "[onTouchEvent] mPosX_first  : " + mPosX_first
                                    + "       mPosY_first  : " + mPosY_first);

                    Util_DebugLog.d(getClass().getName(),
                            "[onTouchEvent] mPosX_second : " + mPosX_second
                                    + "      mPosY_second : " + mPosY_second);
                    // Reports the midpoint of the two fingers, e.g. (100, 200) and (300, 400) give
                    // (200, 300); the reset afterwards closes the window, so a further tap starts
                    // over.
                    onTwoFingerDoubleTap((mPosX_first + mPosX_second) / 2,
                            (mPosY_first + mPosY_second) / 2);
                    mTwoFingerTapCount = 0;
                    reset(0);

                    return true;
                }
                break;
            default:
                break;
        }

        return false;

    }

    /**
     * Abstract method which is called when the TwoFingerDoubleTap is done.
     * 
     * @param x
     *            X position between the two fingers
     * @param y
     *            Y position between the two fingers
     */
    public abstract void onTwoFingerDoubleTap(float x, float y);

}
