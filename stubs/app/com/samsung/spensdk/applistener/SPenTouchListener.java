// Stand-in for the Samsung S Pen SDK listener of the same name (not served here).
package com.samsung.spensdk.applistener;

import android.view.MotionEvent;
import android.view.View;

public interface SPenTouchListener {
	boolean onTouchPenEraser(View view, MotionEvent event);
	void onTouchButtonDown(View view, MotionEvent event);
	void onTouchButtonUp(View view, MotionEvent event);
	boolean onTouchFinger(View view, MotionEvent event);
	boolean onTouchPen(View view, MotionEvent event);
}
