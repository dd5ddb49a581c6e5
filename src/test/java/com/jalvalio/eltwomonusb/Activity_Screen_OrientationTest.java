package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pcstandin.PC_StandIn;

/**
 * Job 13: the screen follows the sensor only while both the PC's tilt option and the tablet's
 * auto-rotate are on, and turning the tablet sends the resolution again and the picture fills the
 * turned screen.
 */
public class Activity_Screen_OrientationTest extends App_RunBase {

	Activity_Screen connect(String tilt, int autoRotate) throws Exception
	{
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, autoRotate);
		m_Host.begin();
		m_PC = new PC_StandIn(new String[] { tilt, "--names=VEXT1", "--sizes=1280x800", picture(1280, 800, 0, 0xFF0000) });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		return (Activity_Screen) m_Host.top().get();
	}

	@Test
	public void autoRotateAndTiltFollowTheSensorAndTurningResendsTheResolution() throws Exception
	{
		Activity_Screen screen = connect("--tilt=1", 1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());
		assertTrue(m_Host.passUntil(() -> pixel(screen, 640, 400) == 0xFFFF0000, 30000));
		m_Host.runCommand("rotate");
		assertTrue(m_Host.passUntil(() -> PC_StandIn.m_Printed.contains("SET_RESOLUTION 800x1280 quality 1 monitor 0"), 5000));
		assertTrue(m_Host.passUntil(() -> screen.m_DrawScreen_Surface.getHolder().getSurfaceFrame().height() == 1280 && pixel(screen, 400, 1000) == 0xFFFF0000, 10000));

		// auto-rotate turned off: the screen stays as it is now
		Settings.System.putInt(screen.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
		m_Host.passUntil(() -> false, 200);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
	}

	@Test
	public void pcWithoutTiltKeepsTheOrientation() throws Exception
	{
		Activity_Screen screen = connect("--tilt=0", 1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
	}
}
