/*
 * Starts the file log when the process starts. Creates one analytics tracker per TrackerName the
 * first time it is asked for, then reuses it from m_Trackers.
 */
package com.jalvalio.eltwomonusb;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: starts the file log and keeps one analytics tracker per TrackerName.
 */
public class ApplicationController extends Application {

	public enum TrackerName {
		APP_TRACKER,
	}

	HashMap<TrackerName, Tracker> m_Trackers = new HashMap<TrackerName, Tracker>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		Util_FileLog.initialize(this);
	}

	/**
	 * Synchronized, so two callers asking at once cannot both create a tracker. The enum
	 * constant's name is the string passed to newTracker.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId)
	{
		if(!m_Trackers.containsKey(trackerId))
			m_Trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
		return m_Trackers.get(trackerId);
	}
}
