/*
 * Accepts one TCP client on the cursor port and passes every received chunk to a registered
 * callback. ListenSocket starts an accept thread, which closes any open listener, binds a new one
 * and waits for a connection. It then starts a receive thread and sends ACCEPT_SOCKET_CURSORDATA.
 * Unlike the control socket, a read end or failure closes only the connected socket and sends no
 * disconnect event. The listener is left for CloseListenSocket. The socket, listener and streams
 * are plain fields shared by these threads.
 */
package com.jalvalio.eltwomonusb;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Network_Socket_CursorData {
	/**
	 * The accepted connection: null before accept and after a successful CloseSocket; the receive
	 * loop stops once it is null.
	 */
	Socket m_Socket_CursorData = null;
	ServerSocket m_ListenSocket_CursorData = null;

	InputStream m_InStream = null;
	OutputStream m_OutStream = null;
	
	int m_iPortNum = Data_Constant.CURSOR_PORT;
	/**
	 * One buffer shared by every read; each chunk is copied out before the callback because the
	 * next read overwrites it.
	 */
	byte[] m_byteRecBuff = new byte[Data_Constant.SIZE_RECEIVEBUFF];

	public ICallback_Socket_CursorData m_Callback = null; 						// 계층간 콜백 지원.

	public static interface ICallback_Socket_CursorData {
		/**
		 * iEventCode is ACCEPT_SOCKET_CURSORDATA with null data, or for received bytes the byte
		 * count, equal to byteData.length.
		 */
		void Callback_CursorDataSocket_ToService(int iEventCode, byte[] byteData);
	}

	public void registerCallback (ICallback_Socket_CursorData cb) { 
		m_Callback = cb; 
	}

	public Network_Socket_CursorData () {
		// Sets the default handler for every thread in the process; because field initializers run
		// first, m_UncaughtExceptionHandler keeps the handler that was in place before.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
	}
	
	/** Handler to catch uncaught exceptions */
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();
    
    public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
        public void uncaughtException(Thread thread, Throwable ex) {
        	StackTraceElement[] elem = ex.getStackTrace();
    		for(int i=0; i<elem.length; i++) {
    			Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]" + elem[i]);
    			Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
    		}
            // Here you should have a more robust, permanent record of problems
            // Call exit to stop the thread from continuing to consume CPU time.
            try {
				// Waits 5000 ms before the process is killed; an interrupt only cuts the wait
				// short.
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
			}
    		android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);

            // Let the default handler do its job
            m_UncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
	
	/**
	 * Socket을 연결하기 위해 Accept();
	 */
	public void ListenSocket () {
		// Returns at once; success shows up only as the ACCEPT_SOCKET_CURSORDATA callback, and
		// failures inside the thread are only logged.
		try {
			Thread thread_Accept = new AcceptSocket();
			thread_Accept.start();
		} catch (Exception e) {
			Util_DebugLog.d(this.getClass().getName(), "[ListenSocket] Exception e : " + e);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ListenSocket] Exception e : " + e);
			CloseSocket();
		}
	}

	class AcceptSocket extends Thread {

		public void run() {
			// 기존 Listen Socket 있으면 정리.
			if (m_ListenSocket_CursorData != null)
			{
				Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] m_ListenSocket_CursorData != null. ");
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_ListenSocket_CursorData != null.");
				
				if (!m_ListenSocket_CursorData.isClosed()) // 이미 열려있는 것.
				{
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] m_ListenSocket_CursorData.isClosed() == false. ");
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_ListenSocket_CursorData.isClosed() == false.");
					
					try {
						// Frees the port for the new bind; if this close throws, the thread
						// returns without listening.
						m_ListenSocket_CursorData.close();
						m_ListenSocket_CursorData = null;
					} catch (Exception e) {
						e.printStackTrace();	
						Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket close Exception e : " + e);
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket close Exception e : " + e);
						StackTraceElement[] elem = e.getStackTrace();
						for(int i=0; i<elem.length; i++) {
							Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket]" + elem[i]);
						}
						return;
					}
				}
			}

			// CursorData 서버 소켓 생성
			try {
				m_ListenSocket_CursorData = new ServerSocket();

				// Must be set before bind so the port can be bound again while an old connection
				// on it is in TIME_WAIT.
				m_ListenSocket_CursorData.setReuseAddress(true);
				m_ListenSocket_CursorData.bind(new InetSocketAddress(m_iPortNum));
				Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket created.");
			} catch (Exception e) {
				e.printStackTrace();
				Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket create IOException e1 : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket create Exception e1 : " + e);
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0; i<elem.length; i++) {
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket]" + elem[i]);
				}
				return;
			}
			
			// CursorData 소켓 연결
			try {
				// Blocks for one client only; closing the listener from another thread makes this
				// throw and ends the thread.
				m_Socket_CursorData = m_ListenSocket_CursorData.accept();
				Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket accepted.");
				
				// Turns off Nagle's algorithm on this connection so small writes go out at once.
				m_Socket_CursorData.setTcpNoDelay(true);
				m_InStream = m_Socket_CursorData.getInputStream();
				m_OutStream = m_Socket_CursorData.getOutputStream();
				Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket get streams.");
				
			} catch (Exception e2) {
				e2.printStackTrace();
				Util_DebugLog.d(this.getClass().getName(), "[SocketConnection] ServerSocket accept Exception e2 : " + e2);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket accept Exception e2 : " + e2);
				StackTraceElement[] elem = e2.getStackTrace();
				for(int i=0; i<elem.length; i++) {
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket]" + elem[i]);
				}
				return;
			}
			
			// Receiving data from CursorData server thread.
			Thread thread_receiver = new ReceivePacket();
			// Started before the accept event, so data may reach the callback while that event is
			// still being delivered.
			thread_receiver.start();
			
			// Send event to start service.
			if (m_Callback != null) {
				m_Callback.Callback_CursorDataSocket_ToService(Data_Constant.ACCEPT_SOCKET_CURSORDATA, null);
				Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[AcceptSocket] ServerSocket accepted");
			} else {
				Util_DebugLog.d(this.getClass().getName(), "[SocketConnection] m_Callback is null.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_Callback is null.");
				// With no callback nothing can take the data, so both the connection and the
				// listener are closed.
				CloseSocket();
				CloseListenSocket();
			}
		}
	}
	
	class ReceivePacket extends Thread {
		int recSize;
		
		public void run() {
			try {
				while((m_Socket_CursorData != null) && (m_Socket_CursorData.isConnected())) {
					// Returns up to SIZE_RECEIVEBUFF bytes, whatever has arrived, or -1 at end of
					// stream; e.g. 5 bytes received give recSize 5 and a 5-byte callback array.
					recSize = m_InStream.read(m_byteRecBuff);
					if(recSize > 0)
					{
						byte[] bufTmp = new byte[recSize]; 
						System.arraycopy(m_byteRecBuff, 0, bufTmp, 0, recSize);
						m_Callback.Callback_CursorDataSocket_ToService(recSize, bufTmp);
					} else {
						Util_DebugLog.d(this.getClass().getName(), "[RceivePacket] Fail m_InStream.read() : recSize == " + recSize);
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[run]Fail m_InStream.read() : recSize == " + recSize);
						// Closing clears m_Socket_CursorData, which ends the while loop; no
						// disconnect event is sent from here.
						CloseSocket();	
					}
				}
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "[ReceivePacketThread] IOException e : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ReceivePacketThread] Exception e : " + e);
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0; i<elem.length; i++) {
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[RceivePacket]" + elem[i]);
				}
				// Only the connected socket is closed on this path; the listener stays open.
				CloseSocket();
			}
		}
	}

	/**
	 * Closes only the connected socket, even when the outer test passes because just the listener
	 * exists; on a close failure the field is not cleared.
	 */
	public void CloseSocket () {
		if((m_Socket_CursorData != null) || (m_ListenSocket_CursorData != null))
		{
			if(m_Socket_CursorData != null)
			{
				try {
					m_Socket_CursorData.close();
					m_Socket_CursorData = null;
				} catch (Exception e) {
					Util_DebugLog.d(this.getClass().getName(), "[CloseSocket] m_Socket_CursorData.close() Exception == " + e);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseSocket] m_Socket_CursorData.close() IOException e : " + e);
					e.printStackTrace();
					StackTraceElement[] elem = e.getStackTrace();
					for(int i=0; i<elem.length; i++) {
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseSocket]" + elem[i]);
					}
				}
			}
		}
	}
	
	/**
	 * Closing the listener makes a blocked accept throw; the field is cleared only if the close
	 * succeeds.
	 */
	public void CloseListenSocket () {
		if(m_ListenSocket_CursorData != null)
		{
			try {
				m_ListenSocket_CursorData.close();
				m_ListenSocket_CursorData = null;
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "error : [CloseListenSocket] Exception == " + e );
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseListenSocket] m_ListenSocket_CursorData.close() IOException e : " + e);
				e.printStackTrace();
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0; i<elem.length; i++) {
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseListenSocket]" + elem[i]);
				}
			}
		}
	}
}
