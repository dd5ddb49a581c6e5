// Host stand-in (Robolectric): gives each SurfaceView a surface, a canvas on a bitmap of the
// view's size, as a device's compositor would. Robolectric's own holder has no canvas.
package com.jalvalio.eltwomonusb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class Host_SurfaceView extends ShadowSurfaceView {

	public final Holder m_Holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder()
	{
		return m_Holder;
	}

	public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		public Bitmap m_Bitmap;

		/**
		 * Creates the surface at the given size and calls the callbacks as the system does.
		 */
		public void create(int width, int height)
		{
			m_Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			for(SurfaceHolder.Callback callback : getCallbacks())
				callback.surfaceCreated(this);
			emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, width, height);
		}

		@Override
		public synchronized Canvas lockCanvas()
		{
			return m_Bitmap == null ? null : new Canvas(m_Bitmap);
		}

		@Override
		public Rect getSurfaceFrame()
		{
			return m_Bitmap == null ? new Rect() : new Rect(0, 0, m_Bitmap.getWidth(), m_Bitmap.getHeight());
		}
	}
}
