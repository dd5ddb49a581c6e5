package com.jalvalio.eltwomonusb;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import pcstandin.PC_StandIn;

/**
 * What the tests of the jobs share: the app run by the host from its launcher on a 1280x800
 * tablet, the PC program, and the picture on the tablet's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class App_RunBase {

	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();

	Host_Robolectric m_Host = new Host_Robolectric();
	PC_StandIn m_PC;

	@After
	public void tearDown()
	{
		if(m_Host.m_App != null)
			m_Host.end();
		if(m_PC != null)
			m_PC.stop();
	}

	/**
	 * The user tips count as seen, stored as leaving them stores it.
	 */
	void tipsSeen()
	{
		Data_Preference prefs = new Data_Preference(RuntimeEnvironment.getApplication());
		prefs.saveAppVersion(AppVersion_CurrentVer.getVersionName(RuntimeEnvironment.getApplication()));
		prefs.saveShowMenuInfo(true);
	}

	/**
	 * A picture file for a PC monitor: blue in its left `band` columns, `rgb` elsewhere.
	 */
	String picture(int width, int height, int band, int rgb) throws IOException
	{
		File file = m_Folder.newFile();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < height; y++)
			for(int x = 0; x < width; x++)
				image.setRGB(x, y, x < band ? 0x0000FF : rgb);
		ImageIO.write(image, "png", file);
		return file.getPath();
	}

	/**
	 * The pixel at x,y of what the screen's SurfaceView shows; 0 while it shows nothing.
	 */
	static int pixel(Activity_Screen screen, int x, int y)
	{
		Bitmap surface = screen.m_DrawScreen_Surface == null ? null
				: ((Host_SurfaceView) Shadow.extract(screen.m_DrawScreen_Surface)).m_Holder.m_Bitmap;
		return surface == null ? 0 : surface.getPixel(x, y);
	}
}
