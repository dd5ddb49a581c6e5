/*
 * Builds notification payloads, each a single int converted by Util_Converter to little-endian
 * bytes, for MakePacket_LonganPacket to place after a notification header.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class MakePacket_Notification {
	Context	m_Context;
	private Util_Converter m_converter;
	
	public MakePacket_Notification(Context context){
		m_Context = context;
		m_converter = new Util_Converter();
	}
	
	/**
	 * The returned array holds only the converted screen number, with no length prefix or padding
	 * added.
	 */
	public byte[] make_VIEW_CHANGE(int iScreenNumber){
		ByteArrayOutputStream notification			= new ByteArrayOutputStream();
		byte[] Screen_Number		= new byte[4];
		
		Screen_Number				= m_converter.IntToFourBytes_littleEndian(iScreenNumber);
	
		notification.write(Screen_Number, 0, Screen_Number.length);
		
		return notification.toByteArray();
	}
	
	public byte[] make_QUEUE_CNT(int queue_cnt){
		ByteArrayOutputStream notification			= new ByteArrayOutputStream();
		byte[] Queue_cnt				= new byte[4];
		
		Queue_cnt					= m_converter.IntToFourBytes_littleEndian(queue_cnt);

		notification.write(Queue_cnt, 0, Queue_cnt.length);
		
		return notification.toByteArray();
	}
}
