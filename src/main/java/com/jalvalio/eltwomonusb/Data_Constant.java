/*
 * Gathers in one class the numeric and string codes the rest of the app compares against: protocol
 * message kinds and payload sizes, socket ports, result codes passed between screens and the
 * background service, option values, screen sizes and log settings. Nearly every member is a
 * static final constant with a constant initializer, which Java copies into each class that reads
 * it at compile time, so a changed value takes effect only after those classes are recompiled too.
 * Many groups reuse the same small integers, so a code means something only together with the
 * group or channel it came through. The four non-final fields near the end are the only mutable
 * state, and they are shared process-wide by anything that reads or writes them.
 */
package com.jalvalio.eltwomonusb;

public class Data_Constant {	
	static public final int    RELEASE_MODE			= 0;
	static public final int    DEBUG_MODE			= 2;
	static public final int    CURRENT_APP_MODE		= 1;

	static public final int    FULL_VERSION			= 1;
	static public final int    LITE_VERSION			= 0;

	/**
	 * Set to FULL_VERSION, so it evaluates to 1, and any comparison against LITE_VERSION (0) is
	 * false in this build.
	 */
	static public final int    CURRENT_APP_TYPE		= FULL_VERSION; 
	/**
	 * Each doubled backslash is a Java escape sequence, so at runtime these strings hold a single
	 * backslash after "ACPI".
	 */
	static public final String DGLVRBUS_PDO_WDDM_HARDWARE_ID = "ACPI\\DGLVRWDDM";
	static public final String DGLVRBUS_PDO_XPDM_HARDWARE_ID = "ACPI\\DGLVRXDisp";
	static public final String DGLVRBUS_PDO_KDOD_HARDWARE_ID = "ACPI\\DGLVRKDOD";
	static public final String VIRTUAL_EXTEND_DISP_ID			= "VEXT";
	
    /**
     * TOTALSCREEN_INDEX (100) and UNKNOWNSCREEN_INDEX (-1) are sentinel indexes, and -1 can never
     * equal any non-negative index.
     */
    static public final int    TOTALSCREEN_INDEX	= 100;
    static public final String TOTALSCREEN_NAME	= "TOTALSCREEN";
    static public final int    UNKNOWNSCREEN_INDEX	= -1;
    
    /**
     * A field of this many characters spans 64 * BYTE_SIZE_WCHAR = 128 bytes when stored as wide
     * characters, or 64 bytes at BYTE_SIZE_CHAR.
     */
    static public final int    MAX_STRING_LENGTH   = 64;
	static public final int    MAX_MIRROR_MONITOR_CNT = 9;

	// *** network
	// Type of Network
	static public final int    NETWORK_WIFI			= 01;
	/**
	 * The leading zero makes these literals octal; 01 to 04 equal decimal 1 to 4, but a literal
	 * such as 08 would not compile.
	 */
	static public final int    NETWORK_MOBILE		= 02;
	static public final int    NETWORK_ALL			= 03;
	static public final int    NETWORK_NONE			= 04;
	
	// *** Server OS Code
	static public final int	OS_CODE_UNKNOWN		= 0x0069;
	/**
	 * The OS codes occupy 0x0065 to 0x0069 (101 to 105 decimal), a separate range from the two
	 * OS_TYPE values 0 and 1, so an OS code and an OS type never compare equal.
	 */
	static public final int	OS_CODE_WIN7		= 0x0067;
	static public final int	OS_CODE_WIN8		= 0x0068;
	static public final int	OS_CODE_WINVISTA	= 0x0066;
	static public final int	OS_CODE_WINXP		= 0x0065;
	static public final int	OS_TYPE_MAC			= 0x0001;
	static public final int	OS_TYPE_WINDOW		= 0x0000;
		
	// *** Error Code
	static public final int    NO_ERROR				= 0;
	static public final int    SERVER_NO_RESPONSE	= 4;
	static public final int    INET4ADDRESS			= 1;
	static public final int    INET6ADDRESS			= 2;

