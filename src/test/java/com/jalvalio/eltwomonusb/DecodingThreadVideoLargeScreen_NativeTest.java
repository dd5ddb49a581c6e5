/*
 * Drives the native H.264 decoder through DecodingThreadVideoLargeScreen's static natives: four
 * setup calls, then setVideoPacket followed by renderVideoFrame for each frame, and
 * closeFFmpegVideo after every test. The input is made here by jcodec from two-colour 64x48
 * pictures. The output is read back from an ARGB Bitmap and compared channel by channel within a
 * tolerance.
 */
package com.jalvalio.eltwomonusb;

import static com.jalvalio.eltwomonusb.DecodingThreadVideoLargeScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The native decoder (src/main/jni/jjongffmpeg.c) through DecodingThreadVideoLargeScreen's natives,
 * in the order its threads call them, fed with H.264 made by jcodec as the PC program makes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecodingThreadVideoLargeScreen_NativeTest {

	/**
	 * One encoder per test instance; its frame count carries across encode() calls, so the first
	 * call yields the key frame and the next call a frame that follows it.
	 */
	private final H264Encoder m_Encoder = H264Encoder.createH264Encoder();

	@After
	public void tearDown() {
		// Closing after every test leaves no decoder open for the next test, whatever state this
		// one ended in.
		closeFFmpegVideo();
	}

	/** One 64x48 picture, left half one colour, right half the other, encoded as the next frame. */
	private byte[] encode(int left, int right) {
		Picture rgb = Picture.create(64, 48, ColorSpace.RGB);
		byte[] d = rgb.getPlaneData(0);
		for (int i = 0; i < 64 * 48; i++) {
			// jcodec's 8-bit planes hold each value minus 128, so 255 is stored as 127 and 0 as
			// -128; columns 0 to 31 take the left colour.
			int c = (i % 64) < 32 ? left : right;
			d[3 * i] = (byte) (Color.red(c) - 128);
			d[3 * i + 1] = (byte) (Color.green(c) - 128);
			d[3 * i + 2] = (byte) (Color.blue(c) - 128);
		}
		Picture yuv = Picture.create(64, 48, ColorSpace.YUV420J);
		ColorUtil.getTransform(ColorSpace.RGB, ColorSpace.YUV420J).transform(rgb, yuv);
		ByteBuffer out = m_Encoder.encodeFrame(yuv, ByteBuffer.allocate(m_Encoder.estimateBufferSize(yuv))).getData();
		byte[] buf = new byte[out.remaining()];
		out.get(buf);
		return buf;
	}

	private static void initDecoder() {
		assertTrue(findVideoDecoder() >= 0);
		assertTrue(openVideoCodec() >= 0);
		// The context is set to the encoded size, 64x48; each native reports failure with a
		// negative result.
		assertTrue(setVideoCodecContextLargeScreen(64, 48) >= 0);
		assertTrue(allocVideoFrame() >= 0);
	}

	private static void assertColour(int expected, int actual) {
		assertEquals(255, Color.alpha(actual));
		// A tolerance of 40 per channel absorbs the shift from the YUV 4:2:0 conversion and lossy
		// encoding, while alpha must be fully opaque.
		assertEquals(Color.red(expected), Color.red(actual), 40);
		assertEquals(Color.green(expected), Color.green(actual), 40);
		assertEquals(Color.blue(expected), Color.blue(actual), 40);
	}

	@Test
	public void decodesKeyAndNextFrameScaledToTheBitmap() {
		initDecoder();
		setSkipPframe();
		// A 100x30 bitmap differs from the 64x48 frame in both directions, so the render must
		// scale; x 10 and x 90 then fall well inside the left and right halves.
		Bitmap bitmap = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888);

		byte[] key = encode(Color.RED, Color.BLUE);
		assertTrue(setVideoPacket(key, key.length, 1) >= 0);
		assertTrue(renderVideoFrame(bitmap) >= 0);
		assertEquals(64, getMovieWidth());
		assertEquals(48, getMovieHeight());
		assertColour(Color.RED, bitmap.getPixel(10, 15));
		assertColour(Color.BLUE, bitmap.getPixel(90, 15));

		byte[] next = encode(Color.GREEN, Color.WHITE);
		assertTrue(setVideoPacket(next, next.length, 0) >= 0);
		assertTrue(renderVideoFrame(bitmap) >= 0);
		assertColour(Color.GREEN, bitmap.getPixel(10, 15));
		assertColour(Color.WHITE, bitmap.getPixel(90, 15));
	}

	@Test
	public void noPictureCorruptPacketAndCloseGiveResultsNotCrashes() {
		Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
		// half open, then closed twice
		assertTrue(findVideoDecoder() >= 0);
		assertTrue(openVideoCodec() >= 0);
		assertTrue(closeFFmpegVideo() >= 0);
		assertTrue(closeFFmpegVideo() >= 0);
		assertTrue(setVideoPacket(new byte[16], 16, 1) < 0);
		// -3 is the result when no picture has been decoded, whether the decoder was never set up
		// or a packet was rejected.
		assertEquals(-3, renderVideoFrame(bitmap));

		initDecoder();
		assertEquals(-3, renderVideoFrame(bitmap));
		byte[] corrupt = new byte[200];
		Arrays.fill(corrupt, (byte) 0x55);
		assertTrue(setVideoPacket(corrupt, corrupt.length, 1) < 0);
		assertEquals(-3, renderVideoFrame(bitmap));
		// The rejected packet leaves the bitmap untouched, still all zero.
		assertEquals(0, bitmap.getPixel(16, 12));
	}
}
