/*
 * Parses binary packets from a server and answers them, going through three phases in a fixed
 * order. startSocketAccepting asks over the USB channel for the control port, and each successful
 * reply that processSocketAccepting handles opens the next listening socket: screen data, then
 * HID, then cursor. startInitializing then sends CHKCONNECTION on the control socket, and
 * processInitializing answers each successful response by sending the next request through
 * sendNextPacket until the START response arrives. After that, packetParser_Control checks each
 * header and hands responses and notifications to ProcessResponse and ProcessNotification, which
 * report outcomes through the registered ICallback_PacketParser. packetParser picks the phase from
 * flags on the TCP service, and the outcome of each response passes between methods through the
 * static m_Result and m_ErrorCode fields.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.Process;

/*- ********************************************************************************
 * <PRE>
 * 
 * Control Packet Parsing Class
 * 
 * </PRE>
 * 
 ***********************************************************************************
 */

public class Network_Parser_ControlPacket {
	// 0 : failure, 1 : success
	public static int m_Result = Data_Constant.LONGAN_RESULT_FAILURE;	
	/**
	 * Error code from the last decoded response body, set together with m_Result by
	 * checResult_Response. Both fields are static, so every instance shares them, and a reader
	 * must check them right after the parse that set them.
	 */
	public static int m_ErrorCode = Data_Constant.LONGAN_ERROR_UNKNOWN;
	
	/**
	 * Static flags, one for each listening socket. startSocketAccepting sets the control flag, and
	 * processSocketAccepting sets the other three in order. This class never clears them, so while
	 * they stay true it opens each socket at most once.
	 */
	public static boolean m_bListening_Control = false;
	public static boolean m_bListening_ScreenData = false;
	public static boolean m_bListening_HIDData = false;
	public static boolean m_bListening_CursorData = false;
	
	/**
	 * TCP service whose accepting and initializing flags choose the parse phase, and whose USBC
	 * and control sockets carry the outgoing requests.
	 */
	Network_Service_TCP m_Service_TCP = null;
	/**
	 * Receiver of all parse outcomes. It is used without a null check, so registerCallback must
	 * run before any packet reaches a branch that calls it.
	 */
	public ICallback_PacketParser mCallback  = null;
	/**
	 * Context handed to each MakePacket_LonganPacket that builds an outgoing request.
	 */
	Context m_Context;
	
	/**
	 * Captured during field initialization, which runs before the constructor body, so it holds
	 * the default handler that was in place before this instance installed its own.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();


	
	/***********************************************************************************
	 * Constructor
	 ***********************************************************************************
	 */
	public Network_Parser_ControlPacket(Context context, Network_Service_TCP service_TCP) {
		// Replaces the process-wide default handler, so an uncaught exception on any thread that
		// has no handler of its own reaches UncaughtExceptionHandlerClass.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_Context = context;
		m_Service_TCP = service_TCP;
	}
	/**
	 * Writes every stack frame of the uncaught exception to both the file log and the debug log,
	 * waits five seconds, then kills the current process and exits with status 10.
	 */
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
		@Override 
		public void uncaughtException(Thread thread, Throwable ex) {
			
			StackTraceElement elem[] = ex.getStackTrace();
			for (int i = 0; i < elem.length; i++) {
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]" + elem[i]);
				Util_DebugLog.d (getClass().getName(), "[UncaughtException]" + elem[i]);	
			}
			
			// An interrupt during this pause is swallowed, so the kill below still happens.
			try {
				Thread.sleep(5000);
			} catch(InterruptedException e) {
			}
			Process.killProcess(Process.myPid());
			System.exit(10);
			
			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
	
	/**
	 * Callbacks through which the parser reports phase results and server events to its owner.
	 * Each one runs on the thread that called packetParser.
	 */
	public interface ICallback_PacketParser 
	{
		void Success_Initializing();
		void Success_SetResolution();
		/**
		 * 
		 * @param minor
		 * minor type of the failed response
		 */
		void Response_Failure(int minor);
		void Receive_Response_Stop();
		void Receive_Response_Cancel();
		
		/**
		 * Receives the minor type of the response whose result failed. processSocketAccepting also
		 * passes the minor from that reply's header.
		 */
		void Fail_Initializing(int minor);
		
		
		/**
		 * Receives the code returned by get_ProtocolVersion, not the server's raw version number.
		 */
		void Protocol_Unmatched(int version);
		
		/**
		 * Raised only after initializing, when a GET_SRV_INFO response sets the updater's
		 * display-changed or tilt-changed flag.
		 */
		void ChangedSrvInfo_Disp();
		void ChangedSrvInfo_Tilt();
		
		/**
		 * Both are raised only in the socket-accepting phase, when a failed reply carries the
		 * other-device-connected or extend-not-supported error code.
		 */
		void OtherDevice_Connected();
		void NotSupported_OS();
		
	};
	