	// *** WIFI Disconnect <-> Main	
	static public final int    TCP_TO_ALL_WIFI_OFF						= 0;
	static public final int    TCP_TO_ALL_SOCKET_DISCONNECTED			= 1;
	static public final int    TCP_TO_ALLACTIVITY_SCREENOFF				= 2;
	/**
	 * TCP_TO_ALL values sit at 0 to 2 and TCP_TO_MAIN values at 10 to 14, so the two groups never
	 * share a number and a receiver can tell them apart by range.
	 */
	static public final int    TCP_TO_MAIN_STARTSCREEN_ACTIVITY			= 10;
	/**
	 * The three protocol mismatch cases appear in the same order, server higher, client higher and
	 * unknown, both here (11 to 13) and among the SERVICE_TO_GUIDE codes (131 to 133).
	 */
	static public final int    TCP_TO_MAIN_PROTOCOL_SERVER_HIGHER		= 11;
	static public final int    TCP_TO_MAIN_PROTOCOL_CLIENT_HIGHER		= 12;
	static public final int    TCP_TO_MAIN_PROTOCOL_SERVER_UNKNOWN		= 13;		
	static public final int    TCP_TO_MAIN_UPDATE_STRING_CONNECT_INFO	= 14;
	
	// *** WIFI Disconnect <-> Service	
	static public final int    SOCKET_TO_TCP_DISCONNECTED				= -11;

	// *** TCP <-> Screen Command	
	static public final int    TCP_TO_SCREEN_SETRESOLUTION_SUCCESS		= 100;
	static public final int    TCP_TO_SCREEN_SRV_CHANGED				= 101;
	static public final int    TCP_TO_SCREEN_SRV_OPTCHANGED_TILT		= 102;
	static public final int    TCP_TO_SCREEN_SRV_DISPCHANGED			= 103;
	static public final int    TCP_TO_SCREEN_DISPEXTEND_SUCCESS			= 104;
	static public final int    TCP_TO_SCREEN_SRV_IMGQUALITY_CHANGED		= 105;
	static public final int    TCP_TO_SCREEN_MIRRORCHANGED_EQUALRESOLUTION = 106;
	static public final int    TCP_TO_SCREEN_SOUNDONOFF_SUCCESS			= 107;
	static public final int    TCP_TO_SCREEN_KEYSTATE_CHANGED			= 108;
	static public final int    TCP_TO_SCREEN_OUTOFMEMORY			    	= 109;	
	static public final int    TCP_TO_SCREEN_RESETSCREEN			    	= 110;
	static public final int    TCP_TO_SCREEN_RESET_RENDERER          	= 111;
	static public final int    TCP_TO_SCREEN_RESETSURFACEVIEW_TOSURFACEVIEW = 112;
	static public final int    TCP_TO_SCREEN_RESETSURFACEVIEW_TOGLSURFACEVIEW = 113;
	/**
	 * Failure results start at 151, above the success and change codes 100 to 113, so the two
	 * kinds split by range. Values 100 to 105 are also SERVICE_TO_GUIDE codes, so these numbers
	 * mean something only on their own channel.
	 */
	static public final int    TCP_TO_SCREEN_DISPEXTEND_FAILURE			= 151;	
	static public final int    TCP_TO_SCREEN_SOUNDONOFF_FAILURE			= 152;

	// *** Video Decode Error Code
	static public final int    JNI_ERRORCODE_NONE					= 0;
	/**
	 * JNI_ERRORCODE_NONE is 0 and every failure here is negative, -2 to -5, so a sign test
	 * separates success from failure; -1 is not used in this group.
	 */
	static public final int    JNI_ERRORCODE_DECODERETURN0			= -2;
	static public final int    JNI_ERRORCODE_BITMAPLOCK				= -3;
	static public final int    JNI_ERRORCODE_FIRSTFRAME				= -4;	
	static public final int    JNI_ERRORCODE_FRAMENOTFINISHED		= -5;

