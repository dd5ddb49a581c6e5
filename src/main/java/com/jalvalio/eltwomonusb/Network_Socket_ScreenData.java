/*
 * Serves one TCP client on the data port and hands every chunk it sends to a registered callback.
 * ListenSocket starts an AcceptSocket thread, which binds a ServerSocket, blocks in accept, opens
 * the streams and starts a ReceivePacket thread before reporting the connection with
 * ACCEPT_SOCKET_SCREENDATA. ReceivePacket reads into one shared buffer, copies each chunk and
 * passes its byte count as the event code. The receiver therefore tells chunks from the accept
 * event by the code and by the non-null array. The caller and both threads share the socket,
 * stream and buffer fields.
 */
package com.jalvalio.eltwomonusb;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class Network_Socket_ScreenData {
	/**
	 * Client connection from the latest accept; CloseSocket sets it to null, and that ends the
	 * ReceivePacket loop.
	 */
	Socket m_Socket_ScreenData = null;
	/**
	 * Listening socket; each AcceptSocket run closes and replaces it so the port can be bound
	 * again.
	 */
	ServerSocket m_ListenSocket_ScreenData = null;
	InputStream m_InStream = null;
	OutputStream m_OutStream = null;
	
	int m_iPortNum = Data_Constant.DATA_PORT;
	/**
	 * Reused for every read; its size caps how many bytes a single callback can deliver.
	 */
	byte[] m_byteRecBuff = new byte[Data_Constant.SIZE_RECEIVEBUFF];
	
	//For Callback
	public interface ICallback_Socket_ScreenData {
		public void Callback_ScreenDataSocket_ToService(int iEventCode, byte[] btRecData);
	}
	public ICallback_Socket_ScreenData m_Callback = null;
	
	/**
	 * Captured by the field initializer before the constructor replaces the process-wide default,
	 * so it holds the handler that was active earlier.
	 */
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

	/**
	 * Sets the default handler for every thread of the process that lacks its own; constructing
	 * Network_Socket_HIDData afterwards replaces it again.
	 */
	public Network_Socket_ScreenData(){
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
	}	
	
	/**
	 * Needed before data arrives: ReceivePacket calls it for every chunk, and AcceptSocket closes
	 * both sockets when it finds none set.
	 */
	public void registerCallback(ICallback_Socket_ScreenData cb){
		m_Callback = cb;
	}
	
	/**
	 * Returns immediately, because the port is bound and accept blocks on a separate thread, so
	 * this catch covers only starting that thread.
	 */
	public void ListenSocket(){
		try{
			Thread thread_Accept = new AcceptSocket();
			thread_Accept.start();
		}catch(Exception e){
			Util_DebugLog.d(getClass().getName(),  "[ListenSocket] Exception e : " + e);
			Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[ListenSocket] Exception e : " + e);
			CloseSocket();
		}
	}
	
	/**
	 * Leaves the listening socket open and closes only the client connection; the field is cleared
	 * only when close succeeds.
	 */
	public void CloseSocket(){
		if(m_Socket_ScreenData == null && m_ListenSocket_ScreenData == null){
			return;
		}else if(m_Socket_ScreenData != null){
			try {
				m_Socket_ScreenData.close(); m_Socket_ScreenData = null;
			}catch (Exception e) {
				Util_DebugLog.d(getClass().getName(),  "[CloseSocket] m_Socket_ScreenData.close() IOException == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseSocket] m_Socket_ScreenData.close() Exception e : " + e);
				e.printStackTrace();
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0;i<elem.length;i++)
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseSocket]" + elem[i]);				
			}
		}		
	}
	
	/**
	 * Closing a ServerSocket that is blocked in accept makes accept throw, so a waiting
	 * AcceptSocket thread logs and ends.
	 */
	public void CloseListenSocket(){
		if(m_ListenSocket_ScreenData != null){
			try{
				m_ListenSocket_ScreenData.close(); m_ListenSocket_ScreenData = null;
			}catch(Exception e){
				Util_DebugLog.d(getClass().getName(),  "error : [CloseListenSocket] IOException == " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseListenSocket] m_ListenSocket_ScreenData.close() Exception e : " + e);
				e.printStackTrace();
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0;i<elem.length;i++)
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[CloseListenSocket]" + elem[i]);				
			}
		}
	}	
	
	/**
	 * One receiver per accepted connection; it runs until end of stream, a read error or the
	 * socket field being cleared.
	 */
	class ReceivePacket extends Thread{
		int recSize;

		public void run(){
			try{				
				while(m_Socket_ScreenData != null && m_Socket_ScreenData.isConnected()){	
					// Blocks until bytes arrive and returns how many were read, up to the buffer
					// length, or -1 once the client has closed its side.
					recSize = m_InStream.read(m_byteRecBuff);
					if(recSize > 0){
						// The copy is needed because the next read overwrites m_byteRecBuff; a
						// 300-byte read sends a new 300-byte array to the callback with 300 as the
						// event code.
						byte[] bufTmp=new byte[recSize];							
						System.arraycopy(m_byteRecBuff, 0, bufTmp, 0, recSize);						
						m_Callback.Callback_ScreenDataSocket_ToService(recSize, bufTmp);						
					}else{
						// A result that is not positive, normally -1 at end of stream, closes the
						// client socket, and the cleared field then stops the loop.
						Util_DebugLog.d(getClass().getName(),  "[ReceivePacketThread] Fail m_InStream.read() : recSize == " + recSize);
						Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[ReceivePacketThread]Fail m_InStream.read() : recSize == " + recSize);
						CloseSocket();
					}
				}
			}catch (Exception e) {
				// Any read or callback exception ends the thread after closing the client socket,
				// leaving the listening socket to CloseListenSocket.
				Util_DebugLog.d(getClass().getName(),  "[ReceivePacketThread] IOException e : " + e);
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[ReceivePacketThread] Exception e : " + e);
				StackTraceElement[] elem = e.getStackTrace();
				for(int i=0;i<elem.length;i++)
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[ReceivePacketThread]" + elem[i]);
				CloseSocket();
			}			
		}
	}
	
	class AcceptSocket extends Thread{
		public void run(){
			// An open listening socket from an earlier call is closed first so the port can be
			// bound again; if that close fails the thread returns without listening.
			if(m_ListenSocket_ScreenData != null){
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] m_ListenSocket_ScreenData != null. ");
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] m_ListenSocket_ScreenData != null.");
				if(!m_ListenSocket_ScreenData.isClosed()){
					Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] m_ListenSocket_ScreenData.isClosed() == false. ");
					Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] m_ListenSocket_ScreenData.isClosed() == false.");					
					try {
						m_ListenSocket_ScreenData.close(); m_ListenSocket_ScreenData = null;
					} catch (Exception e) {				
						e.printStackTrace();
						Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket close IOException e : " + e);
						Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] ServerSocket close IOException e : " + e);
						StackTraceElement[] elem = e.getStackTrace();
						for(int i=0;i<elem.length;i++)
							Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket]" + elem[i]);						
						return;
					}
				}			
			}			
			try {
				m_ListenSocket_ScreenData = new ServerSocket();
				// Address reuse only takes effect if set before bind; it lets the port be bound
				// again while an earlier connection on it is still closing.
				m_ListenSocket_ScreenData.setReuseAddress(true);
				m_ListenSocket_ScreenData.bind(new InetSocketAddress(m_iPortNum));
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
				// Waits for one client; each ListenSocket call accepts only a single connection.
				m_Socket_ScreenData = m_ListenSocket_ScreenData.accept();
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket accepted, defRecvBuffSize: " + m_Socket_ScreenData.getReceiveBufferSize());
				// Disables Nagle's algorithm, so small writes on this connection are sent without
				// batching.
				m_Socket_ScreenData.setTcpNoDelay(true);				

				m_InStream = m_Socket_ScreenData.getInputStream();
				m_OutStream = m_Socket_ScreenData.getOutputStream();
				Util_DebugLog.d(getClass().getName(),  "[AcceptSocket] ServerSocket get streams.");
	        } catch (Exception e) {        	
	        	e.printStackTrace();
	        	Util_DebugLog.d(getClass().getName(),  "[SocketConnection] ServerSocket accept IOException e2 : " + e);
	        	Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket] ServerSocket accept Exception e2 : " + e);
	        	StackTraceElement[] elem = e.getStackTrace();
	        	for(int i=0;i<elem.length;i++)
	        		Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[AcceptSocket]" + elem[i]);				
	        	return;
			}
			// The receiver starts before the connection event is reported, so data callbacks can
			// arrive before the accept callback.
			Thread thread_receiver = new ReceivePacket();
			thread_receiver.start();		
			
			if(m_Callback != null){
				m_Callback.Callback_ScreenDataSocket_ToService(Data_Constant.ACCEPT_SOCKET_SCREENDATA, null);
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
