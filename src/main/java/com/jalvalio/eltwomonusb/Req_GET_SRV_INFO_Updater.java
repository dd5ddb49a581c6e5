/*
 * Parses a server-info reply payload into the static state of Req_PC_SETINFO_Structure,
 * Req_SET_RESOLUTION_Argument and Req_DISPLAY_INFO_Structure. It also records in three flags
 * whether tilt, image quality or display geometry differ from the stored values. saveGetServerInfo
 * slices the fixed-offset fields and passes the 1296-byte monitor table to saveDisplayInfo. When
 * the OS_extra bit is set, it also passes the 2304-byte extended table to saveDisplayInfo_EX. Each
 * change check reads the old static value before it is overwritten, so the compare-then-assign
 * order must be kept.
 */
package com.jalvalio.eltwomonusb;

public class Req_GET_SRV_INFO_Updater {

	/**
	 * Recomputed on every saveGetServerInfo call by comparing the incoming tilt with the
	 * Req_PC_SETINFO_Structure.tilt that was stored before this reply.
	 */
	boolean m_bOptChanged_Tilt = false;
	/**
	 * Every assignment goes through isChanged_DispInfo, which returns true while this is already
	 * true, so the shown code never turns it back to false once any count, size or per-monitor
	 * dimension has differed.
	 */
	boolean m_bDispChanged = false;
	/**
	 * Set from a comparison with Req_PC_SETINFO_Structure.imgQuality as it stood before this reply
	 * was applied.
	 */
	boolean m_bImgQualityChanged = false;
	
	/**
	 * Offsets below are relative to the payload after the header: 0 tilt, 1 touch, 2 display mode,
	 * 3 compression, 4 image quality, 5-6 monitor count, 7-8 total width, 9-10 total height,
	 * 11-1306 monitor table, 1307-1310 OS fields, and 1415-3718 the extended table.
	 */
	public void saveGetServerInfo(byte[] buff){
		// One byte longer than buff, so the copied payload always fits; bytes after the payload
		// stay zero, and reads up to index 1310, or 3718 in the extended case, need buff long
		// enough for data to reach them.
		byte[] data = new byte[buff.length+1];
		// skip the 10-byte packet header
		System.arraycopy(buff, Data_Constant.LONGAN_HEADER_BYTES, data, 0, (buff.length - Data_Constant.LONGAN_HEADER_BYTES));
		
		byte[] monitorCount_b = new byte[2];
		byte[] totalWidth_b = new byte[2];
		byte[] totalHeight_b = new byte[2];
		
		// Nine records of 144 bytes each make 1296.
		byte[] displayInfo_b = new byte[1296];
		byte[] displayInfo_b_EX = new byte[2304];  //9*256 byte
		
		byte tilt_b = data[0];
		byte touch_b = data[1];
		byte display_mode_b = data[2];
		byte compression_mode_b = data[3];
		byte imgQuality_b = data[4];
		
		System.arraycopy(data, 5, monitorCount_b, 	0, 2);
		System.arraycopy(data, 7, totalWidth_b, 	0, 2);
		System.arraycopy(data, 9, totalHeight_b, 	0, 2);
		
		System.arraycopy(data, 11, displayInfo_b, 	0, 1296);
	
		// The OS bytes follow straight after the 11 fixed bytes and the 1296-byte table, since 11
		// + 1296 = 1307.
		byte OS_type_b = data[1307];
		byte OS_ver_major_b = data[1308];
		byte OS_ver_minor_b = data[1309];
		byte OS_extra = data[1310];
		
		// bit 0x10 of OS_extra flags the extended (HiDPI) display info block
		int supportHiDPI = OS_extra & Data_Constant.LONGAN_SRV_OS_EXTRA_HIDPI_MODE;
		// The legacy table is parsed in both branches; when the flag is set, the extended table is
		// parsed afterwards so its values overwrite the shared per-monitor arrays, including the
		// scalefactor of 1 set by saveDisplayInfo.
		if(supportHiDPI == 0)
		{
			saveDisplayInfo(displayInfo_b); 
		}
		else
		{
			// The extended table starts at 1415, leaving bytes 1311-1414 unread, and ends at 1415
			// + 2304 - 1 = 3718.
			System.arraycopy(data, 1415, displayInfo_b_EX, 0, 2304);
			saveDisplayInfo(displayInfo_b); 
			saveDisplayInfo_EX(displayInfo_b_EX);
		}
		
		Util_Converter converter = new Util_Converter();
		
		// The old tilt must be read before the assignment below overwrites it; swapping the two
		// statements would make the comparison always false.
		m_bOptChanged_Tilt = isChanged_OptTilt(Req_PC_SETINFO_Structure.tilt, converter.OneByteToInt_littleEdian(tilt_b));
		Req_PC_SETINFO_Structure.tilt =  converter.OneByteToInt_littleEdian(tilt_b);
		
		Req_PC_SETINFO_Structure.touch = converter.OneByteToInt_littleEdian(touch_b) ;
		Req_PC_SETINFO_Structure.display_mode = converter.OneByteToInt_littleEdian(display_mode_b);
		Req_PC_SETINFO_Structure.compression_mode = converter.OneByteToInt_littleEdian(compression_mode_b);
		
		// The same converted quality goes to three static fields, but the change check uses only
		// the Req_PC_SETINFO_Structure copy, which is updated after the check.
		m_bImgQualityChanged = isChanged_ImageQuality(Req_PC_SETINFO_Structure.imgQuality, converter.OneByteToInt_littleEdian(imgQuality_b));
		Req_SET_RESOLUTION_Argument.imgQuality = converter.OneByteToInt_littleEdian(imgQuality_b);
		Req_SET_RESOLUTION_Argument.send_imgQuality = converter.OneByteToInt_littleEdian(imgQuality_b);
		Req_PC_SETINFO_Structure.imgQuality = converter.OneByteToInt_littleEdian(imgQuality_b);
		
		// saveDisplayInfo has already run, so a per-monitor size change alone keeps the flag true
		// through these checks; for example, totalWidth 1920 to 3840 sets it true, and a matching
		// totalHeight then leaves it true.
		m_bDispChanged = isChanged_DispInfo(Req_PC_SETINFO_Structure.monitorCount, converter.TwoBytesToInt_littleEdian(monitorCount_b));
		Req_PC_SETINFO_Structure.monitorCount = converter.TwoBytesToInt_littleEdian(monitorCount_b);
		
		m_bDispChanged = isChanged_DispInfo(Req_PC_SETINFO_Structure.totalWidth, converter.TwoBytesToInt_littleEdian(totalWidth_b));
		Req_PC_SETINFO_Structure.totalWidth = converter.TwoBytesToInt_littleEdian(totalWidth_b);
		
		m_bDispChanged = isChanged_DispInfo(Req_PC_SETINFO_Structure.totalHeight, converter.TwoBytesToInt_littleEdian(totalHeight_b));
		Req_PC_SETINFO_Structure.totalHeight = converter.TwoBytesToInt_littleEdian(totalHeight_b);
		
		Req_PC_SETINFO_Structure.OS_type   =  converter.OneByteToInt_littleEdian(OS_type_b);
		Req_PC_SETINFO_Structure.OS_ver_major   = converter.OneByteToInt_littleEdian(OS_ver_major_b);
		Req_PC_SETINFO_Structure.OS_ver_minor   = converter.OneByteToInt_littleEdian(OS_ver_minor_b);
		Req_PC_SETINFO_Structure.OS_extra    = OS_extra;
	}
	
