/*
 * Runs as a thread that rebuilds whole protocol packets from byte chunks taken from one queue and
 * puts each packet on a second queue. run appends each chunk to one reusable 1 MiB buffer and
 * calls getLonganData. getLonganData reads the header (version, major type, minor type, message
 * length), checks it, and copies header plus payload out once all of it has arrived. A trailing
 * partial packet is kept by compacting the buffer for the next chunk, while a bad header discards
 * everything buffered. The constructor also installs a process-wide default uncaught exception
 * handler that logs the stack and ends the process.
 */
package com.jalvalio.eltwomonusb;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.concurrent.BlockingQueue;

/**
 * The Class Thread_Combine_ControlData.
 * 
 */
public class Thread_Combine_ControlData extends Thread {

	private final static int BUFFER_CAPACITY = 1048576; /* 1024*1024 */
	
	private BlockingQueue<byte[]> mBQData;
	private BlockingQueue<byte[]> mBQTmpData;
	
	ByteBuffer mReadBuffer;
	
	int mTotalDataSize = 0;                   	/* payload+header */
	int mFilledDataSize = 0;
	byte[] mProtocolVerByte;
	byte[] mMajorTypeByte;
	byte[] mMinorTypeByte;
	byte[] mMessageLengthByte;
	
	/** The m_ uncaught exception handler. */
	private UncaughtExceptionHandler m_UncaughtExceptionHandler;
	
	Util_Converter mConverter;

	/**
	 * This sets the default handler for every thread in the process, not just this one. The
	 * handler that was installed before is kept in m_UncaughtExceptionHandler.
	 */
	public Thread_Combine_ControlData(BlockingQueue<byte[]> inData, BlockingQueue<byte[]> outData) {

		m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());

		// inData supplies raw chunks and outData receives whole packets.
		mBQTmpData = inData;
		mBQData = outData;
		
		mProtocolVerByte = new byte[2];
		mMajorTypeByte = new byte[2];
		mMinorTypeByte = new byte[2];
		mMessageLengthByte = new byte[4];
		
		mReadBuffer = ByteBuffer.allocate(Thread_Combine_ControlData.BUFFER_CAPACITY);

