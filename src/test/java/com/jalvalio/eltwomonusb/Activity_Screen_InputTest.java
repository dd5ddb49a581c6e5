package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import pcstandin.PC_StandIn;

/**
 * Jobs 6, 7 and 8 as a user runs them, against the PC stand-in: touches and the S Pen reach the
 * PC as mouse and wheel reports, or as touch reports when the PC asks for them; pinch zoom,
 * two-finger double tap and the drag-move button.
 */
public class Activity_Screen_InputTest extends App_RunBase {

	Activity_Screen m_Screen;

	/**
	 * User tips already seen; the PC offers one red monitor of the given size with a blue band on
	 * its left tenth; the screen opens and shows it.
	 */
	void start(String size, String... options) throws Exception
	{
		tipsSeen();
		m_Host.begin();
		String[] args = java.util.Arrays.copyOf(options, options.length + 2);
		args[options.length] = "--sizes=" + size;
		args[options.length + 1] = picture(100, 100, 10, 0xFF0000);
		m_PC = new PC_StandIn(args);
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		m_Screen = (Activity_Screen) m_Host.top().get();
		assertTrue(m_Host.passUntil(() -> pixel(640, 400) == 0xFFFF0000, 30000));
		PC_StandIn.m_Printed.clear();
	}

	int pixel(int x, int y)
	{
		return pixel(m_Screen, x, y);
	}

	void expect(String... reports)
	{
		for(String report : reports)
			assertTrue(report, m_Host.passUntil(() -> PC_StandIn.m_Printed.contains("HID " + report), 5000));
	}

	@Test
	public void touchGesturesReachThePCAsMouseReports() throws Exception
	{
		start("1280x800");
		m_Host.runCommand("tap 640,400");
		expect("mouse (absolute) left 1 right 0 x 640 y 400", "mouse (absolute) left 0 right 0 x 640 y 400");
		m_Host.runCommand("dtap 400,200");
		m_Host.passUntil(() -> false, 1000);
		assertTrue(PC_StandIn.m_Printed.stream().filter(line -> line.equals("HID mouse (absolute) left 1 right 0 x 400 y 200")).count() >= 2);
		m_Host.runCommand("tap2 200,300");
		expect("mouse (absolute) left 0 right 1 x 200 y 300", "mouse (absolute) left 0 right 0 x 200 y 300");
		m_Host.runCommand("drag 300,300,600,500");
		expect("mouse (absolute) left 1 right 0 x 566 y 477", "mouse (absolute) left 0 right 0 x 566 y 477");
		m_Host.runCommand("scroll2 600,300,600,500");
		expect("mouse (relative) left 0 right 0 dx 0 dy 0 wheel 12");
		// a quick two-finger scroll is no two-finger tap: no right click follows
		m_Host.passUntil(() -> false, 1500);
		assertFalse(PC_StandIn.m_Printed.contains("HID mouse (absolute) left 0 right 1 x 600 y 300"));
	}

	@Test
	public void sPenStrokeReachesTheHIDQueueOnASamsungDevice() throws Exception
	{
		ShadowBuild.setManufacturer("samsung");
		start("1280x800");
		m_Host.runCommand("pen 200,200,400,300");
		expect("mouse (absolute) left 1 right 0 x 200 y 200", "mouse (absolute) left 1 right 0 x 400 y 300", "mouse (absolute) left 0 right 0 x 400 y 300");
	}

