/*
 * Checks that the PC's cursor packets reach the static fields of Data_Cursor, first end to end
 * through the app and the PC program, then by feeding hand-built packets from packet() into
 * Thread_Combine_CursorData's queue. Each direct test starts the thread on a fresh queue and
 * interrupts it at the end. Data_Cursor's fields are static, so each wait polls for the values
 * that its own packets set, with a deadline.
 */
package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import org.junit.Test;

import pcstandin.PC_StandIn;

/**
 * Job 5: the PC's cursor packets reach Data_Cursor and the cursor is drawn over the picture.
 */
public class Cursor_Test extends App_RunBase {

	@Test
	public void macCursorImageIsDrawnWhereThePcPutsIt() throws Exception
	{
		tipsSeen();
		m_Host.begin();
		m_PC = new PC_StandIn(new String[] { "--os=1", "--fps=2", picture(640, 400, 0, 0x0000FF) });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// the picture is shown twice its size; the PC's arrow is white inside a black outline
		assertTrue(m_Host.passUntil(() -> {
			// The 640x400 picture is drawn at twice its size on the 1280x800 screen, so a cursor
			// the PC puts at 100,50 is looked for at 200,100. From there, 5,13 should fall on the
			// arrow's white inside, and 40,13 should fall clear of the arrow, on the blue picture.
			int x = 2 * Data_Cursor.m_iX, y = 2 * Data_Cursor.m_iY;
			return Data_Cursor.m_Bitmap != null && pixel(screen, x + 5, y + 13) == 0xFFFFFFFF && pixel(screen, x + 40, y + 13) == 0xFF0000FF;
		}, 30000));
	}

	/**
	 * Builds a little-endian cursor packet from the 10-byte header (0x0201, 2, the minor type,
	 * then the body length) and a 13-byte body of inRect, x, y and type. When png is given, the
	 * PNG's length and bytes follow.
	 */
	byte[] packet(int minor, int inRect, int x, int y, int type, byte[] png)
	{
		ByteBuffer b = ByteBuffer.allocate(10 + 13 + (png == null ? 0 : 4 + png.length)).order(ByteOrder.LITTLE_ENDIAN);
		// The length field counts everything after the header: 13 for a position-only packet, and
		// 13 + 4 + the PNG's size for an image packet.
		b.putShort((short) 0x0201).putShort((short) 2).putShort((short) minor).putInt(b.capacity() - 10);
		b.put((byte) inRect).putInt(x).putInt(y).putInt(type);
		if(png != null)
			b.putInt(png.length).put(png);
		return b.array();
	}

	@Test
	public void imageCursorIsKeptByPositionPacketsAcrossSplitChunks() throws Exception
	{
		BufferedImage arrow = new BufferedImage(12, 20, BufferedImage.TYPE_INT_ARGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(arrow, "png", png);
		byte[] first = packet(7, 1, 30, 40, 0, png.toByteArray());
		// The second packet has no image, so it should move the cursor and change its type but
		// leave the first packet's bitmap in place.
		byte[] second = packet(2, 0, 50, 60, 1, null);
		byte[] both = new byte[first.length + second.length];
		System.arraycopy(first, 0, both, 0, first.length);
		System.arraycopy(second, 0, both, first.length, second.length);

		BlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(10);
		Thread_Combine_CursorData combine = new Thread_Combine_CursorData(queue);
		combine.start();
		// the image packet arrives in three pieces, the first shorter than a header
		queue.put(java.util.Arrays.copyOfRange(both, 0, 7));
		queue.put(java.util.Arrays.copyOfRange(both, 7, first.length - 3));
		queue.put(java.util.Arrays.copyOfRange(both, first.length - 3, first.length));
		// One 5-second deadline covers both waits below.
		long end = System.currentTimeMillis() + 5000;
		while(Data_Cursor.m_minor_type != 7 && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertEquals(30, Data_Cursor.m_iX);
		assertEquals(40, Data_Cursor.m_iY);
		assertTrue(Data_Cursor.m_bInRect);
		Bitmap image = Data_Cursor.m_Bitmap;
		assertEquals(12, image.getWidth());
		assertEquals(20, image.getHeight());

		queue.put(second);
		while(Data_Cursor.m_minor_type != 2 && System.currentTimeMillis() < end)
			Thread.sleep(10);
		combine.interrupt();
		assertEquals(50, Data_Cursor.m_iX);
		assertEquals(1, Data_Cursor.m_iCursorType);
		assertFalse(Data_Cursor.m_bInRect);
		assertSame(image, Data_Cursor.m_Bitmap);
	}

	@Test
	public void headersLongerThanTheBufferOrShorterThanAHeaderAreDropped() throws Exception
	{
		byte[] tooLong = packet(2, 1, 0, 0, 0, null), tooShort = packet(2, 1, 0, 0, 0, null);
		// Offset 6 is the length field, after the three shorts; 2 << 20 declares 2,097,152 bytes,
		// far more than the packet holds, and the next line declares a negative length.
		ByteBuffer.wrap(tooLong).order(ByteOrder.LITTLE_ENDIAN).putInt(6, 2 << 20);
		ByteBuffer.wrap(tooShort).order(ByteOrder.LITTLE_ENDIAN).putInt(6, -5);
		BlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(10);
		Thread_Combine_CursorData combine = new Thread_Combine_CursorData(queue);
		combine.start();
		queue.put(tooLong);
		queue.put(tooShort);
		queue.put(packet(2, 1, 70, 80, 3, null));
		long end = System.currentTimeMillis() + 5000;
		while(Data_Cursor.m_iX != 70 && System.currentTimeMillis() < end)
			Thread.sleep(10);
		combine.interrupt();
		assertEquals(70, Data_Cursor.m_iX);
		assertEquals(80, Data_Cursor.m_iY);
	}
}
