package com.jalvalio.eltwomonusb;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.concurrent.BlockingQueue;

/**
 * Same packet reassembly as the cursor thread, but each payload is passed on whole to the output
 * queue without parsing.
 */
public class Thread_Combine_ScreenData extends Thread {
	// 5MByte 버퍼 명시적 설정
	private static final int BUFFER_CAPACITY = 1024 * 1024 * 5; // 5Mbyte
	private BlockingQueue<byte[]> mBQTmpData;
	private BlockingQueue<byte[]> mBQData;
	int mTotalDataSize = 0;
	int mFilledDataSize = 0;
	
	/*
	LWF header는 10바이트
	10byts - [2B, 프로토콜버전][2B,메이저 타입][2B,마이너 타입][4B,컨텐츠 크기]
	*/
	byte[] mHeaderData;

	byte[] mProtocolVerByte;
	byte[] mMajorTypeByte;
	byte[] mMinorTypeByte;
	byte[] mMessageLengthByte;
	
	ByteBuffer mReadBuffer;

	Util_Converter mConverter;
	
	// Callback for uncaught exception handling.
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	// Exception handling
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
		public void uncaughtException(Thread thread, Throwable ex) {
			StackTraceElement[] elem = ex.getStackTrace();
			
			for (int i = 0; i < elem.length; i++)
			{
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[UncaughtException]" + elem[i]);
				Util_DebugLog.d(this.getClass().getName(), "[UncaughtException]" + elem[i]);
			}
			
			try {
		        Thread.sleep(5000);
		    } catch (InterruptedException e) {}
		    // Ends the process after a 5-second wait for the log writes above.
		    android.os.Process.killProcess(android.os.Process.myPid());
		    System.exit(10);
			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
	
	/**
	 * Replaces the process-wide default uncaught handler each time an instance is built.
	 */
	public Thread_Combine_ScreenData(BlockingQueue<byte[]> inData, BlockingQueue<byte[]> outData)
	{
		// [Caution]
		// Set UncaughtExceptionHandler!!!
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		
    	mBQTmpData = inData;
    	mBQData = outData;
    	
		mHeaderData = new byte[Data_Constant.LONGAN_HEADER_BYTES];
		
		mProtocolVerByte = new byte[2];
		mMajorTypeByte = new byte[2];
		mMinorTypeByte = new byte[2];
		mMessageLengthByte = new byte[4];
		
		// 수신 버퍼 5Mbyte 생성
		mReadBuffer = ByteBuffer.allocate(BUFFER_CAPACITY);
		mConverter = new Util_Converter();
	}
	
	public void run()
	{
		super.run();
		
		while(!currentThread().isInterrupted())
		{
			try {
				// 바이트스트림을 버퍼에 넣는다.
				mReadBuffer.put(mBQTmpData.take());
				
				// The new chunk sits behind any bytes kept by compact. This makes the whole unread
				// range readable from index 0.
				mReadBuffer.limit(mReadBuffer.position());
				mReadBuffer.position(0);
				getLonganData();
			}
			catch (InterruptedException e) {
				e.printStackTrace();
                // converts stack trace to string format
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsStrting = sw.toString();
                // Due to the stack trace as string we can print error message to Logger or bug report 
                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), exceptionAsStrting);
                
				break;

			}
			catch (BufferOverflowException e){
				// A chunk larger than the free space ends the thread. With 1000 bytes kept, the
				// limit is 5242880 - 1000 = 5241880 bytes.
				e.printStackTrace();
                // converts stack trace to string format
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsStrting = sw.toString();
                // Due to the stack trace as string we can print error message to Logger or bug report 
                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
                Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), exceptionAsStrting);
                
