package com.jalvalio.eltwomonusb;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Tells which build of the native decoder this CPU can run.
 */
public class CPUChecker {

	public static boolean isArmCPU()
	{
		return System.getProperty("os.arch", "").toLowerCase().matches("arm.*|aarch64.*");
	}

	/**
	 * NEON is mandatory on 64-bit ARM ("asimd"); 32-bit ARM lists "neon" in /proc/cpuinfo.
	 */
	public static boolean isSupportNeon()
	{
		if(!isArmCPU())
			return false;
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			try
			{
				String line;
				while((line = reader.readLine()) != null)
				{
					if(line.toLowerCase().startsWith("features") && (line.contains(" neon") || line.contains(" asimd")))
						return true;
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch(Exception e)
		{
			Util_DebugLog.d("CPUChecker", "error : [isSupportNeon] " + e);
		}
		return false;
	}
}
