/*
 * Turns two fingers moving vertically together into scroll callbacks: one start, a stream of
 * average vertical deltas, and an end. onTouchEvent arms tracking when exactly two pointers are
 * down and accumulates each finger's net displacement on ACTION_MOVE. It decides from those totals
 * when a scroll begins. Lifting any pointer ends tracking, and a third finger disarms it. The
 * boolean result tells the caller whether the event was used by the scroll or held back before the
 * scroll started.
 */
package com.jalvalio.eltwomonusb;

import android.view.MotionEvent;

/**
 * This class detects the TwoFingerScroll Gesture.
 */

public abstract class Detector_TwoFingerScrollGesture {
    /**
     * Net horizontal travel of either finger at or beyond this many pixels keeps a scroll from
     * starting.
     */
    private final int LIMIT_X_SCROLLCANCEL = 100;
    /**
     * Combined net vertical travel of both fingers must exceed this many pixels before a scroll
     * can start.
     */
    private final int LIMIT_Y_SCROLLSTART = 1;

    private int mFirstTouchID;
    private int mSecondTouchID;

    private float mDiffX_first_betweenTwoFinger;
    private float mDiffX_last_betweenTwoFinger;

    private float mDiffX_first = 0;
    private float mDiffY_first = 0;
    private float mDiffX_second = 0;
    private float mDiffY_second = 0;

    /**
     * Net displacement of each finger since tracking began, not screen coordinates; reset() sets
     * them back to 0.
     */
    private float mPosX_first = 0;
    private float mPosY_first = 0;
    private float mPosX_second = 0;
    private float mPosY_second = 0;
    private float mLastTouchY_first;
    private float mLastTouchY_second;
    private float mLastTouchX_first;
    private float mLastTouchX_second;

    /**
     * Stays true from onTwoFingerScrollStart until the next reset, so the start is reported once
     * per gesture.
     */
    boolean mScrollStart;

    /**
     * Set while exactly two fingers are on the screen.
     */

    boolean mEnableTwoTouch;

    private void reset() {

        mLastTouchX_first = 0;
        mLastTouchY_first = 0;
        mLastTouchY_second = 0;
        mLastTouchX_second = 0;
        mDiffX_first_betweenTwoFinger = 0;
        mDiffX_last_betweenTwoFinger = 0;

        mDiffX_first = 0;
        mDiffY_first = 0;
        mDiffX_second = 0;
        mDiffY_second = 0;

        mPosX_first = 0;
        mPosY_first = 0;
        mPosX_second = 0;
        mPosY_second = 0;

        mEnableTwoTouch = false;
        mScrollStart = false;

    }

    /**
     * This method uses the MotionEvent from onTouchEvent and determines if it
     * is the TwoFingerScroll.
     * 
     * @param ev
     *            MotionEvent from onTouchEvent
     * @return true if the MotionEvent is consumed by the TwoFingerScroll.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean ret = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new first touch clears whatever state the previous gesture left behind.
                reset();

                mFirstTouchID = ev.getPointerId(0);

                mLastTouchX_first = ev.getX();
                mLastTouchY_first = ev.getY();

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // getPointerCount already includes the new finger, so 2 means this is the second
                // finger; with more than two, reset() clears mEnableTwoTouch and later moves are
                // ignored.
                if (ev.getPointerCount() == 2) {
                    mSecondTouchID = ev.getPointerId(ev.getActionIndex());
                    mLastTouchX_second = ev.getX(ev.getActionIndex());
                    mLastTouchY_second = ev.getY(ev.getActionIndex());
                    mDiffX_first_betweenTwoFinger = mLastTouchX_first
                            - mLastTouchX_second;

                    mEnableTwoTouch = true;
                } else if (ev.getPointerCount() > 2) {
                    reset();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mEnableTwoTouch) {

                    // The start test runs before this event's deltas are read, so it uses totals
                    // and deltas from earlier moves, and the first move after arming never starts
                    // a scroll. The product test needs both fingers' last vertical deltas to share
                    // a sign: for example, 3 and 5 give 15 and pass, while 3 and -5 give -15 and
                    // fail.
                    if (!mScrollStart && Math.abs(mPosX_first) < LIMIT_X_SCROLLCANCEL
                            && Math.abs(mPosX_second) < LIMIT_X_SCROLLCANCEL
                            && Math.abs(mPosY_first) + Math.abs(mPosY_second) > LIMIT_Y_SCROLLSTART
                            && mDiffY_first * mDiffY_second > 0) {
                        mScrollStart = true;
                        onTwoFingerScrollStart();
                    }

                    for (int i = 0; i < ev.getPointerCount(); i++) {
                        if (mFirstTouchID == ev.getPointerId(i)) {
                            float x = ev.getX(i);
                            float y = ev.getY(i);

                            mDiffX_first = x - mLastTouchX_first;
                            mDiffY_first = y - mLastTouchY_first;

                            mPosX_first += mDiffX_first;
                            mPosY_first += mDiffY_first;

                            mLastTouchY_first = y;
                            mLastTouchX_first = x;
                        } else if (mSecondTouchID == ev.getPointerId(i)) {
                            float x = ev.getX(i);
                            float y = ev.getY(i);

                            mDiffX_second = x - mLastTouchX_second;
                            mDiffY_second = y - mLastTouchY_second;

                            mPosX_second += mDiffX_second;
                            mPosY_second += mDiffY_second;

                            mLastTouchY_second = y;
                            mLastTouchX_second = x;
                        }
                    }

                    if (mScrollStart) {

                        // Reports the average vertical delta of this event, e.g. deltas 4 and 6
                        // give 5.
                        onTwoFingerScrolling((mDiffY_first + mDiffY_second) / 2);

                        ret = true;
                    } else {

                        // Before a scroll starts, the event is still consumed while either
                        // finger's net horizontal travel is under 3 px, so small jitter is held
                        // back; otherwise it is passed on.
                        if (Math.abs(mPosX_first) < 3
                                || Math.abs(mPosX_second) < 3) {
                            Util_DebugLog.d(getClass().getName(),
                                    "[onTouchEvent]Skip this touch input.");
                            ret = true;
                        }

                    }

                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, and onTwoFingerScrollEnd is called even
                // when no scroll started.
                reset();
                onTwoFingerScrollEnd();

                break;
            case MotionEvent.ACTION_UP:
                reset();
                onTwoFingerScrollEnd();

                break;
        }

        return ret;
    }

    /**
     * Abstract method which is called when the TwoFingerScroll starts.
     */
    public abstract void onTwoFingerScrollStart();

    /**
     * Abstract method which is called when the TwoFingerScroll is done.
     */
    public abstract void onTwoFingerScrollEnd();

    /**
     * Abstract method which is called when the TwoFingerScroll is doing.
     * 
     * @param diff_y
     *            average Y axis diff of the two fingers
     */
    public abstract void onTwoFingerScrolling(float diff_y);
}
