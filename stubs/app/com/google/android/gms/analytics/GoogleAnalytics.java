// Stand-in for Google Analytics (play-services-analytics), which no registry serves here.
// It hands out trackers that record the hits sent to them; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics s_Instance;

	public static synchronized GoogleAnalytics getInstance(Context context)
	{
		if(s_Instance == null)
			s_Instance = new GoogleAnalytics();
		return s_Instance;
	}

	public Tracker newTracker(String trackingId)
	{
		return new Tracker(trackingId);
	}
}