		mConverter = new Util_Converter();
	}
	
	@Override
	public void run() {

		super.run();

		while(!Thread.currentThread().isInterrupted()){

			try {
				
				// take blocks until a chunk arrives. put appends the chunk after any bytes kept by
				// an earlier compact. If the chunk does not fit in the remaining space, put throws
				// BufferOverflowException, which ends the thread.
				mReadBuffer.put(mBQTmpData.take());
				
			    // Works like flip: the readable region becomes index 0 up to the end of what has
			    // been written.
			    mReadBuffer.limit(mReadBuffer.position());
			    mReadBuffer.position(0);
			    
				getLonganData();

			} catch (InterruptedException e) {

				e.printStackTrace();
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
                Util_DebugLog.e(getClass().getName(), exceptionAsStrting);
                
				break;

			} catch (BufferOverflowException e) {
				
				e.printStackTrace();
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
                Util_DebugLog.e(getClass().getName(), exceptionAsStrting);
				
				break;
				
			} catch (ReadOnlyBufferException e) {
				
				e.printStackTrace();
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
                Util_DebugLog.e(getClass().getName(), exceptionAsStrting);
				
				break;
				
			} catch(IllegalArgumentException e){
				e.printStackTrace();
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsStrting = sw.toString();
                Util_DebugLog.e(getClass().getName(), exceptionAsStrting);
				
				break;
			}
		}
		
		Util_DebugLog.i(getClass().getName(), "[run] Exit thread.");
	}

	private void getLonganData() {
		
	    // Example: 30 bytes are readable and the length field is 15, giving a 25-byte packet.
	    // After that packet is copied, 5 bytes remain, fewer than a header, so they are compacted
	    // to the front and the next chunk is appended after them.
	    while(mReadBuffer.position()<mReadBuffer.limit()){
	    	
	        // Wait for more data when a whole 10-byte header is not yet available
	        if((mReadBuffer.limit()-mReadBuffer.position())<Data_Constant.LONGAN_HEADER_BYTES){
	        	mReadBuffer.compact();
	            return;
	        }
	        
	    	if(mProtocolVerByte == null || mMajorTypeByte == null || mMajorTypeByte == null || mMajorTypeByte == null){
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
        	
        	// The short cast keeps only the low 16 bits and treats them as signed before the
        	// checks below.
        	int protocolVer = (short) mConverter.TwoBytesToInt_littleEdian(mProtocolVerByte);
            int majorType = (short) mConverter.TwoBytesToInt_littleEdian(mMajorTypeByte);
            int minorType = (short) mConverter.TwoBytesToInt_littleEdian(mMinorTypeByte);
            int messageLength = mConverter.FourBytesToInt_littleEdian(mMessageLengthByte);
            mTotalDataSize = messageLength + Data_Constant.LONGAN_HEADER_BYTES;
            
            // A total below the header also catches overflow: a messageLength of Integer.MAX_VALUE
            // plus 10 wraps negative. A total above the buffer could never be completed.
            if(mTotalDataSize < Data_Constant.LONGAN_HEADER_BYTES || mTotalDataSize > BUFFER_CAPACITY ||
        			(protocolVer != Data_Constant.LONGAN_PROTOCOL_VERSION) ||
        			(majorType != Data_Constant.MAJOR_REQUEST &&
        			majorType != Data_Constant.MAJOR_RESPONSE &&
        			majorType != Data_Constant.MAJOR_DATA &&
        			majorType != Data_Constant.MAJOR_NOTIFICATION)
                    ){
        		
              
				Util_DebugLog.e(getClass().getName(), "[MakeDataPacket] protocolVer\t\t: "+ protocolVer);
				Util_DebugLog.e(getClass().getName(), "[MakeDataPacket] majorType\t\t: "+ majorType);
				Util_DebugLog.e(getClass().getName(), "[MakeDataPacket] minorType\t\t: "+ minorType);
				Util_DebugLog.e(getClass().getName(), "[MakeDataPacket] mTotalDataSize\t: "+ mTotalDataSize);
				
	            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[MakeDataPacket] protocolVer \t: " + protocolVer);
	            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[MakeDataPacket] majorType \t\t: " + majorType);
	            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[MakeDataPacket] minorType \t\t: " + minorType);
	            Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[MakeDataPacket] mTotalDataSize\t: " + mTotalDataSize);
	            
	            // Clearing the whole buffer, instead of skipping ahead, also loses any valid
	            // packets buffered after the bad header.
	            mReadBuffer.clear();
	            return;
            
            } else {
            	
            	// Rewinds over the header just read so the copied packet includes it, and so an
            	// incomplete packet keeps its header for the next pass.
            	mReadBuffer.position(mReadBuffer.position()-Data_Constant.LONGAN_HEADER_BYTES);
            	
            	if(mTotalDataSize <= mReadBuffer.limit()-mReadBuffer.position()){

    				try{
    					// Once 100 packets are queued, the whole backlog is discarded before the
    					// new one is added.
    					if(mBQData.size()==Data_Constant.QUEUE_MAX_SIZE_LOWDELAY){
    						Util_DebugLog.w(getClass().getName(), "[MakeDataPacket] mBQData overflow. Clear queue data.");
    						mBQData.clear();
    					}
	    				
    					byte[] longanPacket = new byte[mTotalDataSize];
    					mReadBuffer.get(longanPacket);
	    				mBQData.put(longanPacket);
	    				
	    			} catch (InterruptedException e) {
	    			
	    				// The thread is being stopped: the interrupt that put cleared is set again
	    				// so that run ends, and this packet is dropped.
	    				e.printStackTrace();
	    				StringWriter sw = new StringWriter();
	    				e.printStackTrace(new PrintWriter(sw));
	    				String exceptionAsStrting = sw.toString();
	                    Util_DebugLog.e(getClass().getName(), exceptionAsStrting);
	                    Thread.currentThread().interrupt();
	                    return;
    				}
    				
    				continue;
    				
            	} else {
					
            		// Keeps the partial packet, header included, at the start of the buffer.
            		// position then marks its end for the next put in run.
            		mReadBuffer.compact();
            		return;
				}
            }
	    }
	    
	    // Reached when the data ends exactly on a packet boundary, so nothing needs to be kept.
	    mReadBuffer.clear();
	}

	/**
	 * Uncaught exception handler class.
	 */
	public class UncaughtExceptionHandlerClass implements UncaughtExceptionHandler {

		/**
		 * Uncaught exception.
		 * 
		 * @param thread
		 *            the thread
		 * @param ex
		 *            the ex
		 */
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {

			// Only the stack frames are logged, not the exception message.
			StackTraceElement[] elem = ex.getStackTrace();
			for(int i=0;i<elem.length;i++) {
				
				Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]" + elem[i]);
				Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
			}

			try {

				Thread.sleep(5000); // Wait 5 sec before killing the process.
				
			} catch (InterruptedException e) {
				
				// intended do nothing
			}

			// After logging and a five-second pause, the whole process is ended, not just the
			// thread that failed.
			android.os.Process.killProcess(android.os.Process.myPid() );
			System.exit(10);

			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}

}
