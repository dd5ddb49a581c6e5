package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import pcstandin.PC_StandIn;

/**
 * The GL path is chosen while the resolution is 0x0 and hands over to the SurfaceView path
 * through (2,112) once a resolution is set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Activity_Screen_SurfaceTest {

	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();

	Host_Robolectric m_Host = new Host_Robolectric();
	PC_StandIn m_PC;

	@After
	public void tearDown()
	{
		m_Host.end();
		if(m_PC != null)
			m_PC.stop();
	}

	@Test
	public void glPathHandsOverToTheSurfaceViewOnceAResolutionIsSet() throws Exception
	{
		File image = m_Folder.newFile("blue.png");
		BufferedImage blue = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < 40; y++)
			for(int x = 0; x < 64; x++)
				blue.setRGB(x, y, 0x0000FF);
		ImageIO.write(blue, "png", image);
		m_PC = new PC_StandIn(new String[] { "--sizes=0x0,640x400", image.getPath(), image.getPath() });
		m_Host.begin();
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// monitor 0 is 0x0: the GL path, which stays while the resolution is 0x0
		m_Host.passUntil(() -> false, 1500);
		assertTrue(screen.m_GLSurfaceView != null && screen.m_GLSurfaceView.getVisibility() == View.VISIBLE);
		assertNull(screen.m_DrawScreen_Surface);

		// the mirror menu's second page asks for monitor 1 (640x400)
		screen.sendSetResolution(1, false);
		assertTrue(m_Host.passUntil(() -> screen.m_DrawScreen_Surface != null
				&& ((Host_SurfaceView) Shadow.extract(screen.m_DrawScreen_Surface)).m_Holder.m_Bitmap != null
				&& ((Host_SurfaceView) Shadow.extract(screen.m_DrawScreen_Surface)).m_Holder.m_Bitmap.getPixel(640, 400) == 0xFF0000FF, 30000));
		assertEquals(View.GONE, screen.m_GLSurfaceView.getVisibility());
	}
}
