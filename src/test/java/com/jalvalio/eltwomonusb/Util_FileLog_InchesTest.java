package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 15: the application starts the file log, whose lines reach the first file and then the
 * second once the first is full; and the screen's inches pick the default extend resolution.
 */
@RunWith(RobolectricTestRunner.class)
public class Util_FileLog_InchesTest {

	@Test
	public void logLinesReachTheFirstFileThenTheSecondWhenItIsFull() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		File first = new File(app.getExternalCacheDir(), "TwomonUSBLog-01.txt");
		File second = new File(app.getExternalCacheDir(), "TwomonUSBLog-02.txt");
		Util_FileLog.write(0, "Test", "first line");
		assertTrue(new String(Files.readAllBytes(first.toPath())).contains("[INFO][Test] first line"));

		RandomAccessFile full = new RandomAccessFile(first, "rw");
		full.setLength(10485760L);
		full.close();
		Util_FileLog.write("second line");
		assertTrue(new String(Files.readAllBytes(second.toPath())).endsWith(" second line\n"));
	}

	@Test
	public void screenInchesPickTheDefaultExtendResolution()
	{
		// 8.1 inches (6.9 wide); 4.6 inches with 720x1280 pixels; 5.8 inches with 480x800 pixels
		String[] screens = { "w1100dp-h700dp-land-mdpi", "w360dp-h640dp-port-xhdpi", "w480dp-h800dp-port-mdpi" };
		int[][] sizes = { { 1280, 800 }, { 960, 540 }, { 854, 480 } };
		for(int i = 0; i < screens.length; i++)
		{
			RuntimeEnvironment.setQualifiers(screens[i]);
			Data_Preference prefs = new Data_Preference(RuntimeEnvironment.getApplication());
			assertEquals(screens[i], sizes[i][0], prefs.getDefaultExtendWidth());
			assertEquals(screens[i], sizes[i][1], prefs.getDefaultExtendHeight());
		}
	}
}
