package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pcstandin.PC_StandIn;

/**
 * Jobs 1, 2 and 4 as a user runs them: the launcher waits for the PC program, the PC program
 * connects, Activity_Screen opens and draws the PC's picture.
 */
public class App_ConnectTest extends App_RunBase {

	@Test
	public void launcherConnectsAndTheScreenShowsThePicture() throws Exception
	{
		m_Host.begin();
		assertTrue(m_Host.passUntil(() -> String.valueOf(((Activity_Guide) m_Host.top().get()).m_textView_State.getText()).equals(Data_StringTable.STRING_TABLE.get("T00400")), 5000));
		m_PC = new PC_StandIn(new String[] { picture(320, 200, 0, 0xFF0000) });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// the middle of the tablet's screen turns red
		assertTrue(m_Host.passUntil(() -> pixel(screen, 640, 400) == 0xFFFF0000, 30000));
	}
}
