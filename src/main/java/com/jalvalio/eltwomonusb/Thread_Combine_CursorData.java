/*
 * Consumes byte chunks from the input queue, appends them to a 1 MB ByteBuffer, and splits the
 * accumulated stream into packets. Each packet has a header (2+2+2+4 bytes: version, major type,
 * minor type, content length) followed by its content. run flips the buffer for reading and calls
 * getLonganData. getLonganData validates each header and passes each complete content block, with
 * its minor type, to parse_cursor_data, which decodes a cursor position or a cursor bitmap and
 * hands it to Data_Cursor.SetData. Between calls the buffer stays in write mode, with any
 * unfinished packet bytes moved to its front.
 */
package com.jalvalio.eltwomonusb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.concurrent.BlockingQueue;

public class Thread_Combine_CursorData extends Thread {
	// 1MByte 버퍼 명시적 설정
	private static final int BUFFER_CAPACITY = 1024 * 1024; // 1Mbyte
	private BlockingQueue<byte[]> mBQTmpData;
	/**
	 * Header plus content length of the packet being examined, recomputed from each header.
	 */
	int mTotalDataSize = 0;
	int mFilledDataSize = 0;
	
	/*
	LWF header는 10바이트
	10byts - [2B, 프로토콜버전][2B,메이저 타입][2B,마이너 타입][4B,컨텐츠 크기]
	*/
	byte[] mHeaderData;

	/**
	 * Reused on every header read; their lengths (2, 2, 2, 4) decide how many bytes each get call
	 * consumes.
	 */
	byte[] mProtocolVerByte;
	byte[] mMajorTypeByte;
	byte[] mMinorTypeByte;
	byte[] mMessageLengthByte;
	
	/**
	 * Carries leftover bytes of an unfinished header or packet from one queued chunk to the next.
	 */
	ByteBuffer mReadBuffer;

	Util_Converter mConverter;
	
