package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import pcstandin.PC_StandIn;

/**
 * The service's handshake over loopback against the PC stand-in, as the launcher drives it:
 * listen on USBC, on (1,100) start the socket chain, then wait for the outcome.
 */
@RunWith(RobolectricTestRunner.class)
public class Network_Service_TCP_HandshakeTest {

	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();

	private final BlockingQueue<String> m_Messages = new LinkedBlockingQueue<>();
	private ServiceController<Network_Service_TCP> m_Controller;
	private Network_Service_TCP m_Service;
	private PC_StandIn m_PC;

	@Before
	public void setUp() {
		new Data_Preference(RuntimeEnvironment.getApplication());
		m_Controller = Robolectric.buildService(Network_Service_TCP.class).create();
		m_Service = m_Controller.get();
		m_Service.registerCallback_TCP((group, code) -> m_Messages.add(group + "," + code));
		m_Service.setListen_USBC();
	}

	@After
	public void tearDown() {
		m_Service.ResetService_All();
		if (m_PC != null)
			m_PC.stop();
		m_Controller.destroy();
	}

	@Test
	public void handshakeReachesSuccessOnTheExtendMonitor() throws Exception {
		startPC("--names=Primary,VEXT Virtual", "--sizes=320x240,400x300", image(), image());
		awaitMessage("1,100");
		m_Service.Start_SocketAccepting();
		awaitMessage("1,105");
		// The monitor chosen from the server info is the extend one, at the size it gave.
		assertEquals(1, Req_SET_RESOLUTION_Argument.monitorIndex);
		assertEquals(400, Req_SET_RESOLUTION_Argument.width);
		assertEquals(300, Req_SET_RESOLUTION_Argument.height);
	}

	private String image() throws Exception {
		File file = m_Folder.newFile();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	private void startPC(String... args) throws Exception {
		m_PC = new PC_StandIn(args);
		m_PC.start();
	}

	private void awaitMessage(String expected) throws InterruptedException {
		List<String> seen = new ArrayList<>();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			String message = m_Messages.poll(100, TimeUnit.MILLISECONDS);
			if (expected.equals(message))
				return;
			if (message != null)
				seen.add(message);
		}
		fail("no (" + expected + "); got " + seen);
	}
}
