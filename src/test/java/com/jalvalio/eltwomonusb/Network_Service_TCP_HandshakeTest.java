/*
 * Runs Network_Service_TCP under Robolectric with a callback that turns each (group, code) report
 * into a "group,code" string on a queue, which awaitMessage reads while idling the main looper.
 * The handshake tests let the PC program connect to the USBC port, wait for 1,100, call
 * Start_SocketAccepting and wait for the outcome code. The other tests run the service's combine,
 * checker and Wi-Fi threads directly. They check that these threads keep packet order and drop bad
 * headers, and that they end when interrupted or when the service is destroyed.
 */
package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Intent;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * listen on USBC, on (1,100) start the socket chain, then wait for the outcome. Also what the
 * service's sockets and threads do with the packets they send and take, a lost link and its end.
 */
@RunWith(RobolectricTestRunner.class)
public class Network_Service_TCP_HandshakeTest {

	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();

	/**
	 * A thread-safe queue, since reports can arrive from the service's own threads as well as from
	 * the main looper.
	 */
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
		// The service is reset before the PC program stops. The controller is null when a test
		// already destroyed the service, so the service is not destroyed twice.
		m_Service.ResetService_All();
		if (m_PC != null)
			m_PC.stop();
		if (m_Controller != null)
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

	@Test
	public void usbcPacketsSentInQuickSuccessionArriveInOrder() throws Exception {
		m_PC = new PC_StandIn(new String[] { image() });
		try (Socket pc = m_PC.connect(5110)) {
			awaitMessage("1,100");
			byte[] sent = new byte[200];
			// Each byte carries its own index, 0 to 199, so any reordering or loss shows as a
			// mismatch in the read-back array.
			for (int i = 0; i < sent.length; i++) {
				sent[i] = (byte) i;
				m_Service.m_Socket_USBC.SendPacket(new byte[] { sent[i] });
			}
			byte[] got = new byte[sent.length];
			pc.setSoTimeout(10000);
			new DataInputStream(pc.getInputStream()).readFully(got);
			assertArrayEquals(sent, got);
		}
	}

	@Test
	public void lostControlSocketIsReportedAsASocketLoss() throws Exception {
		m_PC = new PC_StandIn(new String[] { image() });
		try (Socket pc = m_PC.connect(5110)) {
			awaitMessage("1,100");
			m_Service.Start_SocketAccepting();
			m_PC.connect(5112).close();
			awaitMessage("4,1004");
		}
	}

	@Test
	public void destroyedServiceHearsNoBroadcastAndEndsItsThreads() throws Exception {
		m_Controller.destroy();
		m_Controller = null;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The looper is idled so that any receiver still registered gets the broadcast before the
		// check.
		ShadowLooper.idleMainLooper();
		assertFalse(m_Messages.contains("4,1002"));
		for (Thread thread : new Thread[] { m_Service.m_Thread_Combine_ControlData, m_Service.m_Thread_Combine_ScreenData,
				m_Service.m_Thread_Combine_CursorData, m_Service.m_Thread_ControlPacketParser, m_Service.m_Thread_USBDebuggingChk }) {
			// Each thread gets up to 3 seconds to end; the failure message names the thread's
			// class.
			thread.join(3000);
			assertFalse(thread.getClass().getSimpleName(), thread.isAlive());
		}
	}

