/*
 * Serves one TCP client on the HID port and pushes outbound byte packets to it. ListenSocket
 * starts an AcceptSocket thread, which binds a ServerSocket, blocks in accept and opens the
 * streams. That thread then starts a SendPacket thread and reports the connection through the
 * registered callback. SendPacket drains the BlockingQueue given to the constructor and writes
 * each packet while Network_Service_TCP.m_bStartScreenActivity is true. The caller and both
 * threads share the socket and stream fields, and registerCallback must run before a client
 * connects, because an accept with no callback closes both sockets.
 */
package com.jalvalio.eltwomonusb;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;

public class Network_Socket_HIDData {
	/**
	 * Client connection from the latest accept; CloseSocket sets it to null, and that null is what
	 * ends the SendPacket loop.
	 */
	Socket m_Socket_HIDData = null;
	/**
	 * Listening socket; AcceptSocket closes any open one before binding again, so repeated
	 * ListenSocket calls can reuse the port.
	 */
	ServerSocket m_ListenSocket_HIDData = null;
	InputStream m_InStream = null;
	OutputStream m_OutStream = null;
	
	int m_iPortNum = Data_Constant.HID_PORT;
	byte[] m_byteRecBuff = new byte[Data_Constant.SIZE_RECEIVEBUFF];
	
	//For Callback
	public interface ICallback_Socket_HIDData {
		public void Callback_HIDDataSocket_ToService(int iEventCode, byte[] btRecData);
	}
	public ICallback_Socket_HIDData m_Callback = null;	

	/**
	 * Field initializers run before the constructor body, so this captures whatever default
	 * handler existed before this instance installed its own.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	/**
	 * SendPacket blocks on take from this queue, so packets go out in queue order; the code that
	 * fills it lives outside this class.
	 */
	BlockingQueue<byte[]> m_BQ_HIDData;

	/**
	 * The handler installed here becomes the process-wide default for every thread without its own
	 * handler; whichever of this class or Network_Socket_ScreenData is constructed last decides
	 * which instance's handler is active.
	 */
	public Network_Socket_HIDData(BlockingQueue bq_hid){
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		m_BQ_HIDData = bq_hid;
	}	
	
	/**
	 * Must be registered before a client connects; otherwise AcceptSocket finds it null and closes
	 * both sockets.
	 */
	public void registerCallback(ICallback_Socket_HIDData cb){
		m_Callback = cb;
	}
	
	/**
	 * Returns at once, because binding and the blocking accept run on a new AcceptSocket thread,
	 * so the catch here covers only starting that thread.
	 */
	public void ListenSocket(){
		try{
			Thread thread_Accept = new AcceptSocket();
			thread_Accept.start();
		}catch(Exception e){
			Util_DebugLog.d(getClass().getName(),  "[ListenSocket] Exception == " + e);
			Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[ListenSocket] Exception e : " + e);
			CloseSocket();
		}
	}
	
