package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import pcstandin.PC_StandIn;

/**
 * The GL path is chosen while the resolution is 0x0 and hands over to the SurfaceView path
 * through (2,112) once a resolution is set. The SurfaceView path's renderer ends when stopped.
 */
public class Activity_Screen_SurfaceTest extends App_RunBase {

	@Test
	public void glPathHandsOverToTheSurfaceViewOnceAResolutionIsSet() throws Exception
	{
		String blue = picture(64, 40, 0, 0x0000FF);
		m_PC = new PC_StandIn(new String[] { "--sizes=0x0,640x400", blue, blue });
		m_Host.begin();
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// monitor 0 is 0x0: the GL path, which stays while the resolution is 0x0
		m_Host.passUntil(() -> false, 1500);
		assertTrue(screen.m_GLSurfaceView != null && screen.m_GLSurfaceView.getVisibility() == View.VISIBLE);
		assertNull(screen.m_DrawScreen_Surface);

		// the mirror menu's second page asks for monitor 1 (640x400)
		screen.sendSetResolution(1, false);
		assertTrue(m_Host.passUntil(() -> pixel(screen, 640, 400) == 0xFF0000FF, 30000));
		assertEquals(View.GONE, screen.m_GLSurfaceView.getVisibility());
	}

	@Test
	public void rendererEndsWhenStoppedFromAnotherThreadAndWhileItWaitsForTheSurface() throws Exception
	{
		tipsSeen();
		m_PC = new PC_StandIn(new String[] { picture(640, 400, 0, 0x0000FF) });
		m_Host.begin();
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		assertTrue(m_Host.passUntil(() -> pixel(screen, 640, 400) == 0xFF0000FF, 30000));

		// stopped from this thread, the renderer ends and this thread goes on uninterrupted
		DecodingThreadVideoLargeScreen renderer = screen.m_DrawScreen_Surface.m_DrawThread;
		renderer.stopThread();
		assertFalse(Thread.interrupted());
		assertTrue(m_Host.passUntil(() -> !renderer.isAlive(), 5000));

		// started while the surface is gone, then stopped as a pause stops it
		m_Host.m_Service.get().m_bCreatedSurface = false;
		screen.m_DrawScreen_Surface.startVideoThread();
		DecodingThreadVideoLargeScreen waiting = screen.m_DrawScreen_Surface.m_DrawThread;
		m_Host.passUntil(() -> false, 1000);
		screen.m_DrawScreen_Surface.stopVideoThread();
		assertTrue(m_Host.passUntil(() -> !waiting.isAlive(), 5000));
	}
}