	// *** TCP Server command
	static public final int    MAJOR_DATA							= 2;
	static public final int    MAJOR_NOTIFICATION					= 3;
	static public final int    MAJOR_REQUEST							= 0;
	static public final int    MAJOR_RESPONSE						= 1;
	static public final int    MINOR_DATA_AP_MOUSE_INPUT			= 3;
	static public final int    MINOR_DATA_CURSOR_INPUT_EX			= 7;
	static public final int    MINOR_DATA_CUR_POSITION				= 2;
	static public final int    MINOR_DATA_KEYBOARD_INPUT			= 6;
	static public final int    MINOR_DATA_PC_TOUCH_INPUT			= 5;
	static public final int    MINOR_DATA_RP_MOUSE_INPUT			= 4;
	static public final int    MINOR_DATA_SCREEN					= 0;
	static public final int    MINOR_DATA_SOUND						= 1;
	static public final int    MINOR_NOTI_MAXIMIZED					= 1;
	static public final int    MINOR_NOTI_MINIMIZED					= 0;	
	static public final int    MINOR_NOTI_QUEUE_CNT					= 5;
	static public final int    MINOR_NOTI_SRV_CHECKCONNECTION		= 6;
	static public final int    MINOR_NOTI_USBC_STATUS				= 7;
	static public final int    MINOR_NOTI_SRV_KEY_CHANGED			= 4;
	static public final int    MINOR_NOTI_SRV_STATUS_CHANGED			= 3;
	static public final int    MINOR_NOTI_VIEW_CHANGED				= 2;
	static public final int    MINOR_REQ_CANCEL						= 7;
	static public final int    MINOR_REQ_CERTIFICATION				= 0;
	static public final int    MINOR_REQ_CHKCONNECTION				= 8;
	/**
	 * MINOR_REQ_CLOSE_SOCKET (102), MINOR_REQ_CONNECT (101) and MINOR_REQ_UNKNOWN (103) sit apart
	 * from the other request minors, which fill 0 to 11 without gaps.
	 */
	static public final int    MINOR_REQ_CLOSE_SOCKET				= 102;	
	static public final int    MINOR_REQ_CONFIRMATION				= 1;
	static public final int    MINOR_REQ_CONNECT						= 101;
	static public final int    MINOR_REQ_CONNECT_PORT				= 11;
	static public final int    MINOR_REQ_DISP_EXTEND				= 10;
	static public final int    MINOR_REQ_GET_SRV_INFO				= 4;
	static public final int    MINOR_REQ_SET_DEVICE					= 2;			
	static public final int    MINOR_REQ_SET_RESOLUTION				= 3;
	static public final int    MINOR_REQ_SOUND						= 9;
	static public final int    MINOR_REQ_START						= 5;
	static public final int    MINOR_REQ_STOP						= 6;
	static public final int    MINOR_REQ_UNKNOWN						= 103;


	// *** Byte Size of Message
	static public final int    DATASIZE_CERTIFICATION				= 0;
	static public final int    DATASIZE_CONFIRMATION_INFO			= 170;
	static public final int    DATASIZE_CURSOR_INPUT					= 13;
	/**
	 * The extended cursor input is 18 bytes, five more than the 13 of DATASIZE_CURSOR_INPUT.
	 */
	static public final int    DATASIZE_CURSOR_INPUT_EX				= 18;
	static public final int    DATASIZE_DEVICE_INFO					= 412;
	static public final int    DATASIZE_DISP_EXTEND					= 5;
	static public final int    DATASIZE_DISP_INFO					= 144;	
	/**
	 * The extended display info is 256 bytes against 144 for DATASIZE_DISP_INFO, a difference of
	 * 112 bytes.
	 */
	static public final int    DATASIZE_DISP_INFO_EX				= 256;	
	static public final int    DATASIZE_GET_SRV_INFO				= 1321;
	static public final int    DATASIZE_HID_AP_MOUSE					= 6;
	static public final int    DATASIZE_HID_KEYBOARD					= 12;
	static public final int    DATASIZE_HID_RP_MOUSE					= 5;	
	static public final int    DATASIZE_HID_TOUCH					= 15;
	static public final int    DATASIZE_KEY_STATE					= 4;
	static public final int    DATASIZE_QUEUE_CNT					= 4;
	static public final int    DATASIZE_RESOLUTION_INFO				= 7;
	static public final int    DATASIZE_SOUND						= 2;
	/**
	 * Zero, like DATASIZE_CERTIFICATION, means the message has no payload bytes of its own.
	 */
	static public final int    DATASIZE_START						= 0;
	static public final int    DATASIZE_USB_CONNECT_INFO			= 8;
	static public final int    DATASIZE_VIEW_CHANGED				= 4;
	
	// *** Information for demo
	static public final String DATE_LIMIT					= "2014-5-31";
	static public final int    USER_TIP_NUM					= 4;
	static public final int    USER_TIP_LIMIT					= 10;
	static public final int    DISCONNECT_TIME_LIMIT		= 15;
	static public final boolean IS_DEMO_VERSION				= false;

	
	// *** Language Information
	static public final String ANDROID_SYSTEMLANGUAGE_KOREAN	= "ko"; //For Korean
	static public final String ANDROID_SYSTEMLANGUAGE_JAPANESE	= "ja"; //For Japanese
	static public final String ANDROID_SYSTEMLANGUAGE_ENGLISH	= "en"; //For ect...
	
