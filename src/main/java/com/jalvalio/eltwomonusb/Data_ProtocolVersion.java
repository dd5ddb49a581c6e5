package com.jalvalio.eltwomonusb;

/**
 * Twomon 통신을 위한 Protocol 버전 정보
 *
 */

public class Data_ProtocolVersion {
	
	/**
	 * Static, so one value per process. Both stay 0 until assigned.
	 */
	public static int major;		// major 버전
	public static int minor;		// minor 버전
}
