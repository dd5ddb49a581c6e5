package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pcstandin.PC_StandIn;

/**
 * Job 10: the user tips show on the first run and after an update of the app; leaving them from
 * their last page saves the version, so they stay hidden on the next start.
 */
public class Activity_Screen_UserTipTest extends App_RunBase {

	@Test
	public void tipsShowOnTheFirstRunAndLeavingThemSavesTheVersion() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		m_Host.begin();
		m_PC = new PC_StandIn(new String[] { "src/main/res/drawable/usertip1.png" });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// the screen is laid out and the host's clock catches up with its start
		m_Host.passUntil(() -> false, 500);
		assertTrue(screen.m_bShow_UserTip);
		assertEquals(View.VISIBLE, screen.m_linearLayout_UserTip_Vertical.getVisibility());
		assertEquals(View.INVISIBLE, screen.m_btn_UserTip_Left.getVisibility());

		// the right arrow to the last page (a tap each 300 ms): its dot lit, the right arrow gone
		for(int i = 0; i < 3; i++)
		{
			m_Host.tap(screen.m_btn_UserTip_Right);
			m_Host.passUntil(() -> false, 300);
		}
		assertEquals(3, screen.m_ViewPager_UserTip.getCurrentItem());
		assertEquals(R.drawable.indicator_sel, shadowOf(screen.m_imgView_UserTip_Indicator4.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.indicator_nor, shadowOf(screen.m_imgView_UserTip_Indicator3.getBackground()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, screen.m_btn_UserTip_Right.getVisibility());
		assertFalse(new Data_Preference(app).getShowMenuInfo());

		// the last page says: tap with three fingers
		m_Host.runCommand("tap3 640,400");
		m_Host.passUntil(() -> !screen.m_bShow_UserTip, 1000);
		assertEquals(View.GONE, screen.m_linearLayout_UserTip_Vertical.getVisibility());
		assertTrue(screen.m_bShow_MirrorMenu);
		Data_Preference prefs = new Data_Preference(app);
		assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, prefs.getAppVersion());
		assertTrue(prefs.getShowMenuInfo());
	}

	@Test
	public void theSavedVersionDecidesWhetherTheTipsShow()
	{
		Application app = RuntimeEnvironment.getApplication();
		Data_Preference prefs = new Data_Preference(app);
		prefs.saveShowMenuInfo(true);
		// seen under an older version: shown again after the update
		prefs.saveAppVersion("0.9");
		assertTrue(Robolectric.buildActivity(Activity_Screen.class).create().get().m_bShow_UserTip);
		// seen under this version: hidden
		prefs.saveAppVersion(AppVersion_CurrentVer.getVersionName(app));
		assertFalse(Robolectric.buildActivity(Activity_Screen.class).create().get().m_bShow_UserTip);
	}
}