				break;
			}
			catch(ReadOnlyBufferException e){
				e.printStackTrace();
                // converts stack trace to string format
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsStrting = sw.toString();
                // Due to the stack trace as string we can print error message to Logger or bug report 
                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), exceptionAsStrting);
                
				break;
			}
			catch(IllegalArgumentException e){
				e.printStackTrace();
                // converts stack trace to string format
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsStrting = sw.toString();
                // Due to the stack trace as string we can print error message to Logger or bug report 
                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
				Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), exceptionAsStrting);
                
				break;
			}
		}
		Util_DebugLog.i(this.getClass().getName(), "[run] Exit thread.");
	}
	
	private void getLonganData()
	{
		while(mReadBuffer.position() < mReadBuffer.limit())
		{
			// A partial header is moved to the front by compact and completed by the next chunk.
			if((mReadBuffer.limit()-mReadBuffer.position()) < Data_Constant.LONGAN_HEADER_BYTES){
				// Incomplete header: keep the remaining bytes for the next read
				mReadBuffer.compact();
				return;
			}
			else
			{
				if(mProtocolVerByte == null || mMajorTypeByte == null
					|| mMajorTypeByte == null || mMajorTypeByte == null)
				{
					mProtocolVerByte = null;
					mMajorTypeByte = null;
					mMinorTypeByte = null;
					mMessageLengthByte = null;
					
					mProtocolVerByte = new byte[2];
					mMajorTypeByte = new byte[2];
					mMinorTypeByte = new byte[2];
					mMessageLengthByte = new byte[4];
				}
				mReadBuffer.get(mProtocolVerByte);
				mReadBuffer.get(mMajorTypeByte);
				mReadBuffer.get(mMinorTypeByte);
				mReadBuffer.get(mMessageLengthByte);
				
				// Values of 32768 and above come out negative because of the (short) cast.
				int protocolVer = (short)mConverter.TwoBytesToInt_littleEdian(mProtocolVerByte);
				int majorType = (short)mConverter.TwoBytesToInt_littleEdian(mMajorTypeByte);
				int minorType = (short)mConverter.TwoBytesToInt_littleEdian(mMinorTypeByte);
				int messageLength = mConverter.FourBytesToInt_littleEdian(mMessageLengthByte);
				// Int overflow or a negative length makes this less than the header, which fails
				// validation.
				mTotalDataSize = Data_Constant.LONGAN_HEADER_BYTES + messageLength;

				// Validate header; a packet larger than the buffer could never be completed.
				if((mTotalDataSize<Data_Constant.LONGAN_HEADER_BYTES) || (mTotalDataSize>BUFFER_CAPACITY)
					||protocolVer !=Data_Constant.LONGAN_PROTOCOL_VERSION
					||(majorType != Data_Constant.MAJOR_REQUEST && majorType != Data_Constant.MAJOR_RESPONSE && majorType != Data_Constant.MAJOR_DATA && majorType != Data_Constant.MAJOR_NOTIFICATION))
				{
					Util_DebugLog.e(this.getClass().getName(), "[MakeDataPacket] protocolVer		: " + protocolVer);
					Util_DebugLog.e(this.getClass().getName(), "[MakeDataPacket] majorType		: " + majorType);
					Util_DebugLog.e(this.getClass().getName(), "[MakeDataPacket] minorType		: " + minorType);
					Util_DebugLog.e(this.getClass().getName(), "[MakeDataPacket] mTotalDataSize	: " + mTotalDataSize);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[MakeDataPacket] protocolVer 	: " + protocolVer);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[MakeDataPacket] majorType 		: " + majorType);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[MakeDataPacket] minorType 		: " + minorType);
					Util_FileLog.write(Data_Constant.LOG_ERROR, this.getClass().getName(), "[MakeDataPacket] mTotalDataSize	: " + mTotalDataSize);
				
					// Drops all buffered data, including valid packets after the bad header.
					mReadBuffer.clear();
					
					return;
				}

				// Rewinds to the header start so compact keeps header and payload together while
				// the packet is incomplete.
				mReadBuffer.position(mReadBuffer.position()-Data_Constant.LONGAN_HEADER_BYTES);
				if((mReadBuffer.limit()-mReadBuffer.position()) < mTotalDataSize){
					// Incomplete packet: keep the remaining bytes for the next read
					mReadBuffer.compact();
					return;
				}
				else{
					try {
						// 아직 처리되지 않은 스크린데이터가 쌓여 있으면 클리어해준다.
						if(mBQData.size() == Data_Constant.QUEUE_MAX_SIZE_LOWDELAY){
							Util_DebugLog.w(this.getClass().getName(), "[MakeDataPacket] "
									+ "mBQData overflow. Clear queue data.");
							// Clears only when the queue holds exactly 100 packets. Every pending
							// packet is dropped, not just the oldest.
							mBQData.clear();
						}

						byte[] longanPacket = new byte[mTotalDataSize-Data_Constant.LONGAN_HEADER_BYTES];
						mReadBuffer.get(mHeaderData);
						mReadBuffer.get(longanPacket);
						// put waits for free space if the queue is bounded.
						mBQData.put(longanPacket);
					} catch (InterruptedException e) {
						// The thread is being stopped: the interrupt that put cleared is set again
						// so that run ends, and this packet is dropped.
						e.printStackTrace();
		                // converts stack trace to string format
		                final StringWriter sw = new StringWriter();
		                e.printStackTrace(new PrintWriter(sw));
		                final String exceptionAsStrting = sw.toString();
		                // Due to the stack trace as string we can print error message to Logger or bug report 
		                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
		                currentThread().interrupt();
		                return;
					}
				}
			}
		}
		
		mReadBuffer.clear();		
	}
}
