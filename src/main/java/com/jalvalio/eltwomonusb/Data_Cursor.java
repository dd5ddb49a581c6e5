package com.jalvalio.eltwomonusb;

import android.graphics.Bitmap;

/**
 * The newest cursor state received on the cursor socket: minor 2 gives position and type, minor 7
 * also gives the cursor image. Set by Thread_Combine_CursorData, read by the cursor overlay.
 */
public class Data_Cursor {

	public static int m_minor_type		= 0;
	public static boolean m_bInRect		= false;
	public static int m_iX				= 0;
	public static int m_iY				= 0;
	public static int m_iCursorType		= 0;
	/**
	 * Kept from the last minor 7 packet; a minor 2 packet leaves it as it is.
	 */
	public static Bitmap m_Bitmap		= null;

	public static synchronized void SetData(int minor, boolean inRect, int x, int y, int type, Bitmap bmp)
	{
		m_minor_type	= minor;
		m_bInRect		= inRect;
		m_iX			= x;
		m_iY			= y;
		m_iCursorType	= type;
		if(minor == Data_Constant.MINOR_DATA_CURSOR_INPUT_EX)
			m_Bitmap	= bmp;
	}
}
