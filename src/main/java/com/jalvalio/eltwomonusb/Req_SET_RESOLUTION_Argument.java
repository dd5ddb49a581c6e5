/*
 * Holds the resolution request as static fields in two sets: the current values and the send_
 * values to be sent in the next request. makeArg_Initialize picks a monitor using the saved
 * preference, the names and sizes in Req_DISPLAY_INFO_Structure, and the count and totals in
 * Req_PC_SETINFO_Structure. It fills both sets with that monitor and falls back to entry 0 if the
 * chosen size is zero. Callers can then overwrite the send_ set and compare it with the current
 * set. After a successful reply, responseSuccess_UpdateVar copies the send_ set into the current
 * set. All members are static, so every caller shares one copy of this state.
 */
package com.jalvalio.eltwomonusb;

/**
 * The Class Req_SET_RESOLUTION_Argument.
 * 
 */
public class Req_SET_RESOLUTION_Argument {

	/** The width. */
	static public int width = 0;
	
	/** The height. */
	static public int height = 0;
	
	/** The img quality. */
	static public int imgQuality = 0;
	
	/** The monitor index. */
	static public int monitorIndex = 0;
	
	/** The extend mode. 1:xpdm , 2:kdod , 3:wddm , 4:virtual */
	static public int extendMode = 0;

	/** The width. */
	static public int send_width = 0;
	
	/** The height. */
	static public int send_height = 0;
	
	/** The img quality. */
	static public int send_imgQuality = 0;
	
	/** The monitor index. */
	static public int send_monitorIndex = 0;

