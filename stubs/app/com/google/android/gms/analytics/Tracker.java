// Stand-in for Google Analytics' Tracker (play-services-analytics, not served here).
// Records every hit it is sent, with the screen name set at that time, in m_Hits.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	final String m_TrackingId;
	String m_ScreenName;
	public final List<Map<String, String>> m_Hits = new ArrayList<Map<String, String>>();

	Tracker(String trackingId)
	{
		m_TrackingId = trackingId;
	}

	public void setScreenName(String screenName)
	{
		m_ScreenName = screenName;
	}

	public synchronized void send(Map<String, String> params)
	{
		Map<String, String> hit = new HashMap<String, String>(params);
		if(m_ScreenName != null)
			hit.put("&cd", m_ScreenName);
		m_Hits.add(hit);
	}
}
