/*
 * Every method has an empty body, so debug log calls have no effect.
 */
package com.jalvalio.eltwomonusb;

public class Util_DebugLog 
{
	public static void e(String className, String msg) 
	{
	}
	
	public static void i(String className, String msg) 
	{
	}
	
	public static void w(String className, String msg) 
	{
	}
	
	public static void d(String className, String msg)
	{
	}	
}
