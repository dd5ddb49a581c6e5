package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import pcstandin.PC_StandIn;

/**
 * Job 11: the PC program quits (the sockets lose their peer) → popup T00237, then the screen
 * ends with 1304; the launcher listens again and the PC program connects again; the USB cable
 * is pulled → the screen ends with 1303.
 */
public class Activity_Screen_DisconnectTest extends App_RunBase {

	Activity_Screen connect() throws Exception
	{
		m_PC = new PC_StandIn(new String[] { "src/main/res/drawable/usertip1.png" });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		return (Activity_Screen) m_Host.top().get();
	}

	@Test
	public void lostPcShowsThePopupAndEndsWith1304ThenUnplugEndsWith1303() throws Exception
	{
		tipsSeen();
		m_Host.begin();
		Activity_Screen screen = connect();
		m_Host.passUntil(() -> false, 1000);
		m_PC.stop();
		assertTrue(m_Host.passUntil(() -> screen.m_linearLayout_ErrorPopup_vertical.getVisibility() == View.VISIBLE, 5000));
		assertEquals(Data_StringTable.STRING_TABLE.get("T00237"), String.valueOf(screen.m_btn_ErrorPopup.getText()));
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Guide, 10000));
		assertEquals(1304, shadowOf(screen).getResultCode());
		// The ended screen leaves no observer or crash handler behind that holds it or its views.
		assertTrue(shadowOf(screen.getContentResolver()).getContentObservers(Settings.System.getUriFor("accelerometer_rotation")).isEmpty());
		Object handler = Thread.getDefaultUncaughtExceptionHandler();
		while(handler != null && handler.getClass().isMemberClass())
		{
			Object owner = ReflectionHelpers.getField(handler, "this$0");
			assertFalse(owner == screen || owner instanceof View_SurfaceView_Screen || owner instanceof DecodingThreadVideoLargeScreen);
			handler = ReflectionHelpers.getField(owner, "m_UncaughtExceptionHandler");
		}

		Activity_Screen again = connect();
		m_Host.runCommand("unplug");
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Guide, 5000));
		assertEquals(1303, shadowOf(again).getResultCode());
	}
}
