package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the GL path. The GL path runs only while the requested resolution is within
 * Data_Constant.HALF_MAX_BUFFERSIZE, before any picture is asked for, so it clears the surface to
 * black; the scale, pan and cursor fields are read and set by Activity_Screen as on the
 * SurfaceView path.
 */
public class Renderer_GLSurfaceView implements GLSurfaceView.Renderer {

	Context m_Context;
	Network_Service_TCP m_Service_TCP;

	public boolean m_bisPause			= false;
	public boolean m_CreatedTexture		= false;

	public int m_cursor_pos_x			= 0;
	public int m_cursor_pos_y			= 0;
	public int m_cursor_type			= 0;

	public float m_bmpLeft				= 0;
	public float m_bmpTop				= 0;
	public float m_bmpPadding_X			= 0;
	public float m_bmpPadding_Y			= 0;
	public float m_MovePoint_X			= 0;
	public float m_MovePoint_Y			= 0;

	public static float m_ScaleFactor		= 1.0f;
	public static float m_ScaleFactor_Pinch	= 1.0f;

	public Renderer_GLSurfaceView(Context context, Network_Service_TCP service)
	{
		m_Context = context;
		m_Service_TCP = service;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		GLES20.glClearColor(0f, 0f, 0f, 1f);
		m_CreatedTexture = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		if(!m_bisPause)
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
	}
}