	/**
	 * Make arg_ initialize.
	 */
	static public void makeArg_Initialize(){
		// The saved index picks one of three cases. The whole-desktop index uses the total size
		// from Req_PC_SETINFO_Structure. Any other index except -1 looks for the saved monitor
		// name first and then for an extend monitor. An index of -1 goes straight to the extend
		// monitor search. Each case ends with checkMonitorResolution on the send_ size.
		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]Data_Preference.MonitorIndex == " + " " + Data_Preference.MonitorIndex);
		
		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]Req_PC_SETINFO_Structure.monitorCount == " + " " + Req_PC_SETINFO_Structure.monitorCount);
		
		// TOTALSCREEN_INDEX is stored as the monitor index itself, so monitorIndex and
		// send_monitorIndex hold that constant here, not a position in the display arrays.
		if(Data_Preference.MonitorIndex == Data_Constant.TOTALSCREEN_INDEX){
			setArg_useInput(Req_PC_SETINFO_Structure.totalWidth, Req_PC_SETINFO_Structure.totalHeight, Req_PC_SETINFO_Structure.imgQuality ,Data_Constant.TOTALSCREEN_INDEX);
			setSendArg_useInput(Req_PC_SETINFO_Structure.totalWidth, Req_PC_SETINFO_Structure.totalHeight, Req_PC_SETINFO_Structure.imgQuality ,Data_Constant.TOTALSCREEN_INDEX);
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor index\t: " + send_monitorIndex );
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor width\t: " + send_width);
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor height\t: " + send_height);
			checkMonitorResolution(send_width, send_height);

		} else if(Data_Preference.MonitorIndex != -1){
			
			String prevMonitorName = Data_Preference.MonitorName;
			boolean is_match = false;
			
			// Only the first nine name entries are compared, whatever monitorCount is. The first
			// exact match returns at once: a saved name equal to monitorName[3] selects index 3,
			// with width[3] and height[3].
			for(int i = 0 ; i < 9 ; i++) {				
				
				if(prevMonitorName.compareTo(Req_DISPLAY_INFO_Structure.monitorName[i]) == 0){
					Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument]Previous monitor found. prefMonitorName : " + prevMonitorName);
					
					is_match = true;
					setArg_useMonitorIndex(i);
					setSendArg_useMonitorIndex(i);
		
					Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor index\t: " + send_monitorIndex );
					Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor width\t: " + send_width);
					Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor height\t: " + send_height);
					checkMonitorResolution(send_width, send_height);
					return;
				}
			}
			
			// is_match is always false when this line is reached, because a match returns from the
			// loop above.
			if(!is_match){
				// When the search finds no extend monitor it returns -1, which becomes index 0. In
				// that case extendMode keeps whatever value it held before.
				int MonitorIndex = findExtendMonitorIndex();
				if(MonitorIndex < 0) {
					MonitorIndex = 0;
					Util_FileLog.write("[WARN][Req_SET_RESOLUTION_Argument][makeArg_Initialize]" +
							"findExtendMonitorIndex() return -1. Set index to 0.");
				}
				
				setArg_useMonitorIndex(MonitorIndex);
				setSendArg_useMonitorIndex(MonitorIndex);
				
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor index\t: " + send_monitorIndex );
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor width\t: " + send_width);
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor height\t: " + send_height);
				checkMonitorResolution(send_width, send_height);
			}
			
		} else{
			
			int MonitorIndex = findExtendMonitorIndex();
			if(MonitorIndex < 0) {
				MonitorIndex = 0;
				Util_FileLog.write("[WARN][Req_SET_RESOLUTION_Argument][makeArg_Initialize]" +
						"findExtendMonitorIndex() return -1. Set index to 0.");
			}
			
			setArg_useMonitorIndex(MonitorIndex);
			setSendArg_useMonitorIndex(MonitorIndex);
			
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor index\t: " + send_monitorIndex );
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor width\t: " + send_width);
			Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][makeArg_Initialize]monitor height\t: " + send_height);
			checkMonitorResolution(send_width, send_height);
		}		
	}
	
	/**
	 * Acts only when width or height is zero. It then rebuilds both sets from entry 0, if entry 0
	 * has a non-zero size; otherwise it only logs, and the zero size stays in both sets. Example:
	 * the chosen entry reports 0x0 and entry 0 reports 1920x1080, so both sets switch to index 0
	 * at 1920x1080. This fallback also replaces a whole-desktop index with 0.
	 */
	private static void checkMonitorResolution(int width, int height){
		if(width == 0 || height == 0){
			
			Util_FileLog.write("[WARN][Req_SET_RESOLUTION_Argument][checkMonitorResolution]width : " + width);
			Util_FileLog.write("[WARN][Req_SET_RESOLUTION_Argument][checkMonitorResolution]height : " + height);
			
			if(Req_DISPLAY_INFO_Structure.width[0] != 0 && Req_DISPLAY_INFO_Structure.height[0] != 0){
				
				Util_FileLog.write("[WARN][Req_SET_RESOLUTION_Argument][checkMonitorResolution]Set arg to primary");
				setArg_useMonitorIndex(0);
				setSendArg_useMonitorIndex(0);
				
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][checkMonitorResolution]monitor index\t: " + send_monitorIndex );
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][checkMonitorResolution]monitor width\t: " + send_width);
				Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][checkMonitorResolution]monitor height\t: " + send_height);
				
			} else {
				
				Util_FileLog.write("[ERROR][Req_SET_RESOLUTION_Argument][checkMonitorResolution]arg width : " + width);
				Util_FileLog.write("[ERROR][Req_SET_RESOLUTION_Argument][checkMonitorResolution]arg height : " + height);
				
				Util_FileLog.write("[ERROR][Req_SET_RESOLUTION_Argument][checkMonitorResolution]Req_DISPLAY_INFO_Structure.width[0] : " + Req_DISPLAY_INFO_Structure.width[0]);
				Util_FileLog.write("[ERROR][Req_SET_RESOLUTION_Argument][checkMonitorResolution]Req_DISPLAY_INFO_Structure.height[0] : " + Req_DISPLAY_INFO_Structure.height[0]);
			}
		}
	}
	
	/*
	 * Check if extend monitor is on.
	 * 
	 * @return flag
	 */
	static public boolean isExtendMonitorOn(){

		String extendName_xpdm = "ACPI\\DGLVRXDisp";
		String extendName_wddm = "ACPI\\DGLVRWDDM";
		String extendName_kdod = "ACPI\\DGLVRKDOD";
		String extendName_virtual = "VEXT";
		// Returns true exactly when findExtendMonitorIndex would return an index, but leaves
		// extendMode unchanged. A name counts if it contains any of the four fragments anywhere.
		boolean isOn = false;
		
		// monitorCount must not exceed the length of Req_DISPLAY_INFO_Structure.monitorName.
		for(int i = 0; i < Req_PC_SETINFO_Structure.monitorCount; i++){

			if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_xpdm) == true){
				isOn = true;
				break;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_wddm) == true){
				isOn =  true;
				break;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_kdod) == true){
				isOn = true;
				break;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_virtual) == true){
				isOn = true;
				break;
			}
		}
		
		return isOn;
	}

	/*
	 * Find extend monitor's index
	 * 
	 * @return extend monitor's index
	 */
	static public int findExtendMonitorIndex(){

		String extendName_xpdm = "ACPI\\DGLVRXDisp";
		String extendName_wddm = "ACPI\\DGLVRWDDM";
		String extendName_kdod = "ACPI\\DGLVRKDOD";
		String extendName_virtual = "VEXT";
		
		// The first entry that matches any fragment wins. Within one entry the fragments are tried
		// in the order xpdm, wddm, kdod, virtual, and that order decides extendMode when a name
		// contains more than one. extendMode is written only on a match.
		for(int i = 0; i < Req_PC_SETINFO_Structure.monitorCount; i++){

			if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_xpdm) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_XPDM;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_wddm) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_WDDM;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_kdod) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_KDOD;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_virtual) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_VIRTUAL;
				return i;
			}
		}

		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[findExtendMonitorIndex] Cannot find extend monitor id. Return primary index");
		Util_FileLog.write("[WARNNING][Req_SET_RESOLUTION_Argument][findExtendMonitorIndex]Cannot find extend monitor id. Return primary index");
		// Callers in this class turn this -1 into index 0.
		return -1;
	}

	/**
	 * Same scan and same extendMode side effect as findExtendMonitorIndex; only the log text
	 * differs.
	 */
	static public int CheckExtendMonitorIndex(){

		String extendName_xpdm = "ACPI\\DGLVRXDisp";
		String extendName_wddm = "ACPI\\DGLVRWDDM";
		String extendName_kdod = "ACPI\\DGLVRKDOD";
		String extendName_virtual = "VEXT";		
		
		for(int i = 0; i < Req_PC_SETINFO_Structure.monitorCount; i++){

			if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_xpdm) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_XPDM;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_wddm) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_WDDM;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_kdod) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_KDOD;
				return i;
			} else if(Req_DISPLAY_INFO_Structure.monitorName[i].contains(extendName_virtual) == true){
				extendMode = Data_Constant.EXTEND_DISPMODE_VIRTUAL;
				return i;
			}
		}

		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[findExtendMonitorIndex] Cannot find extend monitor id. Return -1.");
		Util_FileLog.write("[WARNNING][Req_SET_RESOLUTION_Argument][findExtendMonitorIndex]Cannot find extend monitor id. Return -1.");
		return -1;
	}	
	
	/*
	 * Set Argument.
	 * 
	 * @param index used monitor's index
	 */
	static public void setArg_useMonitorIndex(int index){

		// A negative index, such as -1 from the extend search, is clamped to 0. The index must be
		// below the length of the width and height arrays in Req_DISPLAY_INFO_Structure.
		if(index < 0){
			Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[setArg_useMonitorIndex] index is " + index + ". Set index to primary(0).");
			Util_FileLog.write("[WARNNING][Req_SET_RESOLUTION_Argument][setArg_useMonitorIndex]index is " + index + ". Set index to primary(0).");
			index = 0;
		}

		width = Req_DISPLAY_INFO_Structure.width[index];
		height = Req_DISPLAY_INFO_Structure.height[index];
		
		// Image quality does not depend on the monitor; it always comes from
		// Req_PC_SETINFO_Structure.
		imgQuality = Req_PC_SETINFO_Structure.imgQuality;
		
		monitorIndex = index;
	}

	/*
	 * Set Argument.
	 * 
	 * @param input_width desired width
	 * @param input_height desired height
	 * @param input_imgQuality desired imgQuality
	 * @param input_monitorIndex desired monitorIndex
	 */
	static public void setArg_useInput(int input_width, int input_height, int input_imgQuality , int input_monitorIndex){

		// Values are stored as given. monitorIndex need not be a position in the display arrays,
		// as the whole-desktop case shows.
		width = input_width;
		height = input_height;
		imgQuality = input_imgQuality;
		monitorIndex = input_monitorIndex;
	}
	
	/*
	 * Set sendArgument.
	 * 
	 * @param index used monitor's index
	 */
	static public void setSendArg_useMonitorIndex(int index){

		// Mirrors setArg_useMonitorIndex for the send_ set. makeArg_Initialize calls both with the
		// same index, so the two sets start out equal.
		if(index < 0){
			Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[setSendArg_useMonitorIndex] index is " + index + ". Set index to primary(0).");
			Util_FileLog.write("[WARNNING][Req_SET_RESOLUTION_Argument][setSendArg_useMonitorIndex]index is " + index + ". Set index to primary(0).");
			index = 0;
		}

		send_width = Req_DISPLAY_INFO_Structure.width[index];
		send_height = Req_DISPLAY_INFO_Structure.height[index];
		
		send_imgQuality = Req_PC_SETINFO_Structure.imgQuality;
		
		send_monitorIndex = index;
	}

	/*
	 * Set sendArgument.
	 * 
	 * @param input_width desired width
	 * @param input_height desired height
	 * @param input_imgQuality desired imgQuality
	 * @param input_monitorIndex desired monitorIndex
	 */
	static public void setSendArg_useInput(int input_width, int input_height, int input_imgQuality , int input_monitorIndex){

		// Only the send_ set changes, so isEqualResolution and isChangedImgQuality report the
		// difference until responseSuccess_UpdateVar runs.
		send_width = input_width;
		send_height = input_height;
		send_imgQuality = input_imgQuality;
		send_monitorIndex = input_monitorIndex;
	}
	
	
	/*
	 * Response success.
	 * Update basicArgument from sendArgument.
	 * 
	 */
	static public void responseSuccess_UpdateVar(){

		// Commits the values that were sent. The quality is also written back to
		// Req_PC_SETINFO_Structure, so later setArg_useMonitorIndex and setSendArg_useMonitorIndex
		// calls pick it up.
		width = Req_SET_RESOLUTION_Argument.send_width;
		height = Req_SET_RESOLUTION_Argument.send_height;
		imgQuality = Req_SET_RESOLUTION_Argument.send_imgQuality;
		monitorIndex = Req_SET_RESOLUTION_Argument.send_monitorIndex;
		
		Req_PC_SETINFO_Structure.imgQuality = imgQuality;

		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[responseSuccess_UpdateVar] monitorIndex\t: " + monitorIndex);
		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[responseSuccess_UpdateVar] width\t\t\t: " + width);
		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[responseSuccess_UpdateVar] height\t\t: " + height);
		Util_DebugLog.d("Req_SET_RESOLUTION_Argument", "[responseSuccess_UpdateVar] imgQuality\t: " + imgQuality);

		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][responseSuccess_UpdateVar] monitorIndex\t: " + monitorIndex);
		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][responseSuccess_UpdateVar] width\t\t: " + width);
		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][responseSuccess_UpdateVar] height\t\t: " + height);
		Util_FileLog.write("[INFO][Req_SET_RESOLUTION_Argument][responseSuccess_UpdateVar] imgQuality\t: " + imgQuality);
	}

	/*
	 * Return if the imgQuality is different only.
	 * 
	 * @return flag
	 */
	public static boolean isChangedImgQuality(){

		boolean isChanged = false;

		// True only when the target is unchanged and only the quality differs. Example: current
		// 1280x720, index 1, quality 50 against send_ 1280x720, index 1, quality 80 gives true.
		// Any change in size or index gives false.
		if(width == send_width &&
				height == send_height &&
				monitorIndex == send_monitorIndex &&
				imgQuality != send_imgQuality){

			isChanged = true;
		}

		return isChanged;
	}

	/*
	 * Return if the resolution arguments are equal. used: mointorIndex, width, height
	 * 
	 * @return flag
	 */
	public static boolean isEqualResolution(){

		boolean isEqual = false;

		// Image quality is ignored; only the three fields that define the target are compared.
		if(width == send_width && height == send_height && monitorIndex == send_monitorIndex){

			isEqual = true;
		}

		return isEqual;
	}
	
}