	/**
	 * Within record i, which starts at i*144, the fields are: 0 index, 2 length, 4 a 128-byte
	 * name, 132 x, 136 y, 140 width and 142 height. For example, record 2 starts at 288, so its
	 * width is at 428 and its height at 430. Slots 0-8 are written whatever the monitor count
	 * says.
	 */
	public void saveDisplayInfo(byte[] data){
		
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
			
			Util_DebugLog.d(this.getClass().getName(), "[saveDisplayInfo] before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
			
			Req_DISPLAY_INFO_Structure.monitorIndex[i] = converter.TwoBytesToInt_littleEdian(monitorIndex_b[i]);
			Req_DISPLAY_INFO_Structure.length[i] = converter.TwoBytesToInt_littleEdian(length_b[i]);
			Req_DISPLAY_INFO_Structure.monitorName[i] = converter.TwoBytesToString(monitorName_b[i]);
			
			// Each width and height is compared with the stored value before it is replaced, so a
			// mismatch in any monitor leaves the flag true for the rest of the loop.
			m_bDispChanged = isChanged_DispInfo(Req_DISPLAY_INFO_Structure.width[i], converter.TwoBytesToInt_littleEdian(width_b[i]));
			Req_DISPLAY_INFO_Structure.width[i] = converter.TwoBytesToInt_littleEdian(width_b[i]);
			m_bDispChanged = isChanged_DispInfo(Req_DISPLAY_INFO_Structure.height[i], converter.TwoBytesToInt_littleEdian(height_b[i]));
			Req_DISPLAY_INFO_Structure.height[i] = converter.TwoBytesToInt_littleEdian(height_b[i]);
			// The legacy table carries no scale factor, so every slot is reset to 1 here.
			Req_DISPLAY_INFO_Structure.scalefactor[i] = 1;
			
			Util_DebugLog.d(this.getClass().getName(), "[saveDisplayInfo] current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
			Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[saveDisplayInfo] current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
		}
	}
	
	/**
	 * Reads nine 256-byte records: 0 index, 4 length, 8 name, 136 x, 140 y, 144 width, 148 height,
	 * 152 scale factor; bytes 156-255 of each record are not read. For example, record 1 starts at
	 * 256, so its width is at 400 and its scale factor at 408. Because it runs after
	 * saveDisplayInfo, its change checks compare against the legacy values just written.
	 */
	public void saveDisplayInfo_EX(byte[] data){
		
		byte[][] monitorIndex_b = new byte[9][4];
		byte[][] length_b = new byte[9][4];
		byte[][] monitorName_b = new byte[9][128];
		byte[][] x_b = new byte[9][4];
		byte[][] y_b = new byte[9][4];
		byte[][] width_b = new byte[9][4];
		byte[][] height_b = new byte[9][4];
		byte[][] scaleFactor = new byte[9][4];
		 
		Util_Converter converter = new Util_Converter();
		// 9 extended monitor records of 256 bytes each
		for(int i=0; i<9; i++){
			System.arraycopy(data, i*256,   	monitorIndex_b[i], 0, 4);
			System.arraycopy(data, i*256+4, 	length_b[i],   0, 4);
			System.arraycopy(data, i*256+8, 	monitorName_b[i], 0, 128);
			
			System.arraycopy(data, i*256+136, 	x_b[i], 0, 4);
			System.arraycopy(data, i*256+140, 	y_b[i], 0, 4);
			System.arraycopy(data, i*256+144, 	width_b[i], 0, 4);
			System.arraycopy(data, i*256+148, 	height_b[i], 0, 4);
			System.arraycopy(data, i*256+152, 	scaleFactor[i], 0, 4);
			
			Util_DebugLog.d(this.getClass().getName(), "[Req_DISPLAY_INFO_Structure] before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
			Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[Req_DISPLAY_INFO_Structure] before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  before_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
			
			Req_DISPLAY_INFO_Structure.monitorIndex[i] = converter.TwoBytesToInt_littleEdian(monitorIndex_b[i]);
			Req_DISPLAY_INFO_Structure.length[i] = converter.TwoBytesToInt_littleEdian(length_b[i]);
			Req_DISPLAY_INFO_Structure.monitorName[i] = converter.TwoBytesToString(monitorName_b[i]);
			
			m_bDispChanged = isChanged_DispInfo(Req_DISPLAY_INFO_Structure.width[i], converter.TwoBytesToInt_littleEdian(width_b[i]));
			Req_DISPLAY_INFO_Structure.width[i] = converter.TwoBytesToInt_littleEdian(width_b[i]);

			m_bDispChanged = isChanged_DispInfo(Req_DISPLAY_INFO_Structure.height[i], converter.TwoBytesToInt_littleEdian(height_b[i]));
			Req_DISPLAY_INFO_Structure.height[i] = converter.TwoBytesToInt_littleEdian(height_b[i]);
			
			// Unlike width and height, the scale factor takes no part in the change check.
			Req_DISPLAY_INFO_Structure.scalefactor[i] = converter.FourBytesToInt_littleEdian(scaleFactor[i]);
			
			Util_DebugLog.d(this.getClass().getName(), "[saveDisplayInfo_EX] current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
			Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[saveDisplayInfo_EX] current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.width[i]+",  current_width["+ i +"] :"+ Req_DISPLAY_INFO_Structure.height[i]);
		}
	}
	
	/**
	 * Plain inequality of old and new tilt; unlike the display check, it ignores any earlier
	 * result.
	 */
	private boolean isChanged_OptTilt(int beforeOpt, int afterOpt){
		return isDifferent_Arg(beforeOpt, afterOpt);
	}
	
	// once a display change has been seen it stays flagged
	private boolean isChanged_DispInfo(int beforeInfo, int afterInfo){
		// Short-circuits so a later matching pair cannot clear an earlier difference: widths 1920
		// to 2560 give true, then heights 1080 to 1080 still return true.
		if(m_bDispChanged){
			return true;
		}else{
			return isDifferent_Arg(beforeInfo, afterInfo);
		}
	}
	
	private boolean isChanged_ImageQuality(int imgQuality, int afterImgQuality){
		return isDifferent_Arg(imgQuality, afterImgQuality);
	}
	
	/**
	 * True exactly when the ints differ: (1, 1) gives false, (1, 2) gives true.
	 */
	private boolean isDifferent_Arg(int beforeArg, int afterArg){
		if(beforeArg != afterArg){
			return true;
		}else{
			return false;
		}
	}
}
