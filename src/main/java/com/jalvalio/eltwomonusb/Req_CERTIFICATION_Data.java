package com.jalvalio.eltwomonusb;

public class Req_CERTIFICATION_Data {

	static public int CertType = 2;
	static public String ConnectionCode = "";
}