	// *** Information for Notice Message from Server
	static public final String NOTICE_TAG_LONGANNOTICE			= "LonganNotice";
	static public final String NOTICE_TAG_NOTICE				= "Notice";
	static public final String NOTICE_TAG_NOTICEMARKET			= "Market";
	static public final String NOTICE_TAG_NOTICEAPPVERFROM		= "NoticeAppVerFrom";
	static public final String NOTICE_TAG_NOTICEAPPVERTO		= "NoticeAppVerTo";	
	static public final String NOTICE_TAG_NOTICEFINDAY			= "NoticeFinDay";
	static public final String NOTICE_TAG_NOTICESTARTDAY		= "NoticeStartDay";
	static public final String NOTICE_TAG_NOTICETITLE			= "NoticeTitle";
	static public final String NOTICE_TAG_NOTICETYPE			= "NoticeType";	
	static public final String NOTICE_TAG_NOTICELOCALE			= "NoticeLocale";
	static public final String NOTICE_TAG_NOTICELINK  			= "NoticeLink";
	static public final String NOTICE_TAG_NOTICEPATH  			= "NoticePath";
	static public final String NOTICE_TAG_NOTICEIMAGE  			= "NoticeImage";	
	static public final String NOTICE_TAG_NOTICEINFO  			= "NoticeInfo";
	
	/**
	 * NOTICE_URI_TEST differs from NOTICE_URI only by an extra dev_test folder before the same
	 * file name.
	 */
	static public final String NOTICE_URI			= "http://www.vendor.example/product/twomonUSB/notice/android/notice_msg.xml";
	static public final String NOTICE_URI_TEST		= "http://www.vendor.example/product/twomonUSB/notice/android/dev_test/notice_msg.xml";
	static public final String NOTICE_MARKET		= "google";
	/**
	 * Two-letter ISO 3166-1 country codes; NOTICE_LOCALE_MAXCNT (7) equals the number of locale
	 * strings listed here, so adding or removing one means updating that count.
	 */
	static public final String NOTICE_LOCALE_KOREA	= "KR";
	static public final String NOTICE_LOCALE_JAPAN	= "JP";
	static public final String NOTICE_LOCALE_CHINA	= "CN";
	static public final String NOTICE_LOCALE_FRANCE	= "FR";
	static public final String NOTICE_LOCALE_SPAIN	= "ES";
	static public final String NOTICE_LOCALE_GERMANY	= "DE";
	static public final String NOTICE_LOCALE_AMERICA	= "US";
	static public final int    NOTICE_LOCALE_MAXCNT			= 7;

	//VERSION INFORMATION FOR NOTICE	----- CHANGE BUILD NUMBER WHEN REALEASE!
	static public final int LICENSING_MODE						= 1;
	/**
	 * Read together as major.minor.build, these give 1.0.0.
	 */
	static public final int NOTICE_VER_MAJOR					= 1;
	static public final int NOTICE_VER_MINOR					= 0;		
	static public final int NOTICE_VER_BUILD					= 0;
	static public final String VERSION_URI	= "http://www.vendor.example/product/twomonUSB/notice/android/lastversion.html";
	
    /**
     * Byte widths for laying out binary fields; BYTE_SIZE_ENUM equals BYTE_SIZE_INT (4), and a
     * wide character takes twice the width of a single-byte one.
     */
    static public final int BYTE_SIZE_SHORT	= 2;
    static public final int BYTE_SIZE_INT	= 4;
    static public final int BYTE_SIZE_ENUM	= 4;
    static public final int BYTE_SIZE_CHAR	= 1;
    static public final int BYTE_SIZE_WCHAR	= 2;

	
	//Server Info.
	static public final int    PROTOCOLVER_UNKNOWN							= -1;
	static public final int    PROTOCOLVER_EQUAL							= 0;
	static public final int    PROTOCOLVER_SERVER_HIGHER					= 1;
	static public final int    PROTOCOLVER_CLIENT_HIGHER					= 2;
	/**
	 * A lower number means higher quality: HIGH is 1, MEDIUM 2 and LOW 3, even though they are
	 * declared out of that order.
	 */
	static public final int	   OPTION_DISP_QUALITY_HIGH						= 1;
	static public final int	   OPTION_DISP_QUALITY_LOW						= 3;
	static public final int	   OPTION_DISP_QUALITY_MEDIUM					= 2;
	static public final int	   OPTION_TILT_OFF								= 0;
	static public final int	   OPTION_TILT_ON								= 1;
	static public final int	   OPTION_TOUCH_OFF								= 0;
	static public final int	   OPTION_TOUCH_ON								= 1;
	/**
	 * Upper bound on the length of a certification value.
	 */
	static public final int    CERTIFICATION_MAX_LEN						= 15;
	
