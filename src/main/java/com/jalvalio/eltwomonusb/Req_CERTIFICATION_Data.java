/*
 * Holds, process-wide, a certification request's type, which defaults to USB, and its connection
 * code.
 */
package com.jalvalio.eltwomonusb;

public class Req_CERTIFICATION_Data {

	static public int CertType = Data_Constant.LONGAN_CERTIFICATION_TYPE_USB;
	static public String ConnectionCode = "";
}