	/***********************************************************************************
	 * @param ICallback_PacketParser callback
	 ***********************************************************************************
	 */
	public void registerCallback(ICallback_PacketParser callback) {
		// Replaces any earlier callback; only one receiver is kept.
		mCallback = callback;
	}
	
	
	/***********************************************************************************
	 * @param byte[] data
	 ***********************************************************************************
	 */
	public void packetParser(byte[] data) {
		Util_DebugLog.d(this.getClass().getName(), "[packetParser] data.length : " + data.length);
		Util_DebugLog.d(this.getClass().getName(), "[packetParser] m_Service_TCP.m_bisSocketAccepting : " + m_Service_TCP.m_bisSocketAccepting);
		Util_DebugLog.d(this.getClass().getName(), "[packetParser] m_Service_TCP.m_bisInitializing : " + m_Service_TCP.m_bisInitializing);
		// Socket accepting is checked first, so if both flags are true the bytes go to
		// processSocketAccepting. When neither flag is set, the packet is treated as control
		// traffic after initialization.
		if(m_Service_TCP.m_bisSocketAccepting) {
			processSocketAccepting(data);
		} else if(m_Service_TCP.m_bisInitializing) {
			processInitializing(data);
		} else {
			// Once both setup phases are over, every packet goes through the stricter header check
			// in packetParser_Control.
			packetParser_Control(data);
		}
	}

	
	
	
	/***********************************************************************************
	 * Connect ScreenData/HIDData/CursorData socket
	 ***********************************************************************************
	 */
	public void startSocketAccepting() {
		// Guards against starting twice: once the control flag is set, later calls log an error
		// and send nothing.
		if(m_bListening_Control == true) {
			// Output DebugLog
			Util_DebugLog.e(this.getClass().getName(), "[startSocketAccepting] Already control socket listening.");
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[startSocketAccepting] Already control socket listening.");
			return;
		}
		

		// Listening Control Socket
		m_Service_TCP.setListen_Control();
		// The reply to the request below reaches processSocketAccepting, whose first success opens
		// the screen data socket.
		m_bListening_Control = true;
		
		// Send Request Packet : Request connection socket
		m_Service_TCP.m_Socket_USBC.SendPacket(
				new MakePacket_LonganPacket(m_Context)
					.makeReq_USB_CONNECT_INFO(Data_Constant.CONTROL_PORT, Data_Constant.LONGAN_PORT_TYPE_CONTROL));
	}
	
	
	/**
	 * Handles replies during the socket-accepting phase. After the header checks it calls
	 * checResult_Response. A failure is mapped to OtherDevice_Connected, NotSupported_OS or
	 * Fail_Initializing, while each success opens the next unopened socket in the order screen
	 * data, HID, cursor and sends the matching connect-info request. For example, after the
	 * control request succeeds with screen data not yet open, it listens on screen data and
	 * requests DATA_PORT; the next success moves on to HID.
	 */
	private void processSocketAccepting(byte[] data) {
		if(data == null) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] data == null");
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] data == null");
			return;
		}
		
		// A packet shorter than the header length is dropped with a log entry; no callback runs.
		if(data.length < Data_Constant.LONGAN_HEADER_BYTES) {
			Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] data.length : " + data.length);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] data.length : " + data.length);
			return;
		}

		// The header spans bytes 0 to 9: two bytes of protocol version, two of major type, two of
		// minor type and four of message length.
		byte protocol_ver_b[] = new byte[2];
		byte major_type_b[] = new byte[2];
		byte minor_type_b[] = new byte[2];
		byte message_length_b[] = new byte[4];
		
		protocol_ver_b[0] = data[0];
		protocol_ver_b[1] = data[1];
		major_type_b[0] = data[2];
		major_type_b[1] = data[3];
		minor_type_b[0] = data[4];
		minor_type_b[1] = data[5];
		message_length_b[0] = data[6];
		message_length_b[1] = data[7];
		message_length_b[2] = data[8];
		message_length_b[3] = data[9];
		
		Util_Converter mConverter = new Util_Converter();
		// The short casts sign-extend: if the helper returns 65535, the cast makes it -1, so a
		// value with the top bit set never matches a positive constant.
		int protocol_ver = (short) mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
		int major_type = (short) mConverter.TwoBytesToInt_littleEdian(major_type_b);
		int minor_type = (short) mConverter.TwoBytesToInt_littleEdian(minor_type_b);
		int message_length = mConverter.FourBytesToInt_littleEdian(message_length_b);
		
		Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), 
				"[processSocketAccepting] major_type :  " + major_type 
				+ ",   minor_type : " + minor_type
				+ ",   msg_length : " + message_length);
		
		
		// Only request and response majors go on. Any other major is logged together with the four
		// listening flags, and the packet is dropped.
		switch(major_type) {
			case Data_Constant.MAJOR_REQUEST:
			case Data_Constant.MAJOR_RESPONSE:
				break;
			default:
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] Unknown major type : " + major_type);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] Unknown major type : " + major_type);
				
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_Control\t\t: " + m_bListening_Control);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_ScreenData\t: " + m_bListening_ScreenData);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_HIDData\t\t: " + m_bListening_HIDData);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_CursorData\t: " + m_bListening_CursorData);
				return;
		}
		// A minor other than CONNECT_PORT is logged with the header fields but does not stop
		// processing; the result check below still runs.
		switch(minor_type) {
			case Data_Constant.MINOR_REQ_CONNECT_PORT:
				break;
				
			default:
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] minor_type != Data_Constant.MINOR_REQ_CONNECT_PORT.");
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] data.length\t: " + data.length);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] protocol_ver\t: " + protocol_ver);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] major_type\t: " + major_type);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] minor_type\t: " + minor_type);
				
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting]  minor_type != Data_Constant.MINOR_REQ_CONNECT_PORT.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting]  data.length\t: " + data.length);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting]  protocol_ver\t: " + protocol_ver);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting]  major_type\t\t: " + major_type);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting]  minor_type\t\t: " + minor_type);
		}
		
		// Sets the static m_Result and m_ErrorCode that the branches below read.
		checResult_Response(data);
		if(m_Result == Data_Constant.LONGAN_RESULT_FAILURE) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_Result ==  LONGAN_RESULT_FAILURE");
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] m_Result ==  LONGAN_RESULT_FAILURE");
			
			// The two specific error codes are checked before the generic failure callback, and
			// each branch returns, so a failed reply raises exactly one callback.
			if(m_ErrorCode == Data_Constant.LONGAN_ERROR_OTHER_DEVICE_CONNECTED) {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_ErrorCode == Data_Constant.LONGAN_ERROR_OTHER_DEVICE_CONNECTED");	
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] m_ErrorCode == Data_Constant.LONGAN_ERROR_OTHER_DEVICE_CONNECTED");
				mCallback.OtherDevice_Connected();
				return;
			}
			if(m_ErrorCode == Data_Constant.LONGAN_ERROR_EXTEND_NOT_SUPPORT) {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_ErrorCode == Data_Constant.LONGAN_ERROR_EXTEND_NOT_SUPPORT");	
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] m_ErrorCode == Data_Constant.LONGAN_ERROR_EXTEND_NOT_SUPPORT");
				mCallback.NotSupported_OS();
				return;
			}
			
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_ErrorCode : " + m_ErrorCode);	
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processSocketAccepting] m_ErrorCode : " + m_ErrorCode);
			
			// Any other error code is reported with the minor type of this reply.
			mCallback.Fail_Initializing(minor_type);
			return;
		}
		// On success the flags are tested in a fixed order, so each success opens exactly one
		// socket, and the reply to the cursor request finds all flags set and only logs them. A
		// result equal to neither the success nor the failure constant leads to no action.
		if(m_Result == Data_Constant.LONGAN_RESULT_SUCCESS) {
			// Listening ScreenData Socket
			if(m_bListening_ScreenData == false) {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_bListening_ScreenData == false.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[processSocketAccepting] m_bListening_ScreenData == false.");
				
				// Listening starts before the request that tells the peer which port to connect
				// to. The flag is set before sending, so the next success moves on to HID.
				m_Service_TCP.setListen_ScreenData();
				m_bListening_ScreenData = true;
				
				m_Service_TCP.m_Socket_USBC.SendPacket(
						new MakePacket_LonganPacket(m_Context)
							.makeReq_USB_CONNECT_INFO(Data_Constant.DATA_PORT, Data_Constant.LONGAN_PORT_TYPE_DATA));
			}
			// Listening HIDData Socket
			else if(m_bListening_HIDData == false) {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_bListening_HIDData == false.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[processSocketAccepting] m_bListening_HIDData == false.");
				
				// Same pattern for HID: listen, set the flag, then send the HID_PORT connect-info
				// request.
				m_Service_TCP.setListen_HIDData();
				m_bListening_HIDData = true;
				
				m_Service_TCP.m_Socket_USBC.SendPacket(
						new MakePacket_LonganPacket(m_Context)
							.makeReq_USB_CONNECT_INFO(Data_Constant.HID_PORT, Data_Constant.LONGAN_PORT_TYPE_HID));
			}
			// Listening CursorData Socket
			else if(m_bListening_CursorData == false) {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] m_bListening_CursorData == false.");
				
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[processSocketAccepting] m_bListening_CursorData == false.");
				// Last socket in the chain; after this flag is set, a further success only logs
				// the flags.
				m_Service_TCP.setListen_CursorData();
				m_bListening_CursorData = true;
				
				m_Service_TCP.m_Socket_USBC.SendPacket(
						new MakePacket_LonganPacket(m_Context)
							.makeReq_USB_CONNECT_INFO(Data_Constant.CURSOR_PORT, Data_Constant.LONGAN_PORT_TYPE_CURSOR));
			}
			else {
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[processSocketAccepting] All Socket is Listening.");
				
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_Control\t\t: " + m_bListening_Control);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_ScreenData\t: " + m_bListening_ScreenData);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_HIDData\t\t: " + m_bListening_HIDData);
				Util_DebugLog.d(this.getClass().getName(), "[processSocketAccepting] All Socket is Listening. m_bListening_CursorData\t: " + m_bListening_CursorData);
			}
		}
			
	}
	
	
	/***********************************************************************************
	 * Start PC-Initializing.
	 ***********************************************************************************
	 */
	public void startInitializing() {
		// Output DebugLog
		Util_DebugLog.d(this.getClass().getName(), "[startInitializing] Send Check Connection packet.");

		
	
		//Send
		m_Service_TCP.m_Socket_Control.SendPacket(
				new MakePacket_LonganPacket(m_Context).makeReq_CHKCONNECTION());
	}
	
	
	
	/**
	 * The initialize process. CHKCONNECTION -> DEVICE_INFO -> CERTIFICATION -> CONFIRMATION -> GET_SRV_INFO -> SET_RESOLUTION -> START
	 * @param data byte[]
	 */
	private void processInitializing(byte[] data) {
		// Null input is logged and dropped; no callback runs and no next request is sent.
		if(data == null) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[processInitializing] data == null");
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] data == null");
			return;
		}
		
		if(data.length < Data_Constant.LONGAN_HEADER_BYTES) {
			Util_DebugLog.d(this.getClass().getName(), "[processInitializing] data.length : " + data.length);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] data.length : " + data.length);
			return;
		}

		// Same ten-byte header layout as in processSocketAccepting.
		byte protocol_ver_b[] = new byte[2];
		byte major_type_b[] = new byte[2];
		byte minor_type_b[] = new byte[2];
		byte message_length_b[] = new byte[4];
		
		protocol_ver_b[0] = data[0];
		protocol_ver_b[1] = data[1];
		major_type_b[0] = data[2];
		major_type_b[1] = data[3];
		minor_type_b[0] = data[4];
		minor_type_b[1] = data[5];
		message_length_b[0] = data[6];
		message_length_b[1] = data[7];
		message_length_b[2] = data[8];
		message_length_b[3] = data[9];
		
		Util_Converter mConverter = new Util_Converter();
		short protocol_ver = (short) mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
		int major_type = (short) mConverter.TwoBytesToInt_littleEdian(major_type_b);
		int minor_type = (short) mConverter.TwoBytesToInt_littleEdian(minor_type_b);
		int message_length = mConverter.FourBytesToInt_littleEdian(message_length_b);
		
		// Output DebugLog
		Util_DebugLog.d(this.getClass().getName(), "[processInitializing] major_type :  " + major_type +",   minor_type : "+minor_type+",   msg_length : " + message_length);
		Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), 
				"[processInitializing] major_type :  " + major_type +",   minor_type : "+minor_type+",   msg_length : " + message_length);
		
		// Only responses move initialization forward. Notifications are accepted and ignored in
		// this phase, and other majors are logged.
		switch(major_type) {
			case Data_Constant.MAJOR_RESPONSE:
				// Fills the static result fields that the failure check below reads.
				checResult_Response(data);
				if(m_Result == Data_Constant.LONGAN_RESULT_FAILURE) {
					// Output DebugLog
					Util_DebugLog.d(this.getClass().getName(), "[processInitializing] m_Result ==  LONGAN_RESULT_FAILURE");
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] m_Result ==  LONGAN_RESULT_FAILURE");
					
					// Output DebugLog
					Util_DebugLog.d(this.getClass().getName(), "[processInitializing] m_ErrorCode : " + m_ErrorCode);	
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] m_ErrorCode : " + m_ErrorCode);
					

					// A failed START reply is only logged, and execution falls through to the
					// steps below, so sendNextPacket returns START and Success_Initializing still
					// fires. Any other failed minor ends initialization through Fail_Initializing.
					switch(minor_type) {
						case Data_Constant.MINOR_REQ_START:
							Util_DebugLog.d(this.getClass().getName(), "[processInitializing] failed minor_type : " + minor_type);	
							Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] failed minor_type : " + minor_type);
							break;
							
						default:
							mCallback.Fail_Initializing(minor_type);
							return;
					}
				}
				
				// Check the server protocol version on the CHKCONNECTION response
				if(minor_type == Data_Constant.MINOR_REQ_CHKCONNECTION) {
					// The version is compared only on the CHKCONNECTION reply, the first one in
					// the sequence, so a mismatch stops initialization before DEVICE_INFO is sent.
					int version_result = get_ProtocolVersion(data);
					if(version_result != Data_Constant.PROTOCOLVER_EQUAL) {
						// Output DebugLog
						Util_DebugLog.d(this.getClass().getName(), "[processInitializing] get_ProtocolVersion : " + version_result);	
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] get_ProtocolVersion : " + version_result);
						mCallback.Protocol_Unmatched(version_result);
						return;
					}
				}
				
				// The GET_SRV_INFO body is stored before sendNextPacket prepares and sends the
				// SET_RESOLUTION request.
				if(minor_type == Data_Constant.MINOR_REQ_GET_SRV_INFO)
					Req_PC_SETINFO_Structure.saveGetServerInfo(data);
				
				
				// Sends the request that follows this reply; START is the last step, so the return
				// value signals completion. Example: a CONFIRMATION reply makes sendNextPacket
				// send GET_SRV_INFO and return CONFIRMATION, so no callback runs yet.
				int next_minor = sendNextPacket(minor_type);
				if(next_minor == Data_Constant.MINOR_REQ_START) {
					mCallback.Success_Initializing();
				}
				// Nothing more happens until the next response arrives carrying the following
				// minor type.
				break;

			case Data_Constant.MAJOR_NOTIFICATION:
			
				break;
				
			default:
				// Output DebugLog
				Util_DebugLog.d(this.getClass().getName(), "[processInitializing] Unknown major type : " + major_type);	
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[processInitializing] Unknown major type : " + major_type);
				break;
		}
	}
	
	/***********************************************************************************
	 * @param byte[] data
	 * @return 0 if matched, 2 if the server version is lower, 1 if it is higher, -1 if data is too short
	 ***********************************************************************************
	 */
	public int get_ProtocolVersion(byte[] data) {
		// Returned unchanged when the packet is shorter than a header.
		int result = Data_Constant.PROTOCOLVER_UNKNOWN;
		if(data.length < Data_Constant.LONGAN_HEADER_BYTES) {
			Util_DebugLog.d(this.getClass().getName(), "error : [get_ProtocolVersion] Wrong Byte size : data.length == " + data.length);
			Util_FileLog.write("[ERROR][" + this.getClass().getName() + "][get_ProtocolVersion]"
					+ "Wrong Byte size : data.length == " + data.length);
			
			return result;
		}

		byte protocol_ver_b[] = new byte[2];
		byte major_type_b[] = new byte[2];
		byte minor_type_b[] = new byte[2];
		byte message_length_b[] = new byte[4];
		
		// The whole header is copied, but only the version field is compared below.
		System.arraycopy(data, 0, protocol_ver_b, 0, 2);
		System.arraycopy(data, 2, major_type_b, 0, 2);
		System.arraycopy(data, 4, minor_type_b, 0, 2);
		System.arraycopy(data, 6, message_length_b, 0, 4);
		
		Util_Converter mConverter = new Util_Converter();
		// Unlike the header decoders in the phase parsers, no short cast is applied here, so the
		// helper's value is compared as returned.
		int protocol_ver = mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
		int ClientProtocolVer = Data_Constant.LONGAN_PROTOCOL_VERSION;
		
		// Example: with a client version of 3 and a header version of 2 the result is
		// CLIENT_HIGHER; with 3 and 4 it is SERVER_HIGHER.
		if(ClientProtocolVer == protocol_ver)
			result = Data_Constant.PROTOCOLVER_EQUAL;
		else if(ClientProtocolVer > protocol_ver)
			result = Data_Constant.PROTOCOLVER_CLIENT_HIGHER;
		else if(ClientProtocolVer < protocol_ver)
			result = Data_Constant.PROTOCOLVER_SERVER_HIGHER;
		
		return result;
	}
	
	/**********************************************************************************************
	 * Set m_Result and m_ErrorCode from the response. An empty body means success with no error.
	 * @param byte[] data
	 ***********************************************************************************************/
	private void checResult_Response(byte[] data) {
		// Always logs the decoded header, but writes m_Result and m_ErrorCode only in the
		// full-header branch.
		Util_Converter mConverter = new Util_Converter();
		byte protocol_ver_b[] = new byte[2];
		byte major_type_b[] = new byte[2];
		byte minor_type_b[] = new byte[2];
		byte message_length_b[] = new byte[4];
		
		if(data.length < Data_Constant.LONGAN_HEADER_BYTES) {
			Util_DebugLog.d(this.getClass().getName(), "error : [checResult_Response]LONGAN_RESULT_BYTE : " + data.length);
			Util_FileLog.write("[ERROR][" + this.getClass().getName() + "][checResult_Response]"
					+ "LONGAN_RESULT_BYTE : " + data.length);

			System.arraycopy(data, 0, protocol_ver_b, 0, 2);
			System.arraycopy(data, 2, major_type_b, 0, 2);
			System.arraycopy(data, 4, minor_type_b, 0, 2);
			System.arraycopy(data, 6, message_length_b, 0, 4);
			
			int protocol_ver = mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
			int major_type = mConverter.TwoBytesToInt_littleEdian(major_type_b);
			int minor_type = mConverter.TwoBytesToInt_littleEdian(minor_type_b);
			int message_length = mConverter.FourBytesToInt_littleEdian(message_length_b);
			
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] protocol_ver : " + protocol_ver);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] major_type : " + major_type);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] minor_type : " + minor_type);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] message_length : " + message_length);
		} else {
			System.arraycopy(data, 0, protocol_ver_b, 0, 2);
			System.arraycopy(data, 2, major_type_b, 0, 2);
			System.arraycopy(data, 4, minor_type_b, 0, 2);
			System.arraycopy(data, 6, message_length_b, 0, 4);
			
			int protocol_ver = mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
			int major_type = mConverter.TwoBytesToInt_littleEdian(major_type_b);
			int minor_type = mConverter.TwoBytesToInt_littleEdian(minor_type_b);
			int message_length = mConverter.FourBytesToInt_littleEdian(message_length_b);
			
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] protocol_ver : " + protocol_ver);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] major_type : " + major_type);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] minor_type : " + minor_type);
			Util_DebugLog.d(this.getClass().getName(), "[checResult_Response] message_length : " + message_length);
			
			if(message_length == 0) {
				m_Result = Data_Constant.LONGAN_RESULT_SUCCESS;
				m_ErrorCode = Data_Constant.LONGAN_ERROR_NONE;
			} else {
				// Only a body of exactly LONGAN_RESULT_BYTES with at least 15 bytes present is
				// decoded: byte 10 is the result and bytes 11 to 14 are the error code. Any other
				// non-empty body leaves both static fields as the previous response left them.
				if(message_length == Data_Constant.LONGAN_RESULT_BYTES && data.length >= 15) {
					byte[] enum_buf = new byte[4];
					byte char_buf;
					
					// body length == 5 : 1 byte result + 4 bytes error code
					char_buf = data[10];
					System.arraycopy(data, 11, enum_buf, 0, 4);
					
					// Example: byte 10 equal to 0 gives m_Result 0, which the field's comment
					// calls failure, and processSocketAccepting then inspects the error code.
					m_Result = mConverter.OneByteToInt_littleEdian(char_buf);
					m_ErrorCode = mConverter.FourBytesToInt_littleEdian(enum_buf);
				}
				// A negative decoded result is treated as success, and a negative error code as no
				// error.
				if(m_Result < 0)
					m_Result = Data_Constant.LONGAN_RESULT_SUCCESS;

				if(m_ErrorCode < 0)
					m_ErrorCode = Data_Constant.LONGAN_ERROR_NONE;
			}
		}
	}
	

	/***********************************************************************************
	 * Send initialize packet to server.
	 * @param minor_type
	 * @return minor type of the handled response, 103 if unknown
	 ***********************************************************************************
	 */
	public int sendNextPacket(int minor_type) {
		// Stays 0 for a CERTIFICATION reply, which sends CONFIRMATION without setting a return
		// value.
		int return_minor = 0;
		// One packet builder serves whichever request this reply triggers.
		MakePacket_LonganPacket mMakeLonganPacket = new MakePacket_LonganPacket(m_Context);

		// Maps each reply to the next request: CHKCONNECTION to DEVICE_INFO, SET_DEVICE to
		// CERTIFICATION, CERTIFICATION to CONFIRMATION, CONFIRMATION to GET_SRV_INFO, GET_SRV_INFO
		// to SET_RESOLUTION and SET_RESOLUTION to START. A START reply sends nothing.
		switch(minor_type) {
			case Data_Constant.MINOR_REQ_CERTIFICATION:
				// The confirmation reuses the certificate type and connection code held in the
				// static Req_CERTIFICATION_Data fields.
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_CONFIRMATION(
								Req_CERTIFICATION_Data.CertType, 
								Req_CERTIFICATION_Data.ConnectionCode));
				
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]receive response of CERTIFICATION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of CERTIFICATION.");
				break;

			case Data_Constant.MINOR_REQ_CONFIRMATION:
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_GET_SRV_INFO());
				
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]receive response of CONFIRMATION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of CONFIRMATION.");
				return_minor = Data_Constant.MINOR_REQ_CONFIRMATION;
				break;
				
			case Data_Constant.MINOR_REQ_SET_DEVICE:
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_CERTIFICATION());
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]Receive response of SET_DEVICE.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of SET_DEVICE.");
				return_minor = Data_Constant.MINOR_REQ_SET_DEVICE;
				break;
				
			case Data_Constant.MINOR_REQ_SET_RESOLUTION:
				// The resolution arguments are updated from this success before START is
				// requested.
				Req_SET_RESOLUTION_Argument.responseSuccess_UpdateVar();
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_START());
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]receive response of SET_RESOLUTION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of SET_RESOLUTION.");
				return_minor = Data_Constant.MINOR_REQ_SET_RESOLUTION;
				break;
				
			case Data_Constant.MINOR_REQ_GET_SRV_INFO:
				// Arguments are prepared first because the request below reads width, height,
				// image quality and monitor index from the same static fields.
				Req_SET_RESOLUTION_Argument.makeArg_Initialize();
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_SET_RESOLUTION(
								Req_SET_RESOLUTION_Argument.width, 
								Req_SET_RESOLUTION_Argument.height, 
								Req_SET_RESOLUTION_Argument.imgQuality, 
								Req_SET_RESOLUTION_Argument.monitorIndex));
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]receive response of GET_SRV_INFO.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of GET_SRV_INFO.");
				return_minor = Data_Constant.MINOR_REQ_GET_SRV_INFO;
				break;
				
			case Data_Constant.MINOR_REQ_START:
				Util_DebugLog.d(this.getClass().getName(), "[sendNextPacket]receive response of START.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[sendNextPacket] Receive response of START.");
				// No request follows START; this return value is what makes processInitializing
				// call Success_Initializing.
				return_minor = Data_Constant.MINOR_REQ_START;
				break;
				
			case Data_Constant.MINOR_REQ_CHKCONNECTION:
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_DEVICE_INFO());
				// DEVICE_INFO is the first request sent after the version check in
				// processInitializing passes.
				return_minor = Data_Constant.MINOR_REQ_CHKCONNECTION;
				break;
				
			default:
				// Unrecognized replies send nothing and return MINOR_REQ_UNKNOWN.
				return_minor = Data_Constant.MINOR_REQ_UNKNOWN;
				break;
	     }
		return return_minor;
	}
	

	

	
	
	
	/***********************************************************************************
	 * Parse control packet after initializing.
	 ***********************************************************************************
	 */
	public void packetParser_Control(byte[] data) {
		// Null or short packets are logged and dropped.
		if(data == null) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] data == null");
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] data == null");
			return;
		}
		
		if(data.length < Data_Constant.LONGAN_HEADER_BYTES) {
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] data.length : " + data.length);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] data.length : " + data.length);
			return;
		}
		
		byte protocol_ver_b[] = new byte[2];
		byte major_type_b[] = new byte[2];
		byte minor_type_b[] = new byte[2];
		byte message_length_b[] = new byte[4];
		
		System.arraycopy(data, 0, protocol_ver_b, 0, 2);
		System.arraycopy(data, 2, major_type_b, 0, 2);
		System.arraycopy(data, 4, minor_type_b, 0, 2);
		System.arraycopy(data, 6, message_length_b, 0, 4);
		
		Util_Converter mConverter = new Util_Converter();
		int protocol_ver = mConverter.TwoBytesToInt_littleEdian(protocol_ver_b);
		int major_type = mConverter.TwoBytesToInt_littleEdian(major_type_b);
		int minor_type = mConverter.TwoBytesToInt_littleEdian(minor_type_b);
		int message_length = mConverter.FourBytesToInt_littleEdian(message_length_b);
		
		// Drops packets with a negative length, a protocol version other than the client's, or a
		// major outside request, response and notification. Here, unlike in initialization, a
		// version mismatch raises no callback.
		if(message_length < 0 || 
				protocol_ver != Data_Constant.LONGAN_PROTOCOL_VERSION || 
				(major_type != Data_Constant.MAJOR_REQUEST && major_type != Data_Constant.MAJOR_RESPONSE && major_type != Data_Constant.MAJOR_NOTIFICATION)) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] Wrong Byte size : message_length == " + message_length);
			
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] protocol_ver\t: " + protocol_ver);
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] major_type\t\t: " + major_type);
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] minor_type\t\t: " + minor_type);
			Util_DebugLog.d(this.getClass().getName(), "[packetParser_Control] message_length\t: " + message_length);
			
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] protocol_ver\t\t: " + protocol_ver);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] major_type\t\t: " + major_type);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] minor_type\t\t: " + minor_type);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[packetParser_Control] message_length\t: " + message_length);
			return;
		}
		
		
		
		
		
		
		// Requests pass the check above, but ProcessControlPacket dispatches only responses and
		// notifications, so requests are ignored.
		ProcessControlPacket(major_type, minor_type, data);
		
		
		
		
	}	
		
	
	/***********************************************************************************
	 * When receive packet from server, execute this function.
	 ***********************************************************************************
	 */
	private void ProcessControlPacket(int major, int minor, byte[] data) {
		// Logs every packet except CHKCONNECTION packets and requests, which keeps connection
		// checks out of the info log.
		if(minor != Data_Constant.MINOR_REQ_CHKCONNECTION && major != Data_Constant.MAJOR_REQUEST) {
			Util_DebugLog.d(this.getClass().getName(), "[ProcessControlPacket] major : " + major + "   minor : " + minor );
			Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessControlPacket] major : " + major + "   minor : " + minor +
					"   data.length " + data.length);
		}
		
		switch(major) {
			case Data_Constant.MAJOR_RESPONSE:
				ProcessResponse(minor, data);
				break;
			case Data_Constant.MAJOR_NOTIFICATION:
				ProcessNotification(minor, data);
				break;
		}
	}
	
	/***********************************************************************************
	 * @param minor int
	 * @param data byte[]
	 ***********************************************************************************
	 */
	private void ProcessResponse(int minor, byte[] data) {
		Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] minor : " + minor + "   data.length : " + data.length);
		Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] minor : " + minor + "   data.length : " + data.length);
		
		// Replies that carry a result run checResult_Response and then checkResultValue.
		// GET_SRV_INFO, STOP and CANCEL skip the result check, and the rest are only logged.
		switch (minor) {
		
			case Data_Constant.MINOR_REQ_CERTIFICATION:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CERTIFICATION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CERTIFICATION.");
				checResult_Response(data);
				checkResultValue(Data_Constant.MINOR_REQ_CERTIFICATION);
				break;
				
			case Data_Constant.MINOR_REQ_CONFIRMATION:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CONFIRMATION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CONFIRMATION.");
				checResult_Response(data);
				checkResultValue(Data_Constant.MINOR_REQ_CONFIRMATION);
				break;				
				
			case Data_Constant.MINOR_REQ_SET_DEVICE:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SET_DEVICE.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SET_DEVICE.");
				checResult_Response(data);
				checkResultValue(Data_Constant.MINOR_REQ_SET_DEVICE);
				break;
				
			case Data_Constant.MINOR_REQ_GET_SRV_INFO:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_GET_SRV_INFO.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_GET_SRV_INFO.");
				
				// A fresh updater parses the body and sets its change flags; tilt is reported
				// before display when both are set.
				Req_GET_SRV_INFO_Updater updater_Response_GetSrvInfo = new Req_GET_SRV_INFO_Updater();
				updater_Response_GetSrvInfo.saveGetServerInfo(data);

				if(updater_Response_GetSrvInfo.m_bOptChanged_Tilt == true)
					mCallback.ChangedSrvInfo_Tilt();
				if(updater_Response_GetSrvInfo.m_bDispChanged == true)
					mCallback.ChangedSrvInfo_Disp();
				
				break;
				
			case Data_Constant.MINOR_REQ_SET_RESOLUTION:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SET_RESOLUTION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SET_RESOLUTION.");
				checResult_Response(data);
				checkResultValue(Data_Constant.MINOR_REQ_SET_RESOLUTION);
				break;
				
				
				
			case Data_Constant.MINOR_REQ_START:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_START.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_START.");
				checResult_Response(data);
				checkResultValue(Data_Constant.MINOR_REQ_START);
				break;
				
				
			case Data_Constant.MINOR_REQ_STOP:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_STOP.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SET_RESOLUTION.");
				
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_STOP.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_STOP.");
				// Raised without checking the reply's result.
				mCallback.Receive_Response_Stop();

				break;
				
			case Data_Constant.MINOR_REQ_CANCEL:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_CANCEL.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_CANCEL.");
				// Like STOP, passed straight to the callback without a result check.
				mCallback.Receive_Response_Cancel();
				
				break;
				
			// CHKCONNECTION, SOUND, DISP_EXTEND and CONNECT_PORT replies after initialization are
			// only logged.
			case Data_Constant.MINOR_REQ_CHKCONNECTION:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CHKCONNECTION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CHKCONNECTION.");

				break;
				
			case Data_Constant.MINOR_REQ_SOUND:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SOUND.");
				Util_FileLog.write(Data_Constant.LOG_WARN, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_SOUND.");
				break;
				
			case Data_Constant.MINOR_REQ_DISP_EXTEND:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_DISP_EXTEND.");
				Util_FileLog.write(Data_Constant.LOG_WARN, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_DISP_EXTEND.");
				break;
				
				
				
				
			case Data_Constant.MINOR_REQ_CONNECT_PORT:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CONNECT_PORT.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessResponse] MINOR_REQ_CONNECT_PORT.");
				break;
				
			default:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessResponse] Unknown minor type. minor : " + minor);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ProcessResponse] Unknown minor type. minor : " + minor);
				break;
		}
	}
	
	/**
	 * Reads the static result left by the checResult_Response call made just before it, so the two
	 * calls must stay paired.
	 */
	private void checkResultValue(int minor) {
		if(m_Result == Data_Constant.LONGAN_RESULT_FAILURE) {
			// Output DebugLog
			Util_DebugLog.d(this.getClass().getName(), "[checkResultValue] minor : " + minor +
					"   m_Result : " + m_Result +
					"   m_ErrorCode : " + m_ErrorCode);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[checkResultValue] minor : " + minor +
					"   m_Result : " + m_Result +
					"   m_ErrorCode : " + m_ErrorCode);

			// Any failed reply, whatever its minor, ends here with Response_Failure.
			mCallback.Response_Failure(minor);
			return;
		}

		// In success case
		switch (minor) {	
			// On success only SET_RESOLUTION has a callback; other minors end without one.
			case Data_Constant.MINOR_REQ_SET_RESOLUTION:
				mCallback.Success_SetResolution();
				break;

			

		}
	}
	
	
	/***********************************************************************************
	 * @param int minor
	 * @param byte[] data
	 ***********************************************************************************
	 */
	private void ProcessNotification(int minor, byte[] data) {
		Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] minor : " + minor + "   data.length : " + data.length);
		Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessNotification] minor : " + minor + "   data.length : " + data.length);
		
		// Notifications other than STATUS_CHANGED are only logged.
		switch (minor) {
			case Data_Constant.MINOR_NOTI_SRV_CHECKCONNECTION:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_SRV_CHECKCONNECTION.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_SRV_CHECKCONNECTION.");

				break;
				
			case Data_Constant.MINOR_NOTI_USBC_STATUS:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_USBC_STATUS.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_USBC_STATUS.");
				
				break;
				
			// Written to the debug log only, unlike the other notifications, which also go to the
			// file log.
			case Data_Constant.MINOR_NOTI_SRV_KEY_CHANGED:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_SRV_KEY_CHANGED.");
				break;
				
			case Data_Constant.MINOR_NOTI_SRV_STATUS_CHANGED:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_SRV_STATUS_CHANGED.");
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[ProcessNotification] MINOR_NOTI_SRV_STATUS_CHANGED.");
				
				// A status change is answered by requesting fresh server info. Its reply arrives
				// later through ProcessResponse, which raises ChangedSrvInfo_Tilt or
				// ChangedSrvInfo_Disp as the updater's flags show.
				MakePacket_LonganPacket mMakeLonganPacket = new MakePacket_LonganPacket(m_Context);
				m_Service_TCP.m_Socket_Control.SendPacket(
						mMakeLonganPacket.makeReq_GET_SRV_INFO());
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] Send Request GET_SRV_INFO");
				break;
				
			default:
				Util_DebugLog.d(this.getClass().getName(), "[ProcessNotification] Unknown minor type. minor : " + minor);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ProcessNotification] Unknown minor type. minor : " + minor);
				break;
		}
	}
}