	@Test
	public void combineThreadsDropAHeaderLongerThanTheirBufferAndGoOn() throws Exception {
		BlockingQueue<byte[]> controlIn = new ArrayBlockingQueue<>(10), controlOut = new ArrayBlockingQueue<>(10);
		BlockingQueue<byte[]> screenIn = new ArrayBlockingQueue<>(10), screenOut = new ArrayBlockingQueue<>(10);
		Thread control = new Thread_Combine_ControlData(controlIn, controlOut);
		Thread screen = new Thread_Combine_ScreenData(screenIn, screenOut);
		control.start();
		screen.start();
		for (BlockingQueue<byte[]> in : List.of(controlIn, screenIn)) {
			// Each input gets a header declaring 6 << 20 = 6,291,456 bytes with no body, then a
			// valid 14-byte packet with a 4-byte body, which must still come out.
			in.put(packet(6 << 20, 0));
			in.put(packet(4, 4));
		}
		byte[] whole = controlOut.poll(5, TimeUnit.SECONDS), body = screenOut.poll(5, TimeUnit.SECONDS);
		control.interrupt();
		screen.interrupt();
		// The control thread passes on the whole packet, header included, while the screen thread
		// passes on only its 4-byte body.
		assertArrayEquals(packet(4, 4), whole);
		assertArrayEquals(new byte[4], body);
	}

	@Test
	public void combineThreadsStopWhenInterruptedWhileTheirOutputIsFull() throws Exception {
		BlockingQueue<byte[]> controlIn = new ArrayBlockingQueue<>(10), controlOut = new ArrayBlockingQueue<>(1);
		BlockingQueue<byte[]> screenIn = new ArrayBlockingQueue<>(10), screenOut = new ArrayBlockingQueue<>(1);
		Thread control = new Thread_Combine_ControlData(controlIn, controlOut);
		Thread screen = new Thread_Combine_ScreenData(screenIn, screenOut);
		// Each output queue holds one item and is filled first, so after taking its packet each
		// thread blocks in put().
		controlOut.put(new byte[0]);
		screenOut.put(new byte[0]);
		controlIn.put(packet(4, 4));
		screenIn.put(packet(4, 4));
		control.start();
		screen.start();
		for (Thread thread : new Thread[] { control, screen }) {
			// taken from its input and waiting to put it out
			long end = System.currentTimeMillis() + 5000;
			// A put blocked on a full ArrayBlockingQueue waits without a timeout and shows as
			// WAITING; the interrupt then has to end the thread.
			while (thread.getState() != Thread.State.WAITING && System.currentTimeMillis() < end)
				Thread.sleep(10);
			thread.interrupt();
			thread.join(3000);
			assertFalse(thread.getClass().getSimpleName(), thread.isAlive());
		}
	}

	@Test
	public void connectionCheckerStoppedDuringItsSleepReportsNothing() throws Exception {
		// A copy-on-write list, since the checker's thread would add to it while this thread reads
		// it.
		List<Boolean> reports = new CopyOnWriteArrayList<>();
		Thread_Socket_ConnectionChecker checker = new Thread_Socket_ConnectionChecker(m_Service);
		checker.registerCallback_ConnectionChecker(reports::add);
		checker.start();
		// After 200 ms the checker is interrupted, and it must end without adding any report.
		Thread.sleep(200);
		checker.interrupt();
		checker.join(3000);
		assertEquals(List.of(), reports);
	}

	@Test
	public void wifiCheckerMadeWithoutAContextRunsWithoutFailing() throws Exception {
		List<Throwable> failures = new CopyOnWriteArrayList<>();
		Thread_WifiChecker checker = new Thread_WifiChecker();
		checker.setUncaughtExceptionHandler((thread, e) -> failures.add(e));
		checker.start();
		checker.join(1500);
		checker.interrupt();
		assertEquals(List.of(), failures);
	}

	/** A data packet's header declaring `length` bytes, followed by `body` zero bytes. */
	private static byte[] packet(int length, int body) {
		// With length 4 and body 4 this gives 14 bytes: the 10-byte header with minor 1, then four
		// zeros. Length and body are set apart so that a header can declare more than follows.
		ByteBuffer b = ByteBuffer.allocate(10 + body).order(ByteOrder.LITTLE_ENDIAN);
		b.putShort((short) 0x0201).putShort((short) 2).putShort((short) 1).putInt(length);
		return b.array();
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
		// Waits up to 20 seconds. Other messages are consumed and kept only for the failure text,
		// so a later awaitMessage never sees them.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// The main looper is idled on each round so that work posted to it runs while this
			// thread waits.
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