	/**
	 * Closes only the client connection and leaves the listening socket to CloseListenSocket; the
	 * field is set to null only after close succeeds.
	 */
	public void CloseSocket(){
		if(m_Socket_HIDData == null && m_ListenSocket_HIDData == null){
			return;
		}else if(m_Socket_HIDData != null){
			try {				
				m_Socket_HIDData.close(); m_Socket_HIDData = null;
			}catch (Exception e) {
				Util_DebugLog.d(getClass().getName(),  "[CloseSocket] m_Socket_HIDData.close() Exception == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseSocket] m_Socket_HIDData.close() Exception e : " + e);
				e.printStackTrace();
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0;i<elem.length;i++)
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseSocket]" + elem[i]);		
			}
		}		
	}
	
	/**
	 * Closing a ServerSocket that is blocked in accept makes accept throw, which sends a waiting
	 * AcceptSocket thread down its error path and ends it.
	 */
	public void CloseListenSocket(){
		if(m_ListenSocket_HIDData != null){
			try{
				m_ListenSocket_HIDData.close(); m_ListenSocket_HIDData = null;
			}catch(Exception e){
				Util_DebugLog.d(getClass().getName(),  "error : [CloseListenSocket] Exception == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseListenSocket] m_ListenSocket_HIDData.close() Exception e : " + e);
				e.printStackTrace();
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0;i<elem.length;i++)
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseListenSocket]" + elem[i]);				
			}
		}
	}	
	
	/**
	 * One sender per accepted connection; it exits when the socket field becomes null or a write
	 * fails.
	 */
	class SendPacket extends Thread{
		byte[] sendPacket = null;
		
		public void run(){
			// Socket.isConnected stays true once a connection was made, even after close, so the
			// null check is what stops the loop after CloseSocket.
			while(m_Socket_HIDData != null && m_Socket_HIDData.isConnected()){
				try {
					// Blocks until a packet is queued, so the loop condition is checked again only
					// after the next packet arrives.
					sendPacket = m_BQ_HIDData.take();						
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					Util_DebugLog.d(getClass().getName(),  "[SendPacket] m_BQ_HIDData InterruptedException e : " + e1);
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[SendPacket] m_BQ_HIDData InterruptedException : " + e1);
				}
				
				// A packet taken while the flag is false is dropped, not requeued: if three
				// packets are queued with the flag false, all three are consumed and none reach
				// the client.
				if(sendPacket != null && Network_Service_TCP.m_bStartScreenActivity == true){				
					try{						
						// Flushing after each packet pushes it out at once, and since TCP_NODELAY
						// was set on accept, small packets are not held back for batching.
						m_OutStream.write(sendPacket);
						m_OutStream.flush();
					}catch (Exception e) {
						Util_DebugLog.d(getClass().getName(),  "[SendPacket] m_OutStream Exception e : " + e);
						Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[SendPacket] m_OutStream Exception e : " + e);
						StackTraceElement[] elem = e.getStackTrace();
						for(int i=0;i<elem.length;i++)
							Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[SendPacket]" + elem[i]);					
						// A failed write closes both the client and the listening socket, so a new
						// ListenSocket call is needed before another client can connect.
						CloseSocket();
						CloseListenSocket();
						break;
					}		
				}
			}
		}
	}
	
	class AcceptSocket extends Thread{
		public void run(){
			// A listening socket left from an earlier call is closed first so its port can be
			// bound again; if that close fails the thread gives up without listening.
			if(m_ListenSocket_HIDData != null){
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] m_ListenSocket_HIDData != null. ");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] m_ListenSocket_HIDData != null.");
				if(!m_ListenSocket_HIDData.isClosed()){
					Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] m_ListenSocket_HIDData.isClosed() == false. ");
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] m_ListenSocket_HIDData.isClosed() == false.");					
					try {						
						m_ListenSocket_HIDData.close(); m_ListenSocket_HIDData = null;
					} catch (Exception e) {				
						e.printStackTrace();
						Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket close IOException e : " + e);
						Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] ServerSocket close Exception e : " + e);
						StackTraceElement[] elem = e.getStackTrace();
						for(int i=0;i<elem.length;i++)
							Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket]" + elem[i]);
						return;
					}
				}			
			}			
			try {
				m_ListenSocket_HIDData = new ServerSocket();
				// Address reuse only takes effect if set before bind; it lets the port be bound
				// again while an earlier connection on it is still closing.
				m_ListenSocket_HIDData.setReuseAddress(true);
				// An address with only a port binds on all local interfaces.
				m_ListenSocket_HIDData.bind(new InetSocketAddress(m_iPortNum));
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket created.");
	        } catch (Exception e) {        	
	        	e.printStackTrace();
	        	Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket create IOException e1 : " + e);
	        	Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] ServerSocket create Exception e1 : " + e);
	        	StackTraceElement[] elem = e.getStackTrace();
	        	for(int i=0;i<elem.length;i++)
	        		Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket]" + elem[i]);				
				return;
			}
			try{
				// Blocks until one client connects; each ListenSocket call accepts only a single
				// connection.
				m_Socket_HIDData = m_ListenSocket_HIDData.accept();
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket accepted.");
				m_Socket_HIDData.setTcpNoDelay(true);
				m_InStream = m_Socket_HIDData.getInputStream();
				m_OutStream = m_Socket_HIDData.getOutputStream();
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket get streams.");
	        } catch (Exception e) {        	
	        	e.printStackTrace();
	        	Util_DebugLog.d(getClass().getName(),  "[SocketConnection] ServerSocket accept IOException e2 : " + e);
	        	Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(),  "[AcceptSocket] ServerSocket accept Exception e2 : " + e);
	        	StackTraceElement[] elem = e.getStackTrace();
	        	for(int i=0;i<elem.length;i++)
	        		Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket]" + elem[i]);				
	        	return;
			}
			// The sender starts before the callback runs, so packets may be written as soon as the
			// output stream is open.
			Thread thread_sender = new SendPacket();
			thread_sender.start();	
			
			if(m_Callback != null) {
				// The event code signals that the connection is ready; no data comes with it,
				// hence null.
				m_Callback.Callback_HIDDataSocket_ToService(Data_Constant.ACCEPT_SOCKET_HIDDATA, null);
				Util_FileLog.write(Data_Constant.LOG_INFO, getClass().getName(), "[AcceptSocket] ServerSocket accepted");
			}else{
				Util_DebugLog.d(getClass().getName(),  "[SocketConnection] m_Callback is null.");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] m_Callback is null.");					
				CloseSocket();
				CloseListenSocket();
			}
		}
	}
	
	/**
	 * Logs each stack frame to both the file log and the debug log, waits five seconds, then kills
	 * the process.
	 */
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler{
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			StackTraceElement[] elem = ex.getStackTrace();
			for(int i=0;i<elem.length;i++){
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(),  "[UncaughtException]" + elem[i]);
				Util_DebugLog.d(getClass().getName(),  "[UncaughtException]" + elem[i]);
			}
			try{Thread.sleep(5*1000);}catch(InterruptedException	 e){}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
}