	// Callback for uncaught exception handling.
	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	// Exception handling
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler {
		/**
		 * Logs every stack frame to the file log and the debug log, waits 5 seconds, then kills
		 * the whole process.
		 */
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
		    android.os.Process.killProcess(android.os.Process.myPid());
		    System.exit(10);
			m_UncaughtExceptionHandler.uncaughtException(thread, ex);
		}
	}
	
	/**
	 * Replaces the process-wide default handler, so it also applies to other threads that have no
	 * handler of their own.
	 */
	public Thread_Combine_CursorData(BlockingQueue<byte[]> inData)
	{
		// [Caution]
		// Set UncaughtExceptionHandler!!!
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
		
    	mBQTmpData = inData;
    	
		mHeaderData = new byte[Data_Constant.LONGAN_HEADER_BYTES];
		
		mProtocolVerByte = new byte[2];
		mMajorTypeByte = new byte[2];
		mMinorTypeByte = new byte[2];
		mMessageLengthByte = new byte[4];
		
		// 수신 버퍼 1Mbyte 생성
		mReadBuffer = ByteBuffer.allocate(BUFFER_CAPACITY);
		mConverter = new Util_Converter();
	}
	
	public void run()
	{
		super.run();
		
		// Ends when the thread is interrupted or when any of the caught exceptions breaks the
		// loop.
		while(!currentThread().isInterrupted())
		{
			try {
				// 바이트스트림을 버퍼에 넣는다.
				mReadBuffer.put(mBQTmpData.take());
				
				// Switches the buffer to read mode: limit marks the end of valid bytes and
				// position goes back to the start, so leftover bytes are parsed before the new
				// ones.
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
                
				break;

			}
			catch (BufferOverflowException e){
				e.printStackTrace();
                // converts stack trace to string format
                final StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                final String exceptionAsStrting = sw.toString();
                // Due to the stack trace as string we can print error message to Logger or bug report 
                Util_DebugLog.e(this.getClass().getName(), exceptionAsStrting);
                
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
                
				break;
			}
		}
		Util_DebugLog.i(this.getClass().getName(), "[run] Exit thread.");
	}
	
	private void getLonganData()
	{
		// Parses packets one after another until the buffer runs out of unread bytes or an
		// incomplete part remains.
		while(mReadBuffer.position() < mReadBuffer.limit())
		{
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
				// Consumes the header's bytes in order, advancing position by 10.
				mReadBuffer.get(mProtocolVerByte);
				mReadBuffer.get(mMajorTypeByte);
				mReadBuffer.get(mMinorTypeByte);
				mReadBuffer.get(mMessageLengthByte);
				
				// The (short) cast sign-extends the low 16 bits, so 65535 becomes -1.
				int protocolVer = (short)mConverter.TwoBytesToInt_littleEdian(mProtocolVerByte);
				int majorType = (short)mConverter.TwoBytesToInt_littleEdian(mMajorTypeByte);
				int minorType = (short)mConverter.TwoBytesToInt_littleEdian(mMinorTypeByte);
				int messageLength = mConverter.FourBytesToInt_littleEdian(mMessageLengthByte);
				// A negative length, or one that overflows int, makes this less than the header.
				// 10 + 2147483638 wraps to -2147483648 and is rejected.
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
				
					// On a bad header every buffered byte is dropped, including any that follow,
					// so parsing starts again with the next chunk taken from the queue.
					mReadBuffer.clear();
					
					return;
				}

				// Moves back to the start of the header, so the completeness check counts the
				// header and a compact keeps it. Example: a 10-byte header with 20 content bytes
				// gives 30; with only 25 bytes left, all 25 are kept for the next chunk.
				mReadBuffer.position(mReadBuffer.position()-Data_Constant.LONGAN_HEADER_BYTES);
				if((mReadBuffer.limit()-mReadBuffer.position()) < mTotalDataSize){
					// Incomplete packet: keep the remaining bytes for the next read
					mReadBuffer.compact();
					return;
				}
				else{
					// Content length only. mTotalDataSize is at least the header size here, so
					// this is never negative.
					byte[] longanPacket = new byte[mTotalDataSize-Data_Constant.LONGAN_HEADER_BYTES];
					// Reading the header again only moves position past it, to the content.
					mReadBuffer.get(mHeaderData);
					mReadBuffer.get(longanPacket);
					parse_cursor_data(longanPacket, minorType);
				}
			}
		}
		
		// Reached only when every byte was consumed exactly, so the buffer is reset to empty write
		// mode for the next put.
		mReadBuffer.clear();		
	}

	/**
	 * Fields sit at fixed offsets: in-rect flag at 0, x at 1, y at 5, cursor type at 9, and for
	 * bitmaps image size at 13 with the image starting at 17.
	 */
	private void parse_cursor_data(byte[] buf, int minor_type)	// condition data : inrect:1byte,x:4byte,y:4byte,cursor_type:4byte
																// bitmap data : inrect:1byte,x:4byte,y:4byte,cursor_type:4byte,image_size:4byte,image:image_size byte
	{
		boolean isin = true;
		int x = 0;
		int y = 0;
		int cursor_type = 0;
		if ( minor_type == Data_Constant.MINOR_DATA_CUR_POSITION )	// cursor condition data
		{
			// Content shorter than 13 bytes is logged and dropped.
			if ( buf.length < 1+4+4+4 )
			{
				Log.e(this.getClass().getName() , "error : cursor condition data too short: "+buf.length);
				return;
			}
			byte [] bt_inout = new byte[1];
			byte [] bt_x = new byte[4];
			byte [] bt_y = new byte[4];
			byte [] bt_cursor_type = new byte[4];
			System.arraycopy(buf, 0, bt_inout, 0, 1);
			System.arraycopy(buf, 1, bt_x, 0, bt_x.length);
			System.arraycopy(buf, 1+4, bt_y, 0, bt_y.length);
			System.arraycopy(buf, 1+4+4, bt_cursor_type, 0, bt_cursor_type.length);
			
			// Any non-zero flag byte counts as inside.
			if(bt_inout[0] == (byte)0x00) isin = false;
			else isin = true;

			x = mConverter.FourBytesToInt_littleEdian(bt_x);
			y = mConverter.FourBytesToInt_littleEdian(bt_y);
			cursor_type = mConverter.FourBytesToInt_littleEdian(bt_cursor_type);
			
			// Position updates carry no image, so the bitmap is null.
			Data_Cursor.SetData(minor_type, isin, x, y, cursor_type, null);
		}
		else if ( minor_type == Data_Constant.MINOR_DATA_CURSOR_INPUT_EX )	// cursor bit map data
		{
			// A bitmap packet needs at least 17 bytes before the image.
			if ( buf.length < 1+4+4+4+4 )
			{
				Log.e(this.getClass().getName() , "error : cursor bitmap data too short: "+buf.length);
				return;
			}
			byte [] bt_inout = new byte[1];
			byte [] bt_x = new byte[4];
			byte [] bt_y = new byte[4];
			byte [] bt_cursor_type = new byte[4];
			byte [] bt_image_size = new byte[4];
			System.arraycopy(buf, 0, bt_inout, 0, 1);
			System.arraycopy(buf, 1, bt_x, 0, bt_x.length);
			System.arraycopy(buf, 1+4, bt_y, 0, bt_y.length);
			System.arraycopy(buf, 1+4+4, bt_cursor_type, 0, bt_cursor_type.length);
			System.arraycopy(buf, 1+4+4+4, bt_image_size, 0, bt_image_size.length);
			
			int image_size;
			if(bt_inout[0] == (byte)0x00) isin = false;
			else isin = true;

			x = mConverter.FourBytesToInt_littleEdian(bt_x);
			y = mConverter.FourBytesToInt_littleEdian(bt_y);
			cursor_type = mConverter.FourBytesToInt_littleEdian(bt_cursor_type);
			image_size = mConverter.FourBytesToInt_littleEdian(bt_image_size);
			// The image must fit in the bytes after the 17-byte prefix. Example: with buf.length
			// 117, sizes from 0 to 100 pass, and any bytes after the image are ignored.
			if ( image_size < 0 || image_size > buf.length - (1+4+4+4+4) )
			{
				Log.e(this.getClass().getName() , "error : invalid image_size: "+image_size);
				return;
			}
			byte [] bt_image = new byte[image_size];
			System.arraycopy(buf, 1+4+4+4+4, bt_image, 0, bt_image.length);
			
			// decodeByteArray returns null when the bytes are not a decodable image (an image size
			// of 0, for example), and that null is passed on.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bt_image, 0, bt_image.length);

			Data_Cursor.SetData(minor_type, isin, x, y, cursor_type, bitmap);
		}
		else
		{
			// Other minor types are logged and ignored.
			Log.e(this.getClass().getName() , "error : unknown minor_type: "+minor_type);
			return;
		}
	}
}