	static public final int	   EXTEND_ON									= 1;
	static public final int	   EXTEND_OFF									= 0;
	/**
	 * Display modes run 1 to 4, leaving 0 unused as a mode number, whereas EXTEND_OFF is 0.
	 */
	static public final int	   EXTEND_DISPMODE_XPDM							= 1;
	static public final int	   EXTEND_DISPMODE_KDOD							= 2;
	static public final int	   EXTEND_DISPMODE_WDDM							= 3;
	static public final int	   EXTEND_DISPMODE_VIRTUAL						= 4;
	
	/**
	 * Each lock key uses 0 for off and 1 for on, so the three keys share one encoding.
	 */
	static public final int	   KEYSTATE_CPASLOCK_OFF						= 0;
	static public final int	   KEYSTATE_CPASLOCK_ON							= 1;
	static public final int	   KEYSTATE_NUMLOCK_OFF							= 0;
	static public final int	   KEYSTATE_NUMLOCK_ON							= 1;
	static public final int	   KEYSTATE_SCROLLLOCK_OFF						= 0;
	static public final int    KEYSTATE_SCROLLLOCK_ON						= 1;
	
    /**
     * PC_TOUCH_PRESSED_OUT and PC_TOUCH_PRESSED_IN are adjacent values, 6 and 7.
     */
    static public final int PC_TOUCH_PRESSED_OUT	= 6;
    static public final int PC_TOUCH_PRESSED_IN		= 7;	    

	/**
	 * Three distinct input modes, 0 to 2.
	 */
	static public final int	INPUTMODE_TOUCH_DEVICE							= 0;
	static public final int	INPUTMODE_TOUCH_PC								= 1;
	static public final int	INPUTMODE_MOUSE									= 2;			
	
	static public final int SOUND_TRANSFER_OFF									= 0;
	static public final int SOUND_TRANSFER_ON									= 1;
	
	static public final int LANGUAGE_CODE_KOREAN								= 0;
	static public final int LANGUAGE_CODE_ENGLISH								= 1;
	static public final int LANGUAGE_CODE_JAPANESE								= 2;
	static public final int LANGUAGE_CODE_FRANCH								= 3;
	static public final int LANGUAGE_CODE_GERMAN								= 4;
	static public final int LANGUAGE_CODE_CHINESE								= 5;
	static public final int LANGUAGE_CODE_SPANISH								= 6;
	static public final int LANGUAGE_CODE_MAXCOUNT								= 3;	
	static public final int LANGUAGE_CODE_UNKNOWN								= 10;
	
	// *** SOCKET Control Port
	static public final int    BROADCAST_PORT					= 5111;	//PC <-> Multi
	static public final int    CONTROL_PORT						= 5112;	//PC <-> Multi
	static public final int    DATA_PORT							= 5113;	//PC <-> Multi
	static public final int    SOUND_PORT							= 5114;	//PC <-> Multi
	static public final int	   HID_PORT							= 5115;
	static public final int	   CURSOR_PORT						= 5116;
	static public final int    USBC_PORT						= 5110;	//PC <-> Service

    /**
     * This numbering is not the port-type numbering: the control socket is 1 here but
     * LONGAN_PORT_TYPE_CONTROL is 2, and there is no broadcast or sound entry, so the two sets
     * cannot be used in place of each other; -1 marks an accept error.
     */
    static public final int ACCEPT_SOCKET_ERROR    = -1;
    static public final int ACCEPT_SOCKET_USBC     = 0;
    static public final int ACCEPT_SOCKET_CONTROL  = 1;
    static public final int ACCEPT_SOCKET_SCREENDATA = 2;
    static public final int ACCEPT_SOCKET_CURSORDATA  = 3;
    static public final int ACCEPT_SOCKET_HIDDATA  = 4;
    
	// *** NDK library error code
	static public final int    ERROR_SOCKET_ACCEPT			= 1;	//Error Code Copy
	static public final int    ERROR_INITIALIZING			= 2;	//Error Code Copy
	