	@Test
	public void touchesGoToThePCAsTouchReportsWhenItAsks() throws Exception
	{
		// On a Samsung device fingers reach the S Pen canvas first.
		ShadowBuild.setManufacturer("samsung");
		start("1920x1080", "--touch=1");
		// 1920x1080 is drawn at 2/3 with 40 px bands above and below.
		m_Host.runCommand("tap2 640,400");
		expect("touch screen 0 contacts 2, #1 flags 7 id 1 x 960 y 540, #2 flags 7 id 2 x 1050 y 540",
				"touch screen 0 contacts 1, #1 flags 6 id 1 x 960 y 540, #2 flags 6 id 2 x 1050 y 540");
		// A touch off the picture goes out lifted, at 0,0.
		m_Host.runCommand("tap 640,20");
		expect("touch screen 0 contacts 1, #1 flags 6 id 1 x 0 y 0, #2 flags 6 id 0 x 0 y 0");
		// The first finger stays down while a second one taps twice: each keeps its own contact.
		PC_StandIn.m_Printed.clear();
		long down = SystemClock.uptimeMillis();
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		m_Host.send(m_Screen, down, MotionEvent.ACTION_DOWN, 1, 640, 400, 0);
		for(int action : new int[] { MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN })
			m_Host.send(m_Screen, down, action | second, 2, 640, 400, 0);
		expect("touch screen 0 contacts 2, #1 flags 7 id 1 x 960 y 540, #2 flags 7 id 2 x 1050 y 540");
		m_Host.send(m_Screen, down, MotionEvent.ACTION_POINTER_UP | second, 2, 640, 400, 0);
		m_Host.send(m_Screen, down, MotionEvent.ACTION_UP, 1, 640, 400, 0);
		assertFalse(PC_StandIn.m_Printed.stream().anyMatch(line -> line.startsWith("HID mouse")));
	}

	@Test
	public void pinchZoomTwoFingerDoubleTapAndDragMoveButton() throws Exception
	{
		start("1920x1200");
		// 1920x1200 is drawn at 2/3: the blue band is the screen's left 128 px.
		assertTrue(m_Host.passUntil(() -> pixel(60, 400) == 0xFF0000FF, 2000));
		// Two fingers spread apart: zoomed in, the band leaves the screen, the button shows.
		m_Host.fingers(m_Screen, 2, 640, 400, 540, 400, 100, 300, 10);
		assertTrue(m_Host.passUntil(() -> pixel(60, 400) == 0xFFFF0000, 2000));
		assertEquals(View.VISIBLE, m_Screen.m_btn_DragMove.getVisibility());
		// One finger pans the picture back to its left edge; no mouse press.
		m_Host.runCommand("drag 300,300,600,500");
		assertTrue(m_Host.passUntil(() -> pixel(60, 400) == 0xFF0000FF, 2000));
		assertFalse(PC_StandIn.m_Printed.stream().anyMatch(line -> line.startsWith("HID mouse (absolute) left 1")));
		// The button turns drag mode on, saved; one finger now drags the mouse.
		int[] at = new int[2];
		m_Screen.m_btn_DragMove.getLocationInWindow(at);
		m_Host.runCommand("tap " + (at[0] + 10) + "," + (at[1] + 10));
		assertTrue(m_Host.passUntil(() -> new Data_Preference(RuntimeEnvironment.getApplication()).getIsDrag(), 1000));
		m_Host.runCommand("drag 300,300,600,500");
		expect("mouse (absolute) left 1 right 0 x 633 y 527", "mouse (absolute) left 0 right 0 x 633 y 527");
		// Two-finger double tap (its window opens with a touch 600 ms after the last one): back
		// to the fit, button gone; again: 1:1 about the fingers.
		m_Host.passUntil(() -> false, 1000);
		m_Host.runCommand("dtap2 640,400");
		assertTrue(m_Host.passUntil(() -> m_Screen.get_scaleFactorPinch() == 1.0f, 2000));
		assertEquals(View.GONE, m_Screen.m_btn_DragMove.getVisibility());
		m_Host.passUntil(() -> false, 1000);
		m_Host.runCommand("dtap2 640,400");
		assertTrue(m_Host.passUntil(() -> m_Screen.get_scaleFactor() * m_Screen.get_scaleFactorPinch() == 1.0f, 2000));
		assertTrue(m_Host.passUntil(() -> pixel(60, 400) == 0xFFFF0000, 2000));
	}
}
