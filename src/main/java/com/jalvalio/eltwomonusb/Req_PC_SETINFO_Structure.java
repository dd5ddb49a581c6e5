/*
 * Holds the last parsed server-info values in static fields any class can read, and fills them
 * with a static parser. saveGetServerInfo copies a fixed 1311-byte payload, sends the 1296-byte
 * monitor table to saveDisplayInfo, then converts and logs the scalar fields. It reads only the
 * legacy table, never the extended block, and does not test the OS_extra flag.
 * Req_GET_SRV_INFO_Updater reads these fields as the previous values for its change checks, so
 * parsing here replaces that baseline.
 */
package com.jalvalio.eltwomonusb;

public class Req_PC_SETINFO_Structure {

	/**
	 * Static fields hold only the latest value written by whichever parser ran last, and they read
	 * 0 until a reply has been parsed.
	 */
	public static int  tilt 			;
	public static int  touch 			;
	public static int  display_mode	;
	public static int  compression_mode;
	public static int  imgQuality 	;
	public static int  monitorCount 	;
	public static int  totalWidth 	;
	public static int  totalHeight 	;
	public static int  OS_type		;
	public static int  OS_ver_major	;
	public static int  OS_ver_minor	;
	/**
	 * The unconverted signed byte from payload offset 1310.
	 */
	public static byte OS_extra	    ;
	
	public static void saveGetServerInfo(byte[] buff){
		// Exactly 1311 bytes are copied (11 fixed bytes, the 1296-byte table and 4 OS bytes), so
		// buff must hold at least the header plus 1311 bytes, or arraycopy throws
		// IndexOutOfBoundsException.
		byte[] data = new byte[1311];
		// skip the 10-byte packet header
		System.arraycopy(buff, Data_Constant.LONGAN_HEADER_BYTES,   data, 0, data.length);
		
		byte[] monitorCount_b = new byte[2];
		byte[] totalWidth_b = new byte[2];
		byte[] totalHeight_b = new byte[2];
		
		byte[] displayInfo_b = new byte[1296];
		
		byte tilt_b = data[0];
		byte touch_b = data[1];
		byte display_mode_b = data[2];
		byte compression_mode_b = data[3];
		byte imgQuality_b = data[4];
		
		System.arraycopy(data, 5, monitorCount_b, 		0, 2);
		System.arraycopy(data, 7, totalWidth_b, 	0, 2);
		System.arraycopy(data, 9, totalHeight_b, 	0, 2);
		
		System.arraycopy(data, 11, displayInfo_b, 	0, 1296);
		
		byte OS_type_b = data[1307];
		byte OS_ver_major_b = data[1308];
		byte OS_ver_minor_b = data[1309];
		// Stored into OS_extra below without conversion.
		byte OS_ver_build_b = data[1310];
		
		// The monitor table is stored before the scalar fields, and its parsing does not depend on
		// them.
		saveDisplayInfo(displayInfo_b);
		
		Util_Converter converter = new Util_Converter();
		tilt =  converter.OneByteToInt_littleEdian(tilt_b);
		touch =  converter.OneByteToInt_littleEdian(touch_b);
		display_mode =  converter.OneByteToInt_littleEdian(display_mode_b);
		compression_mode =  converter.OneByteToInt_littleEdian(compression_mode_b);
		imgQuality =   converter.OneByteToInt_littleEdian(imgQuality_b);
		
		monitorCount = converter.TwoBytesToInt_littleEdian(monitorCount_b);
		totalWidth = converter.TwoBytesToInt_littleEdian(totalWidth_b);
		totalHeight = converter.TwoBytesToInt_littleEdian(totalHeight_b);
		
		OS_type	    = converter.OneByteToInt_littleEdian(OS_type_b);
		OS_ver_major = converter.OneByteToInt_littleEdian(OS_ver_major_b);
		OS_ver_minor = converter.OneByteToInt_littleEdian(OS_ver_minor_b);
		OS_extra = OS_ver_build_b;
		
		// Logged after all fields are set, so the output shows the values now in force; OS_extra
		// is not logged.
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] tilt \t\t\t\t: " + tilt);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] touch \t\t\t\t: " + touch);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] display_mode \t\t: " + display_mode);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] compression_mode\t\t: " + compression_mode);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] imgQuality \t\t\t: " + imgQuality);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] monitorCount \t\t: " + monitorCount);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] totalWidth \t\t\t: " + totalWidth);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] totalHeight \t\t\t: " + totalHeight);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] OS_type \t\t\t\t: " + OS_type);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] OS_ver_major \t\t: " + OS_ver_major);
		Util_DebugLog.d("Req_PC_SETINFO_Structure", "[saveGetServerInfo] OS_ver_minor \t\t: " + OS_ver_minor);
	}
	
	/**
	 * Uses the same 144-byte record layout as the updater's saveDisplayInfo, but this version also
	 * stores x and y, does no change tracking and leaves scalefactor unchanged. For example,
	 * record 8 starts at 1152, and its height ends at byte 1295, the last byte of the table.
	 */
	public static void saveDisplayInfo(byte[] data){
		
		byte[][] monitorIndex_b = new byte[9][2];
		byte[][] length_b = new byte[9][2];
		byte[][] monitorName_b = new byte[9][128];
		byte[][] x_b = new byte[9][4];
		byte[][] y_b = new byte[9][4];
		byte[][] width_b = new byte[9][2];
		byte[][] height_b = new byte[9][2];
		
		Util_Converter converter = new Util_Converter();
		// 9 monitor records of 144 bytes each
		for(int i=0; i<9; i++){
			System.arraycopy(data, i*144,   	monitorIndex_b[i], 0, 2);
			System.arraycopy(data, i*144+2, 	length_b[i],   0, 2);
			System.arraycopy(data, i*144+4, 	monitorName_b[i], 0, 128);
			System.arraycopy(data, i*144+132, 	x_b[i], 0, 4);
			System.arraycopy(data, i*144+136, 	y_b[i], 0, 4);
			System.arraycopy(data, i*144+140, 	width_b[i], 0, 2);
			System.arraycopy(data, i*144+142, 	height_b[i], 0, 2);
			
			Req_DISPLAY_INFO_Structure.monitorIndex[i] = converter.TwoBytesToInt_littleEdian(monitorIndex_b[i]);
			Req_DISPLAY_INFO_Structure.length[i] = converter.TwoBytesToInt_littleEdian(length_b[i]);
			Req_DISPLAY_INFO_Structure.monitorName[i] = converter.TwoBytesToString(monitorName_b[i]);
			// x and y are read as four bytes each, while width and height take two.
			Req_DISPLAY_INFO_Structure.x[i] = converter.FourBytesToInt_littleEdian(x_b[i]);
			Req_DISPLAY_INFO_Structure.y[i] = converter.FourBytesToInt_littleEdian(y_b[i]);
			Req_DISPLAY_INFO_Structure.width[i] = converter.TwoBytesToInt_littleEdian(width_b[i]);
			Req_DISPLAY_INFO_Structure.height[i] = converter.TwoBytesToInt_littleEdian(height_b[i]);
			
			Util_DebugLog.d("Req_DISPLAY_INFO_Structure", "[saveDisplayInfo] width["+ i +"] \t\t\t:"+ Req_DISPLAY_INFO_Structure.width[i]);
			Util_DebugLog.d("Req_DISPLAY_INFO_Structure", "[saveDisplayInfo] height["+ i +"] \t\t\t:"+ Req_DISPLAY_INFO_Structure.height[i]);
		}
	}
}
