package com.jalvalio.eltwomonusb;

import android.content.Context;

/**
 * The installed package's version name.
 */
public class AppVersion_CurrentVer {

	/**
	 * Never null: an empty string when the package cannot be read.
	 */
	public static String getVersionName(Context context)
	{
		try
		{
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return version == null ? "" : version;
		}
		catch(Exception e)
		{
			Util_FileLog.write("[ERROR][AppVersion_CurrentVer][getVersionName] " + e);
			return "";
		}
	}
}
