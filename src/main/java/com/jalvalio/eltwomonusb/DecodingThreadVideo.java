package com.jalvalio.eltwomonusb;

import android.content.Context;
import android.os.SystemClock;

/**
 * Decoder thread of the GL path. When the requested resolution is above
 * Data_Constant.HALF_MAX_BUFFERSIZE it hands over to the SurfaceView path through the service and
 * ends, as DecodingThreadVideoLargeScreen hands the other way; otherwise it waits for a reset.
 */
public class DecodingThreadVideo extends Thread {

	Context m_Context;
	Network_Service_TCP m_Service_TCP;
	View_GLSurfaceView m_GLSurfaceView;

	/**
	 * Set to run the resolution check again on the next pass; true on the first one.
	 */
	public boolean m_Reset = true;

	public DecodingThreadVideo(Context context, Network_Service_TCP service, View_GLSurfaceView view)
	{
		m_Context = context;
		m_Service_TCP = service;
		m_GLSurfaceView = view;
	}

	public void stopThread()
	{
		interrupt();
	}

	@Override
	public void run()
	{
		while(!isInterrupted())
		{
			if(m_Reset)
			{
				Req_SET_RESOLUTION_Argument.responseSuccess_UpdateVar();
				if((Req_SET_RESOLUTION_Argument.width > Data_Constant.HALF_MAX_BUFFERSIZE)
						|| (Req_SET_RESOLUTION_Argument.height > Data_Constant.HALF_MAX_BUFFERSIZE))
				{
					Util_DebugLog.d(this.getClass().getName(), "[run] Hand over to the SurfaceView.");
					m_Service_TCP.ResetSurfaceView_ToSurfaceView();
					break;
				}
				m_Service_TCP.m_bSetDecodingThread = false;
				m_Reset = false;
			}
			SystemClock.sleep(100);
		}
		Util_DebugLog.d(this.getClass().getName(), "[run] Exit Thread.");
	}
}
