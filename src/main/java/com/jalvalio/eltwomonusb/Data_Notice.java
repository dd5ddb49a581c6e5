/*
 * Holds one notice's fields as shared, mutable static state. Every number starts at 0, every flag
 * at false and every string empty until other code assigns them. The fields form two parallel
 * groups: a targeted notice with per-country flags, market and language, and an _All group with
 * the same version range, content, dates and show flag but no language or country fields. Versions
 * and dates are split into separate ints, so comparing two of them means checking the parts from
 * the most significant down.
 */
package com.jalvalio.eltwomonusb;

import java.util.Locale;

public class Data_Notice{
	
	/* 
	 * 공지사항
	 */
	public static int NoticeVer_major = 0; // Notice XML 버전
	/**
	 * Minor and build complete the major.minor.build triple begun on the line above; it reads
	 * 0.0.0 until assigned.
	 */
	public static int NoticeVer_minor = 0;
	public static int NoticeVer_build = 0;
	public static String Notice_Path = ""; // 공지사항 Upload Path
	
	// 공지사항 해당 국가
	public static boolean Notice_Locale_Korea = false;
	/**
	 * One independent flag per country, so a notice can be marked for several countries at once.
	 */
	public static boolean Notice_Locale_America = false;
	public static boolean Notice_Locale_Japan = false;
	public static boolean Notice_Locale_France = false;
	public static boolean Notice_Locale_Germany = false;
	public static boolean Notice_Locale_China = false;
	public static boolean Notice_Locale_Spain = false;
	
	public static String Notice_MarketType = ""; // 마켓 구분
	public static String Notice_Language = ""; // 언어 구분
	
	// 앱 버전 관련
	public static int Notice_AppVerFrom_major = 0;
	/**
	 * From and To each form a major.minor.build triple together with the _major field of the same
	 * prefix.
	 */
	public static int Notice_AppVerFrom_minor = 0;
	public static int Notice_AppVerFrom_build = 0;	
	public static int Notice_AppVerTo_major = 0;
	public static int Notice_AppVerTo_minor = 0;
	public static int Notice_AppVerTo_build = 0;
	
	// 유형, 제목, 내용, 이미지
	public static String Notice_Type = "";
	public static String Notice_Title = "";
	public static String Notice_Link = "";
	public static String Notice_Image = "";
	
	// 공개 기간
	public static int Notice_StartDay_year = 0;
	public static int Notice_StartDay_month = 0;
	public static int Notice_StartDay_day = 0;
	public static int Notice_FinDay_year = 0;
	public static int Notice_FinDay_month = 0;
	public static int Notice_FinDay_day = 0;
	
	// 공개 설정
	public static boolean Notice_Show = false;
	
	
	/*
	 * 공지사항 전체 공개용 (언어구분, 국가구분 제외)
	 */
	
	// 앱 버전 관련
	public static int Notice_All_AppVerFrom_major = 0;
	public static int Notice_All_AppVerFrom_minor = 0;
	public static int Notice_All_AppVerFrom_build = 0;	
	public static int Notice_All_AppVerTo_major = 0;
	public static int Notice_All_AppVerTo_minor = 0;
	public static int Notice_All_AppVerTo_build = 0;
	
	// 유형, 제목, 내용, 이미지
	public static String Notice_All_Type = "";
	public static String Notice_All_Title = "";
	public static String Notice_All_Link = "";
	public static String Notice_All_Image = "";
	
	// 공개 기간
	public static int Notice_All_StartDay_year = 0;
	public static int Notice_All_StartDay_month = 0;
	public static int Notice_All_StartDay_day = 0;
	public static int Notice_All_FinDay_year = 0;
	public static int Notice_All_FinDay_month = 0;
	public static int Notice_All_FinDay_day = 0;
	
	// 공개 설정
	public static boolean Notice_All_Show = false;
	
	
	/**
	 * Read once, when the class is first loaded, from the default locale's country code (for
	 * example "KR" for Korean in Korea), so a later locale change is not reflected here.
	 */
	public static String Notice_Current_Locale = Locale.getDefault().getCountry();
}