	// *** Intent Request Code
	static public final int    RETURN_CODE_FROM_ERROR								= -1;
	/**
	 * RETURN_CODE_FROM_ERROR above is -1, the same value as Android's Activity.RESULT_OK, so a
	 * result holding it compares equal to RESULT_OK. The SERVICE_TO codes are grouped by target:
	 * GUIDE at 100 to 105 and 131 to 133, SCREEN at 200 to 202, ALL at 1000 to 1007.
	 */
	static public final int    SERVICE_TO_GUIDE_USBC_CONNECTED						= 100;
	static public final int    SERVICE_TO_GUIDE_USBC_DISCONNECTED					= 101;
	static public final int    SERVICE_TO_GUIDE_FAIL_INITIALIZING					= 102;
	static public final int    SERVICE_TO_GUIDE_ALREADY_CONNECTED					= 103;
	static public final int    SERVICE_TO_GUIDE_NOT_SUPPORT_OS						= 104;
	static public final int    SERVICE_TO_GUIDE_SUCCESS_CONNECT						= 105;
	static public final int    SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_SERVER_HIGHER	= 131;
	static public final int    SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_CLIENT_HIGHER	= 132;
	static public final int    SERVICE_TO_GUIDE_PROTOCOL_UNMATCHED_UNKNOWN			= 133;	
	static public final int    SERVICE_TO_SCREEN_TILT_OPT_CHANGED					= 200;
	static public final int    SERVICE_TO_SCREEN_DISP_INFO_CHANGED					= 201;
	static public final int    SERVICE_TO_SCREEN_SOCKET_DISCONNECTED				= 202;
	/**
	 * 1001 and 1002 equal REQUEST_CODE_VIEW_GUIDE and REQUEST_CODE_VIEW_SCREEN below, so a request
	 * code and one of these codes can only be told apart by where they arrive.
	 */
	static public final int	   SERVICE_TO_ALL_USB_PLUGGED							= 1000;
	static public final int	   SERVICE_TO_ALL_USB_UNPLUGGED							= 1001;
	static public final int	   SERVICE_TO_ALL_SCREEN_OFF							= 1002;
	static public final int	   SERVICE_TO_ALL_SCREEN_ON								= 1003;
	static public final int	   SERVICE_TO_ALL_SOCKET_DISCONNECTED					= 1004;
	static public final int	   SERVICE_TO_ALL_NO_RESPONSE							= 1005;
	static public final int	   SERVICE_TO_ALL_RESPONSE_FAILURE						= 1006;
	static public final int	   SERVICE_TO_ALL_ADB_DISABLED							= 1007;	
	
	/**
	 * Each screen's return codes take their own hundred: notice 1101, guide 1201, screen 1301,
	 * loading 1401, info 1501. In every block the END code is the first value and the NO_WIFI code
	 * the second.
	 */
	static public final int    RETURN_CODE_FROM_GUID_END			                = 1201;
	static public final int    RETURN_CODE_FROM_GUID_NO_WIFI			            = 1202;
	static public final int    RETURN_CODE_FROM_GUID_SCREEN			            = 1203;
	static public final int    RETURN_CODE_FROM_GUID_INFO_DEFAULT				    = 1204;
	static public final int    RETURN_CODE_FROM_GUID_INFO_INITERROR					= 1205;
	static public final int    RETURN_CODE_FROM_GUID_INFO_ALREADYCONNECTED			= 1206;
	static public final int    RETURN_CODE_FROM_GUID_INFO_NOTSUPPORTEDOS			= 1207;
   
	
	static public final int    RETURN_CODE_FROM_NOTICEVIEW_END		= 1101;
	static public final int    RETURN_CODE_FROM_NOTICEVIEW_NO_WIFI		= 1102;
	static public final int    RETURN_CODE_FROM_NOTICEVIEW_GUIDE		= 1103;
	
	static public final int    RETURN_CODE_FROM_SCREEN_END			            = 1301;
	static public final int    RETURN_CODE_FROM_SCREEN_NO_WIFI			        = 1302;
	static public final int    RETURN_CODE_FROM_SCREEN_GUID_USB_DISCONNECTED	= 1303;
	static public final int    RETURN_CODE_FROM_SCREEN_GUID_SOCKET_DISCONNECTED	= 1304;	
	
	static public final int    RETURN_CODE_FROM_LOADINGVIEW_END					= 1401;
	static public final int    RETURN_CODE_FROM_LOADINGVIEW_NO_WIFI				= 1402;	
	
	static public final int    RETURN_CODE_FROM_INFO_END							= 1501;
	static public final int    RETURN_CODE_FROM_INFO_NO_WIFI						= 1502;
	static public final int    RETURN_CODE_FROM_INFO_GUID							= 1503;
	
	// *** Intent Request Code
	static public final int    REQUEST_CODE_VIEW_GUIDE					        = 1001;
	static public final int    REQUEST_CODE_VIEW_SCREEN						    = 1002;
	static public final int    REQUEST_CODE_VIEW_NOTICE						    = 1003;
	static public final int    REQUEST_CODE_VIEW_LOADING						= 1004;
	static public final int    REQUEST_CODE_VIEW_INFO							= 1005;
	
