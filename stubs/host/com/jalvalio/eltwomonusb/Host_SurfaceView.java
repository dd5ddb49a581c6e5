// Host stand-in (Robolectric): gives each SurfaceView a surface, a canvas on a bitmap of the
// view's size, as a device's compositor would. Robolectric's own holder has no canvas.
package com.jalvalio.eltwomonusb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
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

	/**
	 * A GLSurfaceView gets the same holder; like Robolectric's own shadow its pause and resume do
	 * nothing, and the host gives it no surface (there is no GL here).
	 */
	@Implements(GLSurfaceView.class)
	public static class GL extends Host_SurfaceView {
		@Implementation
		protected void onPause() { }

		@Implementation
		protected void onResume() { }
	}

	/**
	 * Double-buffered like a real surface: the app draws into m_Back, and what it posts is copied
	 * to m_Bitmap, the picture on the screen.
	 */
	public static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		public Bitmap m_Bitmap;
		Bitmap m_Back;

		/**
		 * Creates the surface at the given size, or gives it that size, and calls the callbacks as
		 * the system does.
		 */
		public void create(int width, int height)
		{
			boolean created = m_Bitmap == null;
			m_Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			m_Back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			if(created)
				for(SurfaceHolder.Callback callback : getCallbacks())
					callback.surfaceCreated(this);
			emitSurfaceChanged(android.graphics.PixelFormat.RGBA_8888, width, height);
		}

		@Override
		public Canvas lockCanvas()
		{
			return m_Back == null ? null : new Canvas(m_Back);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			new Canvas(m_Bitmap).drawBitmap(m_Back, 0, 0, null);
		}

		@Override
		public Rect getSurfaceFrame()
		{
			return m_Bitmap == null ? new Rect() : new Rect(0, 0, m_Bitmap.getWidth(), m_Bitmap.getHeight());
		}
	}
}
