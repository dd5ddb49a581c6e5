package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pcstandin.PC_StandIn;

/**
 * Jobs 14, 12 and 16 for the Info screen: it shows the package's version and the licence text,
 * counts a screen view, and hands the launcher's state back, from its title back button or from
 * Back pressed twice.
 */
public class Activity_Info_Test extends App_RunBase {

	/**
	 * Taps the launcher's Info button and waits until the licence text is in place.
	 */
	Activity_Info openInfo(Activity_Guide guide)
	{
		m_Host.tap(guide.m_btn_Info);
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Info, 5000));
		Activity_Info info = (Activity_Info) m_Host.top().get();
		assertTrue(m_Host.passUntil(() -> info.getString(R.string.InfoView_LisenceInfo).equals(String.valueOf(info.m_textView_LicenseInfo.getText())), 5000));
		return info;
	}

	@Test
	public void infoShowsVersionAndLicenceAndHandsTheLaunchersStateBack() throws Exception
	{
		// the PC program refuses: the launcher shows that another device is connected
		m_Host.begin();
		m_PC = new PC_StandIn(new String[] { "--refuse=9", "src/main/res/drawable/usertip1.png" });
		m_PC.start();
		Activity_Guide guide = (Activity_Guide) m_Host.top().get();
		String refused = Data_StringTable.STRING_TABLE.get("T00403");
		assertTrue(m_Host.passUntil(() -> refused.equals(String.valueOf(guide.m_textView_State.getText())), 15000));

		Activity_Info info = openInfo(guide);
		assertEquals(info.getPackageManager().getPackageInfo(info.getPackageName(), 0).versionName, String.valueOf(info.m_btn_VersionInfo.getText()));
		Tracker tracker = ((ApplicationController) RuntimeEnvironment.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		assertEquals("InfoView", tracker.m_Hits.get(0).get("&cd"));
		assertEquals("screenview", tracker.m_Hits.get(0).get("&t"));
		m_Host.tap(info.m_btn_Back);
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() == guide, 5000));
		assertEquals(refused, String.valueOf(guide.m_textView_State.getText()));
		// the closed screen's crash handler is gone with it
		assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof Activity_Info.UncaughtExceptionHandlerClass);

		// Back twice: the first press only warns
		info = openInfo(guide);
		m_Host.runCommand("back");
		assertEquals(Data_StringTable.STRING_TABLE.get("T00287"), ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());
		m_Host.runCommand("back");
		assertEquals(Data_Constant.RETURN_CODE_FROM_INFO_END, shadowOf(info).getResultCode());
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() == guide, 5000));
		assertEquals(refused, String.valueOf(guide.m_textView_State.getText()));
	}
}
