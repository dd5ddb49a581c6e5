/*
 * Runs a one-client TCP server on a fixed port and passes traffic between that client and a
 * registered callback. ListenSocket starts a thread that rebuilds the ServerSocket, accepts one
 * connection, opens its streams, starts a receiver thread and then reports the accept to the
 * callback. The receiver blocks on reads into a shared buffer and passes each chunk to the
 * callback as a fresh array. Outgoing packets are written in order on one executor thread. The
 * socket, stream and buffer fields are shared by these threads without locking.
 */
package com.jalvalio.eltwomonusb;

import android.os.SystemClock;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Network_Socket_USBC {

	/**
	 * nlen is either a byte count with its data, or an event code such as ACCEPT_SOCKET_USBC or
	 * SOCKET_TO_TCP_DISCONNECTED with null data.
	 */
	public interface ICallback_Socket_USBC {
		void Callback_USBCSocket_ToService(int nlen, byte[] recData);
	}		
	
	//Thread
	Thread m_Thread_Accept=null;
	// Sends one packet at a time, in the order SendPacket is called; its thread ends when idle.
	ExecutorService m_Executor_Send = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	
	//Socket
	Socket m_Socket_USBC=null;
	//ServerSocket
	ServerSocket m_ListenSocket_USBC=null;
	
	//Stream
	InputStream m_InStream = null;
	OutputStream m_OutStream = null;
	
	//port number
	int m_iPortNum = Data_Constant.USBC_PORT;
	/**
	 * One buffer reused for every read; the receiver copies each chunk out before it reads again.
	 */
	byte[] m_byteRecBuff = new byte[Data_Constant.SIZE_RECEIVEBUFF];
	
	//Callback
	public ICallback_Socket_USBC m_Callback=null;
		
	//Exception Handler
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;
	
	/**
	 * <PRE>
	 * 1. 초기화.
	 * 2. Exception Handler 설정.
	 * </PRE>
	 */
	public Network_Socket_USBC(){	
		// Saves the handler installed before this one, since the next line replaces the default
		// for every thread in the process.
		m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		
		// Exception Handler 설정.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
	}

	/**
	 * <PRE>
	 * Exception Handler. 디버깅용.
	 * </PRE>
	 */
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			// Each stack frame goes to both the file log and the debug log before the process is
			// stopped.
			StackTraceElement elem[] = ex.getStackTrace();
			for (int i = 0; i < elem.length; i++) {
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[UncaughtException]" + elem[i]);
				Util_DebugLog.d(this.getClass().getName(), "[UncaughtException]" + elem[i]); 
			}
			
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
			
			// Ends this process after a 5 second pause.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);

			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
	
	/**
	 * <PRE>
	 * 1. Callback 등록합니다.
	 * </PRE>
	 * @param cb
	 * @return void
	 */
	public void registerCallback(ICallback_Socket_USBC cb) {
		// The accept thread reads this field right after a client connects; if it is still null
		// there, the new connection is closed, so register before calling ListenSocket.
		this.m_Callback = cb;
	}
	
	/**
	 * <PRE>
	 * 1. Socket listen합니다.
	 * </PRE>
	 * @return void
	 */
	public void ListenSocket()
	{
		try {
			
			//running하는 accept thread가 있으면 종료합니다. 
			if(m_Thread_Accept!=null && m_Thread_Accept.isAlive())
			{
				// Interrupting does not unblock a pending ServerSocket.accept; the old thread ends
				// when the new thread closes the shared ServerSocket, which makes its accept
				// throw.
				m_Thread_Accept.interrupt();
				SystemClock.sleep(500);
			}
		
			//Accept Socket을 시작합니다.
			m_Thread_Accept = new AcceptSocket();
			m_Thread_Accept.start();
			
		} catch (Exception e) {
			Util_DebugLog.d(this.getClass().getName(), "[ListenSocket] Exception == " + e);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ListenSocket] Exception e : " + e);
			CloseSocket();
		}
	}
	
	/**
	 * accept socket thread
	 */
	class AcceptSocket extends Thread {
		/**
		 * Serves one connection per run; a later client is accepted only after ListenSocket is
		 * called again.
		 */
		@Override
		public void run() {
			
			
			boolean oneTime = true;
			if(oneTime)
			{
				//ListenSocket이 null이 아니라면 기존에 있는 것을 땅!!
				if(m_ListenSocket_USBC != null)
				{
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] m_ListenSocket_USBC != null. ");
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_ListenSocket_USBC != null.");
					if(m_ListenSocket_USBC.isClosed() == false)
					{
						Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] m_ListenSocket_USBC.isClosed() == false. ");
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_ListenSocket_USBC.isClosed() == false.");
						
						try {
							// If this close fails, the thread returns without binding a new
							// ServerSocket.
							m_ListenSocket_USBC.close();
							m_ListenSocket_USBC = null;
						} catch (Exception e) {
							Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket close Exception e : " + e);
							Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket close Exception e : " + e);
							return;
						}
					}
				}

				try {
					//위에서 닫을 꺼 닫고, 아래서 새로 만들어줄 것을 닫아줌.
					if(m_Socket_USBC != null)
						m_Socket_USBC.close();
					
					m_ListenSocket_USBC = new ServerSocket();
					// Set before bind so the port can be bound again while an earlier connection
					// on it is still in TIME_WAIT.
					m_ListenSocket_USBC.setReuseAddress(true);
					m_ListenSocket_USBC.bind(new InetSocketAddress(m_iPortNum));
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket created.");
					Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[AcceptSocket] ServerSocket created.");
				} catch (Exception e) {
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket create Exception e1 : " + e);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket create Exception e1 : " + e);
					return;
				}

				try {
					// Blocks until a client connects or the ServerSocket is closed, which throws
					// and ends the thread.
					m_Socket_USBC = m_ListenSocket_USBC.accept();
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket accepted.");
					Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[AcceptSocket] ServerSocket accepted.");
					// Turns off Nagle's algorithm so small packets go out at once.
					m_Socket_USBC.setTcpNoDelay(true);
					m_InStream = m_Socket_USBC.getInputStream();
					m_OutStream = m_Socket_USBC.getOutputStream();
					Util_DebugLog.d(this.getClass().getName(), "[AcceptSocket] ServerSocket get streams.");
					Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[AcceptSocket] ServerSocket get streams.");
				} catch (Exception e2) {
					Util_DebugLog.d(this.getClass().getName(), "[SocketConnection] ServerSocket accept Exception e2 : " + e2.getLocalizedMessage());
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] ServerSocket accept Exception e2 : " + e2);
					return;
				}
				
				// receiver thread 시작.
				Thread thread_receiver = new ReceivePacket();
				thread_receiver.start();
				
				//서비스로 Callback_USBCSocket_ToService 데이터 전송.
				if(m_Callback != null)
				{
					// nlen carries the event code and the data is null.
					m_Callback.Callback_USBCSocket_ToService(Data_Constant.ACCEPT_SOCKET_USBC, null);
					Util_FileLog.write(Data_Constant.LOG_INFO, this.getClass().getName(), "[AcceptSocket] ServerSocket accepted");
				}
				else
				{
					Util_DebugLog.d(this.getClass().getName(), "[SocketConnection] m_Callback is null.");
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[AcceptSocket] m_Callback is null.");
					// CloseSocket sends no event here because m_Callback is null.
					CloseSocket();
					CloseListenSocket();
				}
			}
		}		
	}
	
	/**
	 * <PRE>
	 * 1. Receive thread 
	 * </PRE>
	 * @return void
	 */
	class ReceivePacket extends Thread {
		int recSize;

		@Override
		public void run() {
			try {
				// A socket that was once connected keeps reporting isConnected() as true after
				// close, so the loop ends when CloseSocket sets the field to null.
				while (m_Socket_USBC != null && m_Socket_USBC.isConnected()) {
					//내부에서 Block 상태입니다. 
					recSize = m_InStream.read(m_byteRecBuff);	// blocked
					Util_DebugLog.d(this.getClass().getName(), "[RceivePacket] m_InStream.read() : recSize == " + recSize);

					// 에러처리.
					if (recSize <= 0) {
						Util_DebugLog.d(this.getClass().getName(), "[RceivePacket] Fail m_InStream.read() : recSize == " + recSize);
						Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[run]Fail m_InStream.read() : recSize == " + recSize);
						// CloseSocket tells the service (-11) once both sockets are closed, so the
						// port opened again in answer is not closed here after it.
						CloseListenSocket();
						CloseSocket();
					}
					else
					{
						//데이터 처리 
						byte[] bufTmp = new byte[recSize];
						//데이터 래핑하고 복사합니다. 
						System.arraycopy(m_byteRecBuff, 0, bufTmp, 0, recSize);
						// The callback runs on this thread, so the next read waits until it
						// returns.
						m_Callback.Callback_USBCSocket_ToService(recSize, bufTmp);
					}
				}
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "[ReceivePacketThread] Exception e : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[ReceivePacketThread] Exception e : " + e);
				
				// Only the client socket is closed on this path, and CloseSocket sends the
				// disconnect event.
				CloseSocket();
			}
		}
	}	

	/**
	 * <PRE>
	 * 1. 소켓에 패킷을 전송합니다.
	 * </PRE>
	 * 
	 * @return void
	 */
	public void SendPacket(byte[] packet) {
		try {

			//블록킹 시킬 수 있기 때문에 얘만 별도로 실행시킵니다.
			m_Executor_Send.execute(new SendPacket(packet));

		} catch (Exception e) {
			Util_DebugLog.d(this.getClass().getName(), "[SendPacket] Exception e : " + e);
			Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[SendPacket] Exception e : " + e);

			CloseSocket();
			CloseListenSocket();
		}
	}
	
	/**
	 * <PRE>
	 * 1. 래핑한 데이터를 보냅니다.
	 * </PRE>
	 * @return void
	 * @param 보낼 패킷.
	 * 
	 */
	class SendPacket extends Thread {
		byte[] sendPacket;

		public SendPacket(byte[] packet) {
			sendPacket = new byte[packet.length];
			sendPacket = packet;
		}

		@Override
		public void run() {
			try {

				// Checked when the task runs, not when it is queued, so a packet queued before a
				// disconnect is logged and dropped here.
				if (m_Socket_USBC != null && m_Socket_USBC.isConnected()) {
					m_OutStream.write(sendPacket);
					Util_DebugLog.d(this.getClass().getName(), "[SendPacket] m_OutStream.write(sendPacket). sendPacket.length : " + sendPacket.length);
					// Flushes after each packet so nothing waits in the stream.
					m_OutStream.flush();
				} else {
					Util_DebugLog.d(this.getClass().getName(), "[SendPacket] m_Socket_USBC == null or m_Socket_USBC diconnected");
					Util_DebugLog.d(this.getClass().getName(), "[SendPacket] m_Socket_USBC : " + m_Socket_USBC);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[SendPacket] m_control_socket == null or m_control_socket diconnected");
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[SendPacket] m_control_socket : " + m_Socket_USBC);
				}
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "[SendPacket] Exception e : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "Exception  " + e);
				
				// A failed write closes both sockets; CloseSocket reports the disconnect to the
				// service.
				CloseSocket();
				CloseListenSocket();
			}
		}
	}
	
	/**
	 * <PRE>
	 * 1. control 소켓을 닫습니다.
	 * </PRE>
	 * 
	 * @return void
	 */
	public void CloseSocket() {
		// The event fires only if a client socket existed, so a second call does nothing; if close
		// throws, the field stays set but the event is still sent.
		if(m_Socket_USBC != null)
		{
			if (m_Socket_USBC != null) {
				try {
					m_Socket_USBC.close();
					m_Socket_USBC = null;
				} catch (Exception e) {
					Util_DebugLog.d(this.getClass().getName(), "[CloseSocket] m_Socket_USBC.close() Exception == " + e);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseSocket] m_Socket_USBC.close() Exception e : " + e);
				}
			}
			

			// No event is sent while the TCP service's closing flag is set or when no callback is
			// registered.
			if(!Network_Service_TCP.m_bisClosingNetwork && m_Callback != null)
				m_Callback.Callback_USBCSocket_ToService(Data_Constant.SOCKET_TO_TCP_DISCONNECTED, null);
		}
	}
	
	/**
	 * <PRE>
	 * 1. control 소켓을 닫습니다.
	 * </PRE>
	 * 
	 * @return void
	 */
	public void CloseSocket_NoMsg() {
		// Same close as CloseSocket, but the service is never told of the disconnect.
		if(m_Socket_USBC == null)
			return;
		
		if (m_Socket_USBC != null) {
			try {
				m_Socket_USBC.close();
				m_Socket_USBC = null;
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "[CloseSocket_NoMsg] m_Socket_USBC.close() Exception == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseSocket] m_Socket_USBC.close() Exception e : " + e);
			}
		}
	}

	/**
	 * <PRE>
	 * 1. listen socket을 닫습니다.
	 * </PRE>
	 * @return void
	 */
	public void CloseListenSocket() {
		if (m_ListenSocket_USBC != null) {
			try {
				// Closing the ServerSocket also makes a pending accept on the accept thread throw,
				// which ends that thread.
				m_ListenSocket_USBC.close();
				m_ListenSocket_USBC = null;
			} catch (Exception e) {
				Util_DebugLog.d(this.getClass().getName(), "error : [CloseListenSocket] Exception == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[CloseListenSocket] m_ListenSocket_USBC.close() Exception e : " + e);
			}
		}
	}
}
