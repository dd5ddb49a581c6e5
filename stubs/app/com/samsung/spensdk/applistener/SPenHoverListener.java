// Stand-in for the Samsung S Pen SDK listener of the same name (not served here).
package com.samsung.spensdk.applistener;

import android.view.MotionEvent;
import android.view.View;

public interface SPenHoverListener {
	void onHoverButtonDown(View view, MotionEvent event);
	void onHoverButtonUp(View view, MotionEvent event);
	boolean onHover(View view, MotionEvent event);
}
