package com.jalvalio.eltwomonusb;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Graphics helpers for the decoded picture buffers.
 */
public class Util_Graphics {

	/**
	 * A direct buffer of the given size in native byte order, so native and GL code can use it
	 * without a copy.
	 */
	public static ByteBuffer makeByteBuffer(int size)
	{
		return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}
}
