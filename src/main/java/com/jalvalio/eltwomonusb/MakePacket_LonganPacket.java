/*
 * Assembles complete outgoing messages as byte arrays. Each public method gets a header from
 * MakePacket_Header for a major class (request, notification or data) and a minor message code,
 * then appends a payload built by MakePacket_Request, MakePacket_Notification or
 * MakePacket_Data_HID, and returns the header followed by the payload. Request methods build the
 * payload first and pass its real length to the header. Notification and data methods build the
 * header first, using the size of a placeholder array. Header-only requests (connection check,
 * certification, server info, start) pass length 0. Each call creates its own builders and output
 * stream.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class MakePacket_LonganPacket {
	/**
	 * Context handed to every payload builder this class creates; it is set once in the
	 * constructor.
	 */
	Context m_Context;
	
	int m_CertType = 0;
	String ConnectionCode = "";
	
	public MakePacket_LonganPacket(Context context){
		m_Context = context;
	}
	
	/**
	 * Header-only request: the payload length is 0, so the returned array is exactly the bytes
	 * make_Header produced.
	 */
	public byte[] makeReq_CHKCONNECTION() {
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_CHKCONNECTION, 0);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeReq_DEVICE_INFO()
	{ 
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequestPacket		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		Data_DeviceSpec deviceSpec		= new Data_DeviceSpec(m_Context);
		
		// The actual screen size is narrowed to short, so values above 32767 would wrap.
		// make_DEVICE_INFO uses these two values only to compare width with height when it orients
		// the extended display size.
		short device_width				= (short)deviceSpec.getActualScreenWidth();
		short device_height				= (short)deviceSpec.getActualScreenHeight();
		
		Util_DebugLog.d(this.getClass().getName(), "[makeReq_DEVICE_INFO] Device Height : " +  device_height + "     , Width : " +  device_width);
		// The payload is built before the header so that its real length can be written into the
		// header.
		RequestPacket				= make_Request.make_DEVICE_INFO(device_width, device_height);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_SET_DEVICE, RequestPacket.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequestPacket, 0, RequestPacket.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeReq_CERTIFICATION()
	{ 
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		
		// Like the connection check, this sends only a header with payload length 0.
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_CERTIFICATION, 0);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		
		return request.toByteArray();
	}
	
	/**
	 * Uses the ConnectionCode parameter, which hides the field of the same name.
	 * make_CONFIRMATION_INFO turns a null code into an empty one before encoding it.
	 */
	public byte[] makeReq_CONFIRMATION(int Type, String ConnectionCode)
	{ 
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequestPacket		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		
		RequestPacket				= make_Request.make_CONFIRMATION_INFO(Type, ConnectionCode);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_CONFIRMATION, RequestPacket.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequestPacket, 0, RequestPacket.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeReq_GET_SRV_INFO(){
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		
		// Header-only request with payload length 0.
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_GET_SRV_INFO, 0);

		request.write(RequestHeader, 0, RequestHeader.length);	
		
		return request.toByteArray();
	}
	 
	public byte[] makeReq_SET_RESOLUTION(int device_width, int device_height, int img_quality, int monitorIndex)
	{
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequetParam			= new byte[2];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		
		// Width, height and monitor index are cast to short here. The quality stays an int until
		// make_RESOLUTION_INFO cuts it to one byte. For example, 1920x1080 on monitor 1 becomes
		// width 1920, height 1080, one quality byte and index 1.
		RequetParam					= make_Request.make_RESOLUTION_INFO((short)device_width, (short)device_height, img_quality, (short)monitorIndex);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_SET_RESOLUTION, RequetParam.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequetParam, 0, RequetParam.length);
		
		return request.toByteArray();
		
	}
	
	public byte[] makeReq_START()
	{
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		// Header-only request with payload length 0.
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_START, 0);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		
		return request.toByteArray();
		
	}
	
	public byte[] makeReq_DISP_EXTEND( int OnOff, short width, short height)
	{
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequetParam			= new byte[2];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		
		// The payload is the on/off flag followed by width and height, as laid out by
		// make_DISP_EXTEND.
		RequetParam					= make_Request.make_DISP_EXTEND(OnOff, width, height);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_DISP_EXTEND, RequetParam.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequetParam, 0, RequetParam.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeReq_SOUND(int bPlayRemote)
	{
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequetParam			= new byte[1];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		
		// The bitrate is always passed as 0 here, so only the play-remote flag varies between
		// calls.
		RequetParam					= make_Request.make_SOUND(bPlayRemote, 0);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_SOUND, RequetParam.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequetParam, 0, RequetParam.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeReq_USB_CONNECT_INFO(int port, int type)
	{
		ByteArrayOutputStream request		= new ByteArrayOutputStream();
		byte[] RequestHeader		= new byte[8];
		byte[] RequetParam			= new byte[8];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Request make_Request	= new MakePacket_Request(m_Context);
		// Port and type are each encoded by make_USB_CONNECT_INFO as little-endian ints, and sent
		// under the CONNECT_PORT minor code.
		RequetParam					= make_Request.make_USB_CONNECT_INFO(port, type);
		RequestHeader				= make_Header.make_Header(Data_Constant.MAJOR_REQUEST, Data_Constant.MINOR_REQ_CONNECT_PORT, RequetParam.length);
		
		request.write(RequestHeader, 0, RequestHeader.length);
		request.write(RequetParam, 0, RequetParam.length);
		
		return request.toByteArray();
	}
	
	public byte[] makeNoti_VIEW_CHANGED(int view){
		ByteArrayOutputStream notify			= new ByteArrayOutputStream();
		byte[] NotifyHeader				= new byte[8];
		byte[] NotifyPacket				= new byte[4];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Notification make_Notification	= new MakePacket_Notification(m_Context);
		
		// The header is made before the payload, so its length comes from the placeholder array's
		// size (4), not from what make_VIEW_CHANGE returns.
		NotifyHeader					= make_Header.make_Header(Data_Constant.MAJOR_NOTIFICATION, Data_Constant.MINOR_NOTI_VIEW_CHANGED, NotifyPacket.length);
		NotifyPacket					= make_Notification.make_VIEW_CHANGE(view);
		
		notify.write(NotifyHeader, 0, NotifyHeader.length);
		notify.write(NotifyPacket, 0, NotifyPacket.length);
		
		return notify.toByteArray();
	}
	
	public byte[] makeNoti_QUEUE_CNT(int queue_cnt){
		ByteArrayOutputStream notify			= new ByteArrayOutputStream();
		byte[] NotifyHeader				= new byte[8];
		byte[] NotifyPacket				= new byte[4];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Notification make_Notification	= new MakePacket_Notification(m_Context);
		
		// Same layout as makeNoti_VIEW_CHANGED, with the queue count in place of the screen
		// number. The header length again comes from the 4-element placeholder.
		NotifyHeader					= make_Header.make_Header(Data_Constant.MAJOR_NOTIFICATION, Data_Constant.MINOR_NOTI_QUEUE_CNT, NotifyPacket.length);
		NotifyPacket					= make_Notification.make_QUEUE_CNT(queue_cnt);
		
		notify.write(NotifyHeader, 0, NotifyHeader.length);
		notify.write(NotifyPacket, 0, NotifyPacket.length);
		
		return notify.toByteArray();
	}
	
	public byte[] makeData_AP_MOUSE_INPUT(int LButton, int RButton, short X_Pos, short Y_Pos)
	{
		ByteArrayOutputStream data			= new ByteArrayOutputStream();
		byte[] DataHeader				= new byte[8];
		byte[] DataPacket				= new byte[6];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Data_HID make_Data_HID	= new MakePacket_Data_HID(m_Context);
		
		// The header is built first, so the length it carries is the placeholder size 6, not the
		// length of the HID payload built on the next line.
		DataHeader						= make_Header.make_Header(Data_Constant.MAJOR_DATA, Data_Constant.MINOR_DATA_AP_MOUSE_INPUT, DataPacket.length);
		DataPacket						= make_Data_HID.make_AP_MOUSE_INPUT(LButton, RButton, X_Pos, Y_Pos);
		
		data.write(DataHeader, 0, DataHeader.length);
		data.write(DataPacket, 0, DataPacket.length);
		
		return data.toByteArray();
	}
	
	public byte[] makeData_RP_MOUSE_INPUT(int LButton, int RButton, int x, int y, int Delta)
	{
		ByteArrayOutputStream data			= new ByteArrayOutputStream();
		byte[] DataHeader				= new byte[8];
		byte[] DataPacket				= new byte[5];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Data_HID make_Data_HID	= new MakePacket_Data_HID(m_Context);
		
		// The header length comes from the 5-element placeholder, not from what
		// make_RP_MOUSE_INPUT returns.
		DataHeader						= make_Header.make_Header(Data_Constant.MAJOR_DATA, Data_Constant.MINOR_DATA_RP_MOUSE_INPUT, DataPacket.length);
		DataPacket						= make_Data_HID.make_RP_MOUSE_INPUT(LButton, RButton, x, y, Delta);
		
		data.write(DataHeader, 0, DataHeader.length);
		data.write(DataPacket, 0, DataPacket.length);
		
		return data.toByteArray();
	}
	
	public byte[] makeData_TOUCH_INPUT(short nScreenIndex, int nActiveContacts, int T1_ContactFlags, int T1_ContactID, short T1_X_Pos, short T1_Y_Pos, int T2_ContactFlags, int T2_ContactID, short T2_X_Pos, short T2_Y_Pos)
	{
		ByteArrayOutputStream data			= new ByteArrayOutputStream();
		byte[] DataHeader				= new byte[8];
		byte[] DataPacket				= new byte[15];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Data_HID make_Data_HID	= new MakePacket_Data_HID(m_Context);
		
		// Uses the PC_TOUCH_INPUT minor code. The header length comes from the 15-element
		// placeholder, and the payload describes up to two contacts.
		DataHeader						= make_Header.make_Header(Data_Constant.MAJOR_DATA, Data_Constant.MINOR_DATA_PC_TOUCH_INPUT, DataPacket.length);
		DataPacket						= make_Data_HID.make_TOUCH_INPUT(nScreenIndex, nActiveContacts, T1_ContactFlags, T1_ContactID, T1_X_Pos, T1_Y_Pos, T2_ContactFlags, T2_ContactID, T2_X_Pos, T2_Y_Pos);
		
		data.write(DataHeader, 0, DataHeader.length);
		data.write(DataPacket, 0, DataPacket.length);
		
		return data.toByteArray();
	}
	
	public byte[] makeData_KEYBOARD_INPUT(boolean Ctrl, boolean Shift, boolean Alt, boolean Win, int[] KeyCode)
	{
		ByteArrayOutputStream data			= new ByteArrayOutputStream();
		byte[] DataHeader				= new byte[8];
		byte[] DataPacket				= new byte[12];
		MakePacket_Header make_Header	= new MakePacket_Header();
		MakePacket_Data_HID make_Data_HID	= new MakePacket_Data_HID(m_Context);
		
		// The header length comes from the 12-element placeholder. KeyCode is passed through to
		// make_KEYBOARD_INPUT unchanged, together with the four modifier flags.
		DataHeader						= make_Header.make_Header(Data_Constant.MAJOR_DATA, Data_Constant.MINOR_DATA_KEYBOARD_INPUT, DataPacket.length);
		DataPacket						= make_Data_HID.make_KEYBOARD_INPUT(Ctrl, Shift, Alt, Win, KeyCode);
		
		data.write(DataHeader, 0, DataHeader.length);
		data.write(DataPacket, 0, DataPacket.length);
		
		return data.toByteArray();
	}
}
