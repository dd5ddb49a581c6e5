/*
 * Converts between numbers, strings and byte arrays, mostly least significant byte first. Each
 * method works only on its arguments; the only state is the crash handler the constructor installs
 * for the whole process. The decoders check array length and give 0 or null on a mismatch, while
 * StringToChar and CharToBytes do no checks.
 */
package com.jalvalio.eltwomonusb;

public class Util_Converter {

	private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	public Util_Converter()
	{
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerClass());
	}
	
	public byte[] ShortToTwoBytes(short input) 
	{
		byte[] output = new byte[2];
		// Low byte first, so 0x1234 gives {0x34, 0x12}.
		output[0] = (byte) (input & 0xFF);
		output[1] = (byte) ((input >> 8) & 0xFF);		
		return output;
	}
	
	public byte[] IntToFourBytes_littleEndian(int intVar) {

		byte[] littleInt = new byte[4];
		littleInt[0] = (byte) ((intVar >> 0) & 0xff);
		littleInt[1] = (byte) ((intVar >> 8) & 0xff);
		littleInt[2] = (byte) ((intVar >> 16) & 0xff);
		littleInt[3] = (byte) ((intVar >> 24) & 0xff);
		return littleInt;
	}

	public byte IntToOneByte(int value) 
	{
		byte output = 0x00;
		// Values above 32768 are logged and return 0. Smaller values, negatives included, keep
		// only their low 8 bits, so 300 gives 44 and -1 gives (byte)0xFF.
		if(value > Math.pow(2, 15))
		{
			Util_FileLog.write("[ERROR][Data_Converter][IntToOneByte]value > Math.pow(2,15)");
		}
		else
		{
			output = (byte)(value & 0xFF);
		}
		return output;
	}
	
	public char[] StringToChar(String str, int length)
	{
		char[] output = new char[length];
		// Throws if str has fewer than length characters.
		str.getChars(0, length, output, 0);
		return output;
	}
	
	public byte[] CharToBytes(char[] chars, int char_len) {
	    // The array is sized from char_len but filled from chars.length, so chars must not be
	    // longer than char_len; shorter input leaves trailing zero bytes. Each char goes low byte
	    // first, so 'A' gives {0x41, 0x00}.
	    byte[] bytes = new byte[char_len*2];
	    for(int ci=0, bi=0; ci < chars.length; ci++) 
	    {
	        char ch = chars[ci];
	        bytes[bi++] = (byte) (ch & 0xff);
	        bytes[bi++] = (byte) ((ch & 0xff00) >> 8);
	    }
		return bytes;
	}

	public char[] TwoBytesToChar(byte[] input) 
	{
		char[] buf = null;
		if (input.length % 2 != 0) 
		{
			return null;
		}
		else
		{
			buf = new char[input.length / 2];
			for (int i = 0; i < input.length / 2; i++) 
			{
				// High byte first here, the reverse of CharToBytes, so {0x00, 0x41} gives 'A'.
				buf[i] = (char) (((input[i*2] & 0xFF) << 8)
								+ ((input[i*2+1] & 0xFF)));
			}
		}
		return buf;
	}
	
	public String TwoBytesToString(byte[] input) {
		String output = null;
		if (input.length % 2 != 0) 
		{
			return null;
		}
		else
		{
			char[] buf = new char[input.length / 2];
			for (int i = 0; i < input.length / 2; i++) 
			{
				// Low byte first, matching CharToBytes, so {0x41, 0x00} gives "A".
				buf[i] = (char) (((input[i*2 + 1] & 0xFF) << 8)
								+ ((input[i*2] & 0xFF)));
			}
			output = new String(buf, 0, buf.length);
		}
		return output;
	}
	
	public String OneByteToString(byte[] data) 
	{
		return new String(data, 0, data.length);
	}
	
	public int OneByteToInt_littleEdian(byte input)
	{
		// The mask reads the byte as unsigned, so (byte)0xFF gives 255, not -1.
		return input & 0xFF;
	}
	
	public int TwoBytesToInt_littleEdian(byte[] input)
	{
		int data = 0;
		if(input.length < 2) 
		{
			Util_FileLog.write("[ERROR][Data_Converter][IntTwoBytesToInt_littleEdianToOneByte]input.length < 2");
		}
		else
		{
			// Only the first two bytes are read, and longer arrays are accepted; {0x34, 0x12}
			// gives 4660.
			int highByte = input[1] & 0xFF;
			int lowByte = input[0] & 0xFF;
			data += (highByte << 8);
			data += lowByte;
		}
		return data;
	}
	
	public int FourBytesToInt_littleEdian(byte[] input)
	{
		int data = 0;
		if(input.length != 4) 
		{
			Util_FileLog.write("[ERROR][Data_Converter][FourBytesToInt_littleEdian]input.length != 4");
		}
		else
		{
			// The top byte needs no mask because shifting it by 24 drops its sign extension, and
			// its high bit becomes the int's sign: {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
			data = ((input[3])<<24) | ((input[2] & 0xFF)<<16) | ((input[1] & 0xFF)<<8) | (input[0] & 0xFF);
		}
		return data;
	}
	
	public class UncaughtExceptionHandlerClass implements Thread.UncaughtExceptionHandler
    {
	    public void uncaughtException(Thread thread, Throwable ex) 
	    {
	        StackTraceElement[] elem = ex.getStackTrace();
	        for (int i = 0; i < elem.length; i++) 
	        {
	        	Util_FileLog.write(Data_Constant.LOG_ERROR, getClass().getName(), "[UncaughtException]" + elem[i]);
	        	Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
	        }
	        try 
	        {
				Thread.sleep(5000);
			} 
	        catch (InterruptedException e) {}
	        android.os.Process.killProcess(android.os.Process.myPid());  
	        System.exit(10);
	        m_UncaughtExceptionHandler.uncaughtException(thread, ex);
	    }
    }
}
