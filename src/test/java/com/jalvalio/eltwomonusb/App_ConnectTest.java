package com.jalvalio.eltwomonusb;

import static org.junit.Assert.assertTrue;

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

import pcstandin.PC_StandIn;

/**
 * Jobs 1, 2 and 4 as a user runs them: the launcher waits for the PC program, the PC program
 * connects, Activity_Screen opens and draws the PC's picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class App_ConnectTest {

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
	public void launcherConnectsAndTheScreenShowsThePicture() throws Exception
	{
		File image = m_Folder.newFile("red.png");
		BufferedImage red = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < 200; y++)
			for(int x = 0; x < 320; x++)
				red.setRGB(x, y, 0xFF0000);
		ImageIO.write(red, "png", image);

		m_Host.begin();
		assertTrue(m_Host.passUntil(() -> String.valueOf(((Activity_Guide) m_Host.top().get()).m_textView_State.getText()).equals(Data_StringTable.STRING_TABLE.get("T00400")), 5000));
		m_PC = new PC_StandIn(new String[] { image.getPath() });
		m_PC.start();
		assertTrue(m_Host.passUntil(() -> m_Host.top().get() instanceof Activity_Screen, 30000));
		Activity_Screen screen = (Activity_Screen) m_Host.top().get();
		// the middle of the tablet's screen turns red
		assertTrue(m_Host.passUntil(() -> screen.m_DrawScreen_Surface != null
				&& ((Host_SurfaceView) org.robolectric.shadow.api.Shadow.extract(screen.m_DrawScreen_Surface)).m_Holder.m_Bitmap != null
				&& ((Host_SurfaceView) org.robolectric.shadow.api.Shadow.extract(screen.m_DrawScreen_Surface)).m_Holder.m_Bitmap.getPixel(640, 400) == 0xFFFF0000, 30000));
	}
}
