/*
 * Builds the payload part of request messages from primitive values. Each method writes its fields
 * in a fixed order through Util_Converter into a ByteArrayOutputStream. make_DEVICE_INFO is the
 * composite case: it describes the phone by Build.MODEL, Build.PRODUCT and the fixed OS string,
 * then appends the outputs of make_RESOLUTION_INFO, make_SOUND and make_DISP_EXTEND, so changing
 * one of those layouts also changes the device-info payload. Data_Preference and
 * Req_SET_RESOLUTION_Argument supply the startup resolution, the extended display size and the
 * monitor index. Strings go out as a little-endian int length followed by characters converted
 * with a maximum-length constant.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

public class MakePacket_Request {
	Context	m_Context;
	private Util_Converter m_converter;
	
	public MakePacket_Request(Context context){
		m_Context = context;
		m_converter = new Util_Converter();
	}
	
	public byte[] make_DEVICE_INFO(short device_width, short device_height)
	{ 
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		byte[] client_type				= new byte[2]; 
		char[] DeviceName_char			= null;
		char[] DeviceType_char			= null;
		char[] DeviceOSInfo_char		= null;
		byte[] DeviceName_len_b			= null;
		byte[] DeviceName_b				= null;
		byte[] DeviceType_len_b			= null;
		byte[] DeviceType_b				= null;
		byte[] DeviceOSInfo_len_b		= null;
		byte[] DeviceOSInfo_b			= null;  
		int img_quality					= Data_Constant.OPTION_DISP_QUALITY_HIGH;
		
		// Client type value 2 is sent as the single first byte of the payload.
		int client_type_i				= 2; 
		int DeviceName_len				= Build.MODEL.length();
		String DeviceName				= Build.MODEL;
		int DeviceType_len				= Build.PRODUCT.length();
		String DeviceType				= Build.PRODUCT;
		int DeviceOSInfo_len			= "Android".length();
		String DeviceOSInfo				= "Android";
		// The startup resolution uses the Default extend size, while the extend block below uses
		// the saved ExtendWidth and ExtendHeight.
		short engineStartWidth			= (short)Data_Preference.DefaultExtendWidth;
		short engineStartHeight			= (short)Data_Preference.DefaultExtendHeight;
		int monitorIndex				= Req_SET_RESOLUTION_Argument.findExtendMonitorIndex();
		// A negative index is clamped to 0, so the encoded monitor index is never negative.
		if(monitorIndex < 0)
		{
			monitorIndex				= 0;
		}
		short res_monitor_index			= (short)monitorIndex;
		
		// Device info always announces sound transfer off, with bitrate 0.
		int sound_OnOff					= Data_Constant.SOUND_TRANSFER_OFF;
		int sound_bitrate				= 0;
		
		int extend_OnOff				= Data_Constant.EXTEND_ON;
		short extend_width				= (short)Data_Preference.ExtendWidth;
		short extend_height				= (short)Data_Preference.ExtendHeight;
		
		byte[] DISP_EXTEND_b			= null;
		byte[] RESOLUTION_INFO_b		= null;
		byte[] SOUND_b					= null;
		
		// Each string is converted using its own char count, and that same count is what goes into
		// its length field.
		DeviceName_char					= m_converter.StringToChar(DeviceName, DeviceName_len);
		DeviceType_char					= m_converter.StringToChar(DeviceType, DeviceType_len);
		DeviceOSInfo_char				= m_converter.StringToChar(DeviceOSInfo, DeviceOSInfo_len);
		
		client_type[0]					= m_converter.IntToOneByte(client_type_i);
		DeviceName_len_b				= m_converter.IntToFourBytes_littleEndian(DeviceName_len);
		DeviceName_b					= m_converter.CharToBytes(DeviceName_char, Data_Constant.MAX_STRING_LENGTH);
		DeviceType_len_b				= m_converter.IntToFourBytes_littleEndian(DeviceType_len);
		DeviceType_b					= m_converter.CharToBytes(DeviceType_char, Data_Constant.MAX_STRING_LENGTH);
		DeviceOSInfo_len_b				= m_converter.IntToFourBytes_littleEndian(DeviceOSInfo_len);
		DeviceOSInfo_b					= m_converter.CharToBytes(DeviceOSInfo_char, Data_Constant.MAX_STRING_LENGTH);
		RESOLUTION_INFO_b				= make_RESOLUTION_INFO(engineStartWidth, engineStartHeight, img_quality, res_monitor_index);
		SOUND_b							= make_SOUND(sound_OnOff, sound_bitrate);

		Util_DebugLog.d(this.getClass().getName(), "[make_DEVICE_INFO] saved extend_width : " +  extend_width + "     , extend_height : " + extend_height);
		// Swap the extended display size so its orientation matches the device orientation
		if(device_width > device_height)
		{
			if(Data_Preference.ExtendWidth <= Data_Preference.ExtendHeight)
			{
				extend_width = (short)(extend_width ^ extend_height);
				extend_height = (short)(extend_width ^ extend_height);
				extend_width = (short)(extend_width ^ extend_height);
			}
		}
		else
		{
			// Portrait device (width not greater than height): a wider-than-tall saved size is
			// swapped the same way.
			if(Data_Preference.ExtendWidth > Data_Preference.ExtendHeight)
			{
				extend_width = (short)(extend_width ^ extend_height);
				extend_height = (short)(extend_width ^ extend_height);
				extend_width = (short)(extend_width ^ extend_height);
			}
		}
		Util_DebugLog.d(this.getClass().getName(), "[make_DEVICE_INFO] changed extend_width : " +  extend_width + "     , extend_height : " + extend_height);
		DISP_EXTEND_b					= make_DISP_EXTEND(extend_OnOff, extend_width, extend_height);

		// This write order is the wire layout: type byte, then model, product and OS strings, each
		// length-prefixed, then the resolution, sound and extend blocks.
		request.write(client_type, 0, 1);
		request.write(DeviceName_len_b, 0, DeviceName_len_b.length);
		request.write(DeviceName_b, 0, DeviceName_b.length);
		request.write(DeviceType_len_b, 0, DeviceType_len_b.length);
		request.write(DeviceType_b, 0, DeviceType_b.length);
		request.write(DeviceOSInfo_len_b, 0, DeviceOSInfo_len_b.length);
		request.write(DeviceOSInfo_b, 0, DeviceOSInfo_b.length);
		request.write(RESOLUTION_INFO_b, 0, RESOLUTION_INFO_b.length);
		request.write(SOUND_b, 0, SOUND_b.length);
		request.write(DISP_EXTEND_b, 0, DISP_EXTEND_b.length);
		
		return request.toByteArray();
	}
	public byte[] make_CONFIRMATION_INFO(int Type, String ConnectionCode)
	{ 
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		int CertType					= Type;
		String DeviceName				= Build.MODEL;
		int DeviceName_len				= Build.MODEL.length();
		String CodeName					= "";
		int CodeName_len				= 0;
		
		char[] DeviceName_c				= null;
		char[] CodeName_c				= null;
		
		byte[] CertType_b				= null;
		byte[] DeviceName_len_b			= null;
		byte[] DeviceName_b				= null; 
		byte[] CodeName_len_b			= null;
		byte[] CodeName_b				= null;


		// Besides the local value, the shared static Req_CERTIFICATION_Data.ConnectionCode is
		// reset to "", so other readers of it also see an empty code. The code length sent is then
		// 0.
		if( ConnectionCode == null)
		{
			Req_CERTIFICATION_Data.ConnectionCode	= "";
			ConnectionCode							= "";
		}

		CodeName						= ConnectionCode;
		
		CodeName_len					= CodeName.length();
		DeviceName_c					= m_converter.StringToChar(DeviceName, DeviceName_len);
		CodeName_c						= m_converter.StringToChar(CodeName, CodeName_len);
		
		CertType_b						= m_converter.IntToFourBytes_littleEndian(CertType);
		DeviceName_len_b				= m_converter.IntToFourBytes_littleEndian(DeviceName_len);
		DeviceName_b					= m_converter.CharToBytes(DeviceName_c, Data_Constant.MAX_STRING_LENGTH);
		CodeName_len_b					= m_converter.IntToFourBytes_littleEndian(CodeName_len);
		// The code name is sized by CERTIFICATION_MAX_LEN instead of MAX_STRING_LENGTH, while the
		// length field written before it stays the string's own length.
		CodeName_b						= m_converter.CharToBytes(CodeName_c, Data_Constant.CERTIFICATION_MAX_LEN);
		
		request.write(CertType_b, 0, CertType_b.length);
		request.write(DeviceName_len_b, 0, DeviceName_len_b.length);
		request.write(DeviceName_b, 0, DeviceName_b.length);
		request.write(CodeName_len_b, 0, CodeName_len_b.length);
		request.write(CodeName_b, 0, CodeName_b.length);
		
		return request.toByteArray();
	}
	
	public byte[] make_RESOLUTION_INFO(short width, short height, int img_quality, short monitorIndex)
	{
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		
		byte[] width_b					= new byte[2];
		byte[] height_b					= new byte[2];
		byte[] img_quality_b			= new byte[2];
		byte[] monitor_index_b			= new byte[2];
		
		width_b							= m_converter.ShortToTwoBytes(width);
		height_b						= m_converter.ShortToTwoBytes(height);
		// Only the first byte of img_quality_b is filled and written, so quality takes one byte,
		// while width, height and index go through ShortToTwoBytes.
		img_quality_b[0]				= m_converter.IntToOneByte(img_quality);
		monitor_index_b					= m_converter.ShortToTwoBytes(monitorIndex);
		
		request.write(width_b, 0, width_b.length);
		request.write(height_b, 0, height_b.length);
		request.write(img_quality_b, 0, 1);
		request.write(monitor_index_b, 0, monitor_index_b.length);
		
		return request.toByteArray();
	}
	
	public byte[] make_SOUND(int OnOff, int bitrate)
	{
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		
		byte[] SOUND_b					= new byte[2];
		
		int play_OnOff					= OnOff;
		int play_bitrate				= bitrate;
		
		// The on/off flag and the bitrate are each cut to one byte by IntToOneByte, in that order.
		SOUND_b[0]						= m_converter.IntToOneByte(play_OnOff);
		SOUND_b[1]						= m_converter.IntToOneByte(play_bitrate);
		
		request.write(SOUND_b, 0, SOUND_b.length);
		
		return request.toByteArray();
	}
	
	public byte[] make_DISP_EXTEND( int OnOff, short width, short height)
	{
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		byte[] DISP_OnOff				= new byte[1];
		byte[] width_b					= new byte[2];
		byte[] height_b					= new byte[2];
		
		// The flag goes first as a single byte, followed by width and then height, each from
		// ShortToTwoBytes.
		DISP_OnOff[0]					= m_converter.IntToOneByte(OnOff);
		width_b							= m_converter.ShortToTwoBytes(width);
		height_b						= m_converter.ShortToTwoBytes(height);
		
		request.write(DISP_OnOff, 0, 1);
		request.write(width_b, 0, width_b.length);
		request.write(height_b, 0, height_b.length);
		
		return request.toByteArray();
	}
	
	public byte[] make_USB_CONNECT_INFO(int port, int type)
	{
		ByteArrayOutputStream request				= new ByteArrayOutputStream();
		
		byte[] port_b					= new byte[4];
		byte[] type_b					= new byte[4];
		
		// Port is written before type, and both use the same little-endian int conversion.
		port_b							= m_converter.IntToFourBytes_littleEndian(port);
		type_b							= m_converter.IntToFourBytes_littleEndian(type);
		
		request.write(port_b, 0, port_b.length);
		request.write(type_b, 0, type_b.length);
		
		return request.toByteArray();
	}
}