	/**
	 * Plain ordinals, not bit flags: 1 | 2 gives 3, which is ACTIVITYCODE_NOTICE, and
	 * ACTIVITYCODE_ALL is 4 rather than a union of the others, so these must be compared with ==.
	 */
	static public final int    ACTIVITYCODE_ALL							        = 0x0004;
	static public final int    ACTIVITYCODE_GUIDE							    = 0x0001;
	static public final int    ACTIVITYCODE_SCREEN							    = 0x0002;
	static public final int    ACTIVITYCODE_NOTICE							    = 0x0003;
	
    // *** Server status
    static public final double SCREEN_INCHES_LIMIT			= 8;
    /**
     * Page indexes 0 to 2 and SCREEN_OFF as 3 form one range, so a single int holds either a page
     * or the off state.
     */
    static public final int SCREEN_MAIN_PAGE			= 0;
    static public final int SCREEN_DISPLAY_PAGE			= 1;
    static public final int SCREEN_HELP_PAGE			= 2;    
    static public final int SCREEN_OFF					= 3;

    // *** Screen resolution
    static public final int LARGE_WIDTH					= 1280;
    static public final int LARGE_HEIGHT				= 800;
    /**
     * LARGE is 1280x800 (16:10), while LIMIT, MEDIUM and LOW are 16:9 sizes: 1280/720 = 960/540 ≈
     * 1.78, and LOW's 854 rounds 480 * 16 / 9 = 853.3 up to an even width.
     */
    static public final int LIMIT_WIDTH					= 1280;
    static public final int LIMIT_HEIGHT				= 720;
    static public final int MEDIUM_WIDTH				= 960;
    static public final int MEDIUM_HEIGHT				= 540;
    static public final int LOW_WIDTH					= 854;
    static public final int LOW_HEIGHT					= 480;
	
	// *** Longan - TWOMON USB Server Command Information

	// ******** Longan Header Information
	static public final int      LONGAN_PORT_TYPE_USBC			= 0;
	static public final int      LONGAN_PORT_TYPE_BROADCAST		= 1;
	static public final int      LONGAN_PORT_TYPE_CONTROL		= 2;
	static public final int      LONGAN_PORT_TYPE_DATA			= 3;
	static public final int      LONGAN_PORT_TYPE_SOUND			= 4;
	static public final int      LONGAN_PORT_TYPE_HID			= 5;
	static public final int      LONGAN_PORT_TYPE_CURSOR		= 6;
	static public final int      LONGAN_PROTOCOL_MAJOR_VER		= 2;
	static public final int      LONGAN_PROTOCOL_MINOR_VER		= 1;
	/**
	 * Packs the major version into the high byte and the minor into the low byte: (2 << 8) | 1 =
	 * 512 + 1 = 513, i.e. 0x0201. The expression is a compile-time constant within short range, so
	 * it needs no cast; a major above 127 would overflow the signed short, and a minor of 256 or
	 * more would spill into the major byte.
	 */
	static public final short    LONGAN_PROTOCOL_VERSION		= (LONGAN_PROTOCOL_MAJOR_VER << 8) | LONGAN_PROTOCOL_MINOR_VER;
	static public final int      LONGAN_HEADER_BYTES			= 10;
	
	// ******** Longan Result Code
	static public final int      LONGAN_RESULT_FAILURE			= 0;
	static public final int      LONGAN_RESULT_SUCCESS			= 1;
	
	// ******** Longan Result Information
	static public final int      LONGAN_RESULT_BYTES			= 5;
	
	// ******** Longan Error Code Information (for calling JNI)
	static public final int      LONGAN_ERROR_NONE					= 0;
	/**
	 * Error codes run 1 to 10 with LONGAN_ERROR_NONE as 0, so any non-zero value is a failure.
	 */
	static public final int      LONGAN_ERROR_CONFIRMATION_REJECT	= 1;
	static public final int      LONGAN_ERROR_CONFIRMATION_CODE		= 2;
	static public final int      LONGAN_ERROR_UNKNOWN				= 3;
	static public final int      LONGAN_ERROR_DEVICEHANDLE			= 4;
	static public final int      LONGAN_ERROR_SETSURFACE			= 5;
	static public final int      LONGAN_ERROR_SHAREDMEMORY			= 6;
	static public final int      LONGAN_ERROR_ATTACHDEVICE			= 7;
	static public final int      LONGAN_ERROR_SENDRESPONSE			= 8;
	static public final int      LONGAN_ERROR_OTHER_DEVICE_CONNECTED	= 9;
	static public final int      LONGAN_ERROR_EXTEND_NOT_SUPPORT		= 10;
	
