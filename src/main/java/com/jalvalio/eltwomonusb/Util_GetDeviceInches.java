/*
 * Reads the default display's real metrics afresh on every call, and derives the width, the height
 * and the physical diagonal from them.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The display's real size in pixels, decorations included, and its diagonal in inches.
 */
public class Util_GetDeviceInches {

	private DisplayMetrics getRealMetrics(Context context)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
		return metrics;
	}

	public double getScreenInch(Context context)
	{
		DisplayMetrics dm = getRealMetrics(context);
		// Each side in inches is its pixel count over that axis's dpi. For example, 1280 px at 160
		// xdpi gives 8 inches and 800 px at 160 ydpi gives 5, so the diagonal is sqrt(64+25),
		// about 9.43 inches.
		double x = dm.widthPixels / (double)dm.xdpi;
		double y = dm.heightPixels / (double)dm.ydpi;
		double inch = Math.sqrt(x * x + y * y);
		Util_DebugLog.d(getClass().getName(), "[getScreenInch] inch : " + inch);
		return inch;
	}

	public int getActualScreenSizeWidth(Context context)
	{
		return getRealMetrics(context).widthPixels;
	}

	public int getActualScreenSizeHeight(Context context)
	{
		return getRealMetrics(context).heightPixels;
	}
}
