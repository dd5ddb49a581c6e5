/*
 * Holds the app's UI texts in three per-language maps, which the static initializer fills once and
 * which share the same set of keys such as T00154. setStaticString picks a language from the
 * system locale, copies that language's map into the shared STRING_TABLE, then replaces
 * placeholder tokens in the copied values. STRING_TABLE is never cleared, but because all three
 * maps have identical keys, a later call with another language overwrites every entry.
 * Placeholders that ChangePrefix doesn't handle, such as [DISPLAY_NUMBER], stay in the text.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class Data_StringTable {

	Context m_Context;
	
	/**
	 * The active texts the rest of the app reads; empty until setStaticString has run, so a lookup
	 * before then returns null.
	 */
	public static HashMap<String, String> STRING_TABLE = new HashMap<String, String>(); 
	/**
	 * Source maps, one per language; in this class they are written only by the static block, and
	 * ChangePrefix rewrites STRING_TABLE, not these.
	 */
	public static HashMap<String, String> STRING_TABLE_KOREAN = new HashMap<String, String>();
	public static HashMap<String, String> STRING_TABLE_ENGLISH = new HashMap<String, String>();
	public static HashMap<String, String> STRING_TABLE_JAPANESE = new HashMap<String, String>();
	
	/*
	 * T00154 : toast, display chosen in the mirror menu ([DISPLAY_NUMBER] = index + 1)
	 * T00155 : toast, the extended display chosen       T00289 : toast, the whole desktop chosen
	 * T00237 : popup, connection lost                   T00287 : toast, first Back press
	 * T00301 ~ T00310, T00358 : user tip pages (only pages 1 to 4 are shown: T00302, T00303, T00304,
	 *                           then T00301 in red with T00358 above the picture)
	 * T00400 ~ T00406 : launcher state texts and its info button
	 */
	static {
		// Each language block must define the same keys. A key missing from one language would
		// keep the previous language's text in STRING_TABLE after a switch, because putAll only
		// overwrites.
		STRING_TABLE_KOREAN.put("T00154", "[DISPLAY_NUMBER]번 디스플레이를 표시합니다.");
		STRING_TABLE_KOREAN.put("T00155", "확장 디스플레이를 표시합니다.");
		STRING_TABLE_KOREAN.put("T00289", "전체 디스플레이를 표시합니다.");
		STRING_TABLE_KOREAN.put("T00237", "PC와의 연결이 끊어졌습니다. 시작 화면으로 돌아갑니다.");
		STRING_TABLE_KOREAN.put("T00287", "뒤로 버튼을 한 번 더 누르면 닫힙니다.");
		STRING_TABLE_KOREAN.put("T00301", "세 손가락으로 화면을 탭하면 안내를 닫고 PC 디스플레이를 선택할 수 있습니다.");
		STRING_TABLE_KOREAN.put("T00302", "탭하면 클릭, 두 번 탭하면 더블 클릭, 두 손가락으로 탭하면 오른쪽 클릭입니다.");
		STRING_TABLE_KOREAN.put("T00303", "두 손가락으로 밀면 스크롤됩니다. 두 손가락을 벌리거나 모으면 확대/축소되고, 두 손가락으로 두 번 탭하면 원래 크기로 돌아갑니다.");
		STRING_TABLE_KOREAN.put("T00304", "확대한 상태에서는 오른쪽 아래 버튼으로 한 손가락 드래그를 화면 이동과 PC 드래그 사이에서 전환합니다.");
		STRING_TABLE_KOREAN.put("T00305", "디스플레이 메뉴에서 밀거나 화살표를 눌러 디스플레이를 찾은 뒤 탭하면 표시됩니다.");
		STRING_TABLE_KOREAN.put("T00306", "디스플레이 메뉴 아래의 번호 버튼으로 각 디스플레이로 이동합니다.");
		STRING_TABLE_KOREAN.put("T00307", "닫기 버튼을 누르면 디스플레이를 바꾸지 않고 메뉴를 닫습니다.");
		STRING_TABLE_KOREAN.put("T00308", "PC 프로그램에서 허용하면 태블릿을 돌려 화면 방향을 바꿀 수 있습니다.");
		STRING_TABLE_KOREAN.put("T00309", "뒤로 버튼을 두 번 누르면 연결을 끝냅니다.");
		STRING_TABLE_KOREAN.put("T00310", "화면이 멈추면 USB 케이블과 PC 프로그램을 확인하세요.");
		STRING_TABLE_KOREAN.put("T00358", "세 손가락 탭: 디스플레이 메뉴");
		STRING_TABLE_KOREAN.put("T00400", "PC 프로그램을 기다리는 중입니다. USB 케이블로 PC에 연결하고 PC 프로그램을 실행하세요.");
		STRING_TABLE_KOREAN.put("T00401", "PC 프로그램을 찾았습니다. 연결하는 중...");
		STRING_TABLE_KOREAN.put("T00402", "연결되었습니다.");
		STRING_TABLE_KOREAN.put("T00403", "다른 기기가 이미 PC 프로그램에 연결되어 있습니다.");
		STRING_TABLE_KOREAN.put("T00404", "이 PC의 운영체제는 지원되지 않습니다.");
		STRING_TABLE_KOREAN.put("T00405", "연결하지 못했습니다. PC 프로그램을 다시 기다립니다.");
		STRING_TABLE_KOREAN.put("T00406", "정보");

		STRING_TABLE_ENGLISH.put("T00154", "Showing display [DISPLAY_NUMBER].");
		STRING_TABLE_ENGLISH.put("T00155", "Showing the extended display.");
		STRING_TABLE_ENGLISH.put("T00289", "Showing all displays.");
		STRING_TABLE_ENGLISH.put("T00237", "The connection to the PC was lost. Returning to the start screen.");
		STRING_TABLE_ENGLISH.put("T00287", "Press Back again to close.");
		STRING_TABLE_ENGLISH.put("T00301", "Tap the screen with three fingers to close this guide and choose a PC display.");
		STRING_TABLE_ENGLISH.put("T00302", "Tap to click, double-tap to double-click, and tap with two fingers to right-click.");
		STRING_TABLE_ENGLISH.put("T00303", "Slide two fingers to scroll. Pinch to zoom, and double-tap with two fingers to reset the zoom.");
		STRING_TABLE_ENGLISH.put("T00304", "While zoomed in, the button at the bottom right switches one-finger dragging between moving the view and dragging on the PC.");
		STRING_TABLE_ENGLISH.put("T00305", "In the display menu, swipe or use the arrows to find a display, then tap it to show it.");
		STRING_TABLE_ENGLISH.put("T00306", "The numbered buttons at the bottom of the display menu go to each display.");
		STRING_TABLE_ENGLISH.put("T00307", "The close button leaves the display menu without changing the display.");
		STRING_TABLE_ENGLISH.put("T00308", "Turn the tablet to change the orientation when the PC program allows it.");
		STRING_TABLE_ENGLISH.put("T00309", "Press Back twice to end the connection.");
		STRING_TABLE_ENGLISH.put("T00310", "If the picture stops, check the USB cable and the PC program.");
		STRING_TABLE_ENGLISH.put("T00358", "Three-finger tap: display menu");
		STRING_TABLE_ENGLISH.put("T00400", "Waiting for the PC program. Connect the tablet to the PC with a USB cable and start the PC program.");
		STRING_TABLE_ENGLISH.put("T00401", "PC program found. Connecting...");
		STRING_TABLE_ENGLISH.put("T00402", "Connected.");
		STRING_TABLE_ENGLISH.put("T00403", "Another device is already connected to the PC program.");
		STRING_TABLE_ENGLISH.put("T00404", "The operating system of this PC is not supported.");
		STRING_TABLE_ENGLISH.put("T00405", "Could not connect. Waiting for the PC program again.");
		STRING_TABLE_ENGLISH.put("T00406", "Info");

		STRING_TABLE_JAPANESE.put("T00154", "ディスプレイ[DISPLAY_NUMBER]を表示します。");
		STRING_TABLE_JAPANESE.put("T00155", "拡張ディスプレイを表示します。");
		STRING_TABLE_JAPANESE.put("T00289", "すべてのディスプレイを表示します。");
		STRING_TABLE_JAPANESE.put("T00237", "PCとの接続が切れました。開始画面に戻ります。");
		STRING_TABLE_JAPANESE.put("T00287", "もう一度戻るボタンを押すと閉じます。");
		STRING_TABLE_JAPANESE.put("T00301", "3本指で画面をタップすると、ガイドを閉じてPCのディスプレイを選べます。");
		STRING_TABLE_JAPANESE.put("T00302", "タップでクリック、ダブルタップでダブルクリック、2本指タップで右クリックします。");
		STRING_TABLE_JAPANESE.put("T00303", "2本指でスライドするとスクロールします。ピンチで拡大・縮小し、2本指でダブルタップすると元の大きさに戻ります。");
		STRING_TABLE_JAPANESE.put("T00304", "拡大中は右下のボタンで、1本指ドラッグを画面の移動とPC上のドラッグとで切り替えます。");
		STRING_TABLE_JAPANESE.put("T00305", "ディスプレイメニューでスワイプするか矢印でディスプレイを選び、タップすると表示します。");
		STRING_TABLE_JAPANESE.put("T00306", "ディスプレイメニュー下の番号ボタンで各ディスプレイに移動します。");
		STRING_TABLE_JAPANESE.put("T00307", "閉じるボタンを押すと、ディスプレイを変えずにメニューを閉じます。");
		STRING_TABLE_JAPANESE.put("T00308", "PCプログラムが許可していれば、タブレットを回して画面の向きを変えられます。");
		STRING_TABLE_JAPANESE.put("T00309", "戻るボタンを2回押すと接続を終了します。");
		STRING_TABLE_JAPANESE.put("T00310", "画面が止まったら、USBケーブルとPCプログラムを確認してください。");
		STRING_TABLE_JAPANESE.put("T00358", "3本指タップ：ディスプレイメニュー");
		STRING_TABLE_JAPANESE.put("T00400", "PCプログラムを待っています。USBケーブルでPCに接続し、PCプログラムを起動してください。");
		STRING_TABLE_JAPANESE.put("T00401", "PCプログラムが見つかりました。接続中...");
		STRING_TABLE_JAPANESE.put("T00402", "接続しました。");
		STRING_TABLE_JAPANESE.put("T00403", "別の機器がすでにPCプログラムに接続しています。");
		STRING_TABLE_JAPANESE.put("T00404", "このPCのOSには対応していません。");
		STRING_TABLE_JAPANESE.put("T00405", "接続できませんでした。PCプログラムを再び待っています。");
		STRING_TABLE_JAPANESE.put("T00406", "情報");
	}
	
	/**
	 * Only stores the Context; no strings are loaded until setStaticString is called.
	 */
	public Data_StringTable(Context parent_context) {
		m_Context = parent_context;
	}
	
	/**
	 * ChangePrefix has to run after the load, because it only rewrites what is already in
	 * STRING_TABLE.
	 */
	public void setStaticString(){

		/*
		 * 시스템 언어 서비스 분류
		 */
		// 현재 지원되는 시스템 언어는 한국어, 영어, 일본어
		int lang = getSystemLanguage();

		// Korean and Japanese get their own tables; every other code, including unknown and
		// default, loads English.
		switch(lang){
		case Data_Constant.LANGUAGE_CODE_KOREAN: // Korean
			LoadStringKorean();
			break;
		case Data_Constant.LANGUAGE_CODE_ENGLISH: // English
			LoadStringEnglish();
			break;
		case Data_Constant.LANGUAGE_CODE_JAPANESE: // Japanese
			LoadStringJapanese();
			break;
		case Data_Constant.LANGUAGE_CODE_FRANCH:
			LoadStringEnglish();
			break;
		case Data_Constant.LANGUAGE_CODE_GERMAN:
			LoadStringEnglish();
			break;
		case Data_Constant.LANGUAGE_CODE_CHINESE:
			LoadStringEnglish();
			break;
		case Data_Constant.LANGUAGE_CODE_SPANISH:
			LoadStringEnglish();
			break;
		case Data_Constant.LANGUAGE_CODE_UNKNOWN:
			LoadStringEnglish();
			break;
		default:
			LoadStringEnglish();
			break;
		}

		ChangePrefix();
	}
	
	/**
	 * Returns one of three Data_Constant codes: "ko" gives Korean, "ja" gives Japanese, and "en"
	 * or anything else, such as "fr", gives English.
	 */
	public int getSystemLanguage(){

		Locale sys_locale = m_Context.getApplicationContext().getResources().getConfiguration().locale;
		
		// Only the language part is compared, so a region such as ko-KR or en-GB makes no
		// difference.
		String strLanguage = sys_locale.getLanguage();
		
		if("ko".equals(strLanguage)){			// 한국어
			Util_DebugLog.d(getClass().getName(), "system language is Korean.");
			
			return Data_Constant.LANGUAGE_CODE_KOREAN; 
		}else if("en".equals(strLanguage)){		// 영어
			Util_DebugLog.d(getClass().getName(), "system language is English.");
			
			return Data_Constant.LANGUAGE_CODE_ENGLISH;
		}else if("ja".equals(strLanguage)){		// 일본어
			Util_DebugLog.d(getClass().getName(), "system language is Japanese.");
			
			return Data_Constant.LANGUAGE_CODE_JAPANESE;
		}else{
			Util_DebugLog.d(getClass().getName(), "system language is not supported. Set default English.");
			return Data_Constant.LANGUAGE_CODE_ENGLISH;
		}
	}
	
	/**
	 * putAll overwrites matching keys and leaves any other keys in place.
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
	
	/**
	 * Replaces [PRODUCT_NAME] with the app_name resource and [PC PROGRAM] with a fixed English
	 * name in every value of STRING_TABLE.
	 */
	private void ChangePrefix(){
		Iterator<String> iter = STRING_TABLE.keySet().iterator();
		while(iter.hasNext()){
			String key = iter.next();
			String value = STRING_TABLE.get(key);
			
			if(value.contains("[PRODUCT_NAME]")){
				value = value.replace("[PRODUCT_NAME]", m_Context.getString(R.string.app_name));
				// put on an existing key only replaces a value, which isn't a structural change to
				// the HashMap, so the keySet iteration continues without
				// ConcurrentModificationException.
				STRING_TABLE.put(key, value);
			}
			
			// Checks the already-updated value, so a text containing both placeholders gets both
			// replaced, the second put overwriting the first.
			if(value.contains("[PC PROGRAM]")){
				value = value.replace("[PC PROGRAM]", "Twomon PC Program");
				STRING_TABLE.put(key, value);
			}
		}
	}
	
}
