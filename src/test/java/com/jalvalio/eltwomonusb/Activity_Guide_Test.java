package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;

import pcstandin.PC_StandIn;

/**
 * Job 3: the launcher shows each refusal or failure the service reports and listens again; it
 * opens the screen on success and ends when the screen ends with 1301.
 */
public class Activity_Guide_Test extends App_RunBase {

	String state()
	{
		return String.valueOf(((Activity_Guide) m_Host.top().get()).m_textView_State.getText());
	}

	boolean shows(String key)
	{
		return state().equals(Data_StringTable.STRING_TABLE.get(key));
	}

	@Test
	public void refusedPcIsShownThenAnotherConnectsAndLeavingTheScreenEndsTheLauncher() throws Exception
	{
		File image = new File("src/main/res/drawable/usertip1.png");
		m_Host.begin();
		m_PC = new PC_StandIn(new String[] { "--refuse=9", image.getPath() });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> shows("T00403"), 30000));
		// the refusing PC program quits: USBC lost (1,101), the launcher waits again
		m_PC.stop();
		assertTrue(m_Host.passUntil(() -> shows("T00400"), 10000));
		m_PC = new PC_StandIn(new String[] { image.getPath() });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		m_Host.runCommand("back");
		m_Host.runCommand("back");
		m_Host.passUntil(() -> false, 5000);
		assertTrue(m_Host.m_Stack.isEmpty());
	}

	@Test
	public void eachFailureIsShownAndTheLauncherListensAgainAndInfoRestoresIt()
	{
		m_Host.begin();
		assertTrue(m_Host.passUntil(() -> shows("T00400"), 5000));
		Activity_Guide guide = (Activity_Guide) m_Host.top().get();
		Network_Service_TCP service = guide.m_Service_TCP;
		// group 1, then the service's resets sent to all (4): no response, cable out and back
		int[] groups = { 1, 1, 1, 1, 1, 1, 4, 4, 1, 4 };
		int[] codes = { 101, 102, 103, 131, 132, 133, 1005, 1001, 104, 1000 };
		String[] keys = { "T00400", "T00405", "T00403", "T00405", "T00405", "T00405", "T00405", "T00400", "T00404", "T00404" };
		for(int i = 0; i < codes.length; i++)
		{
			service.closeListen_USBC();
			service.m_Callback_TCP.callback_ServiceToActivity(groups[i], codes[i]);
			if(codes[i] == 1001)
			{
				// no port while the cable is out
				assertTrue(m_Host.passUntil(() -> shows("T00400"), 5000));
				continue;
			}
			String key = keys[i];
			assertTrue("code " + codes[i], m_Host.passUntil(() -> {
				ServerSocket listen = service.m_Socket_USBC.m_ListenSocket_USBC;
				return shows(key) && listen != null && listen.isBound() && !listen.isClosed();
			}, 5000));
		}

		guide.m_btn_Info.performClick();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Info, 5000));
		((Activity_Info) m_Host.top().get()).m_btn_Back.performClick();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() == guide && shows("T00404"), 5000));
	}
}
