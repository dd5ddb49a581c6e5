package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The string table reaches the screen in the device's language: the first Back on the info
 * screen (which loads the table itself) shows T00287 from the Korean table on a Korean device
 * and from the English table on an English one.
 */
@RunWith(RobolectricTestRunner.class)
public class Resources_StringTableTest {

	@Test
	@Config(qualifiers = "ko")
	public void koreanDeviceGetsKoreanText() {
		assertEquals("뒤로 버튼을 한 번 더 누르면 닫힙니다.", firstBackToast());
	}

	@Test
	@Config(qualifiers = "en")
	public void englishDeviceGetsEnglishText() {
		assertEquals("Press Back again to close.", firstBackToast());
	}

	private String firstBackToast() {
		Activity_Info info = Robolectric.buildActivity(Activity_Info.class).setup().get();
		info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowToast.getTextOfLatestToast();
	}
}
