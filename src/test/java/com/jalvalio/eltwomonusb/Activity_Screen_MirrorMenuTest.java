package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pcstandin.PC_StandIn;

/**
 * Jobs 9, 12 and 16 as a user runs them: the mirror menu opens on a three-finger tap or the tap
 * combination and a chosen page shows that PC monitor; Back twice ends the screen.
 */
public class Activity_Screen_MirrorMenuTest extends App_RunBase {

	static final String IMAGE1 = "src/main/res/drawable/usertip1.png", IMAGE2 = "src/main/res/drawable/usertip2.png";

	/**
	 * The user tips are already seen; the PC program connects and the screen shows its first
	 * picture (the first resolution answer).
	 */
	Activity_Screen connect(String... pcArgs) throws Exception
	{
		tipsSeen();
		m_Host.begin();
		PC_StandIn.m_Printed.clear();
		m_PC = new PC_StandIn(pcArgs);
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		assertTrue(m_Host.passUntil(() -> screen.m_imgView_Background.getVisibility() == View.GONE, 10000));
		return screen;
	}

	/**
	 * Takes the menu's bottom button to the page and taps the page's picture (the middle of the
	 * pager); waits for the PC's answer and the toast.
	 */
	void choosePage(Activity_Screen screen, View bottomButton, String toast)
	{
		m_Host.tap(bottomButton);
		m_Host.passUntil(() -> false, 500);
		m_Host.tap(screen.m_ViewPager);
		assertTrue(m_Host.passUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse(screen.m_bShow_MirrorMenu);
	}

	@Test
	public void threeFingerTapOpensTheMenuAndTheChosenPageShowsThatMonitor() throws Exception
	{
		Activity_Screen screen = connect(IMAGE1, IMAGE2);
		m_Host.runCommand("tap3 640,400");
		assertTrue(m_Host.passUntil(() -> screen.m_bShow_MirrorMenu, 1000));
		assertEquals(View.VISIBLE, screen.m_linearLayout_MirrorMenu_Vertical.getVisibility());

		choosePage(screen, screen.m_btn_MirrorMenu_Bottom2, "Showing display 2.");
		assertTrue(PC_StandIn.m_Printed.contains("SET_RESOLUTION 48x36 quality 1 monitor 1"));

		Tracker tracker = ((ApplicationController) RuntimeEnvironment.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		assertEquals("ScreenView", tracker.m_Hits.get(0).get("&cd"));
		assertEquals("screenview", tracker.m_Hits.get(0).get("&t"));
		assertEquals("3touch_action", tracker.m_Hits.get(tracker.m_Hits.size() - 1).get("&ec"));
	}

	@Test
	public void tapCombinationOpensTheMenuAndTheExtendMonitorHasItsOwnToast() throws Exception
	{
		// The app starts on the extend monitor (VEXT); the user goes to DISPLAY1 and back.
		Activity_Screen screen = connect("--names=DISPLAY1,VEXT", IMAGE1, IMAGE2);
		assertTrue(PC_StandIn.m_Printed.contains("SET_RESOLUTION 48x36 quality 1 monitor 1"));
		for(int page = 1; page <= 2; page++)
		{
			// left middle, right middle, left middle, right middle of the 1280x800 screen
			for(String step : new String[] { "tap 100,400", "tap 1180,400", "tap 100,400", "tap 1180,400" })
				m_Host.runCommand(step);
			assertTrue(m_Host.passUntil(() -> screen.m_bShow_MirrorMenu, 1000));
			if(page == 1)
				choosePage(screen, screen.m_btn_MirrorMenu_Bottom1, "Showing display 1.");
			else
				choosePage(screen, screen.m_btn_MirrorMenu_Bottom2, Data_StringTable.STRING_TABLE.get("T00155"));
		}
		assertTrue(PC_StandIn.m_Printed.contains("SET_RESOLUTION 48x36 quality 1 monitor 0"));
	}

	@Test
	public void backTwiceEndsTheScreenAndTheLauncher() throws Exception
	{
		Activity_Screen screen = connect(IMAGE1);
		m_Host.runCommand("back");
		m_Host.passUntil(() -> false, 300);
		assertEquals(Data_StringTable.STRING_TABLE.get("T00287"), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		m_Host.runCommand("back");
		assertEquals(Data_Constant.RETURN_CODE_FROM_SCREEN_END, org.robolectric.Shadows.shadowOf(screen).getResultCode());
		// the launcher ends too
		assertTrue(m_Host.passUntil(() -> m_Host.m_Stack.isEmpty(), 5000));
	}
}