	/**
	 * Each flag is a distinct bit from 0x01 to 0x10, so one byte can carry several at once: 0x09
	 * is EXTEND_NOT_SUPPORT | SCREEN_EX, and (value & LONGAN_SRV_OS_EXTRA_SCREEN_EX) != 0 tests a
	 * single flag. All five sit in the low bits of a signed byte, so none of them is negative.
	 */
	public static final byte LONGAN_SRV_OS_EXTRA_EXTEND_NOT_SUPPORT			= 0x01;
	public static final byte LONGAN_SRV_OS_EXTRA_EXTEND2_MODE				= 0x02;
	public static final byte LONGAN_SRV_OS_EXTRA_PCTOUCH_NOT_SUPPORT 		= 0x04;
	public static final byte LONGAN_SRV_OS_EXTRA_SCREEN_EX					= 0x08;
	public static final byte LONGAN_SRV_OS_EXTRA_HIDPI_MODE					= 0x10;
	
	// ******** Longan Certification Type Information
	static public final int      LONGAN_CERTIFICATION_TYPE_PASSIVE	= 0;
	static public final int      LONGAN_CERTIFICATION_TYPE_AUTO		= 1;
	static public final int      LONGAN_CERTIFICATION_TYPE_USB		= 2;
	
	// ******** Longan Data Information
	static public final int      LONGAN_CURSOR_TYPE_ARROW           = 0;
    static public final int      LONGAN_CURSOR_TYPE_IBEAM           = 1;
    static public final int      LONGAN_CURSOR_TYPE_WAIT            = 2;
    static public final int      LONGAN_CURSOR_TYPE_CROSS           = 3;
    static public final int      LONGAN_CURSOR_TYPE_UPARROW         = 4;
    static public final int      LONGAN_CURSOR_TYPE_SIZENWSE        = 5;
    static public final int      LONGAN_CURSOR_TYPE_SIZENESW        = 6;
    static public final int      LONGAN_CURSOR_TYPE_SIZEWE          = 7;
    static public final int      LONGAN_CURSOR_TYPE_SIZENS          = 8;
    static public final int      LONGAN_CURSOR_TYPE_SIZEALL         = 9;
    static public final int      LONGAN_CURSOR_TYPE_NO              = 10;
    static public final int      LONGAN_CURSOR_TYPE_HAND            = 11;
    static public final int      LONGAN_CURSOR_TYPE_APPSTARTING     = 12;
    static public final int      LONGAN_CURSOR_TYPE_HELP            = 13;
    static public final int      LONGAN_CURSOR_TYPE_OUTOFSIGHT      = 14;
    /**
     * 255 is the largest unsigned byte value, well above the 0 to 14 of the named cursor types;
     * kept in a Java byte it reads back as -1 unless masked with 0xFF.
     */
    static public final int      LONGAN_CURSOR_TYPE_UNKNOWN         = 255;
    
	static public final int   LONGAN_CURSOR_IMAGE_TYPE_UNKNOWN      = 0;
	static public final int   LONGAN_CURSOR_IMAGE_TYPE_PNG          = 1;
    
	// *** Delay Control
	static public final int    QUEUE_MAX_SIZE_MUCHDELAY				= 2000;
	/**
	 * The low-delay cap of 100 is one twentieth of the 2000 allowed by QUEUE_MAX_SIZE_MUCHDELAY.
	 */
	static public final int    QUEUE_MAX_SIZE_LOWDELAY				= 100;
	
	// *** File Write Usefull
	static public final int LOG_INFO = 0;
	static public final int LOG_WARN = 1;
	static public final int LOG_ERROR = 2;
	/**
	 * 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB), folded at compile time and well within int
	 * range; SIZE_RECEIVEBUFF below holds the same number as a separate literal, so changing one
	 * leaves the other as it was.
	 */
	static public final int LOG_FILE_MAX_SIZE = 1024*1024*10;
	/**
	 * The two log file names differ only in the -01 and -02 suffix.
	 */
	static public final String LOG_FILE_NAME01 = "TwomonUSBLog-01.txt";
	static public final String LOG_FILE_NAME02 = "TwomonUSBLog-02.txt";
	
	/**
	 * The fields from here on are not final, so they are not copied into other classes at compile
	 * time. Every class in the process reads and writes the same single copy, and each starts as
	 * false or 0 until some code assigns it.
	 */
	static public boolean IS_CHECK_UPDATE = false;	
	static public boolean start_Counting = false;	
	static public boolean AppStarted = false;
	static public int HALF_MAX_BUFFERSIZE = 0;
	
	// *** Buffer Receive Size 10485760
	static public final int	   SIZE_RECEIVEBUFF					= 10485760;
}
