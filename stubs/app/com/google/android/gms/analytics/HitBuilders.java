// Stand-in for Google Analytics' HitBuilders (play-services-analytics, not served here).
// Builds the parameter map of a screen view or an event hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {
		public Map<String, String> build()
		{
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "screenview");
			return hit;
		}
	}

	public static class EventBuilder {
		private final Map<String, String> m_Hit = new HashMap<String, String>();

		public EventBuilder()
		{
			m_Hit.put("&t", "event");
		}

		public EventBuilder setCategory(String category)
		{
			m_Hit.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action)
		{
			m_Hit.put("&ea", action);
			return this;
		}

		public Map<String, String> build()
		{
			return new HashMap<String, String>(m_Hit);
		}
	}
}
