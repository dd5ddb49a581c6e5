// Stand-in for the Samsung S Pen SDK (SDrawLibrary), which no registry serves here.
// A device stand-in: S Pen models are taken to be the devices that report a Samsung manufacturer.
package com.samsung.sdraw;

import android.os.Build;

public class SDrawLibrary {

	public static boolean isSupportedModel()
	{
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
