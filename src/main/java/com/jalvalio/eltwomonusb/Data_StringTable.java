package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * The per-language tables must be filled before setStaticString(), which copies one of them into
 * STRING_TABLE.
 */
public class Data_StringTable {

	Context m_Context;
	
	public static HashMap<String, String> STRING_TABLE = new HashMap<String, String>(); 
	public static HashMap<String, String> STRING_TABLE_KOREAN = new HashMap<String, String>();
	public static HashMap<String, String> STRING_TABLE_ENGLISH = new HashMap<String, String>();
	public static HashMap<String, String> STRING_TABLE_JAPANESE = new HashMap<String, String>();
	
	public Data_StringTable(Context parent_context) {
		m_Context = parent_context;
	}
	
	public void setStaticString(){

		/*
		 * 시스템 언어 서비스 분류
		 */
		// 현재 지원되는 시스템 언어는 한국어, 영어, 일본어
		int lang = getSystemLanguage();

		// getSystemLanguage() returns only 0x00 to 0x02. Every other value loads English.
		switch(lang){
		case 0x00: // Korean
			LoadStringKorean();
			break;
		case 0x01: // English
			LoadStringEnglish();
			break;
		case 0x02: // Japanese
			LoadStringJapanese();
			break;
		case 0x03:
			LoadStringEnglish();
			break;
		case 0x04:
			LoadStringEnglish();
			break;
		case 0x05:
			LoadStringEnglish();
			break;
		case 0x06:
			LoadStringEnglish();
			break;
		case 0x0A:
			LoadStringEnglish();
			break;
		default:
			LoadStringEnglish();
			break;
		}

		// Runs after loading, so only STRING_TABLE has its placeholders replaced. The source
		// tables keep theirs.
		ChangePrefix();
	}
	
	public int getSystemLanguage(){

		// Only the language code is compared, so the region is ignored: "ko-KR" and "ko" both map
		// to Korean.
		Locale sys_locale = m_Context.getApplicationContext().getResources().getConfiguration().locale;
		
		String strLanguage = sys_locale.getLanguage();
		
		if("ko".equals(strLanguage)){			// 한국어
			Util_DebugLog.d(getClass().getName(), "system language is Korean.");
			
			return 0x00; 
		}else if("en".equals(strLanguage)){		// 영어
			Util_DebugLog.d(getClass().getName(), "system language is English.");
			
			return 0x01;
		}else if("ja".equals(strLanguage)){		// 일본어
			Util_DebugLog.d(getClass().getName(), "system language is Japanese.");
			
			return 0x02;
		}else{
			Util_DebugLog.d(getClass().getName(), "system language is not supported. Set default English.");
			return 0x01;
		}
	}
	
	/**
	 * putAll merges into STRING_TABLE. Keys from an earlier load that this table lacks remain.
	 */
	public void LoadStringKorean(){
		STRING_TABLE.putAll(STRING_TABLE_KOREAN);
	}
	
	public void LoadStringEnglish(){
		STRING_TABLE.putAll(STRING_TABLE_ENGLISH);
	}
	
	public void LoadStringJapanese(){
		STRING_TABLE.putAll(STRING_TABLE_JAPANESE);
	}
	
	private void ChangePrefix(){
		Iterator<String> iter = STRING_TABLE.keySet().iterator();
		while(iter.hasNext()){
			String key = iter.next();
			String value = STRING_TABLE.get(key);
			
			if(value.contains("[PRODUCT_NAME]")){
				value = value.replace("[PRODUCT_NAME]", m_Context.getString(R.string.app_name));
				// Replacing the value of an existing key does not change the map's structure, so
				// iterating keySet stays valid.
				STRING_TABLE.put(key, value);
			}
			
			// Checks the already-updated value, so a string holding both placeholders gets both
			// replaced.
			if(value.contains("[PC PROGRAM]")){
				value = value.replace("[PC PROGRAM]", "Twomon PC Program");
				STRING_TABLE.put(key, value);
			}
		}
	}
	
}
