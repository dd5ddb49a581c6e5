package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;

public class Activity_Screen extends Activity
{
	// Gesture
	GestureDetector m_GestureDetector;
	boolean m_bShow_MirrorMenu = false;
	boolean m_bShow_UserTip = false;
	private ScaleGestureDetector m_ScaleDetector;

	// Send Input
	Network_Service_TCP m_Service_TCP;

	// Make Result HID Packet
	MakePacket_LonganPacket m_LonganPacket;

	// Drag Move Button
	Button m_btn_DragMove;

	// Render Surfaces
	View_GLSurfaceView m_GLSurfaceView = null;
	View_SurfaceView_Screen m_DrawScreen_Surface = null;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// A detector that consumes the event leaves this false. Only the super call at the end of
		// the chain sets it.
		boolean res = false;

		// The switch has only a default case, so every action, including cancel, runs the block
		// below.
		switch(event.getActionMasked())
		{
			default:
			{
				// On cancel, drop queued HID reports and send a released mouse state.
				if(event.getActionMasked() == MotionEvent.ACTION_CANCEL)
				{
					// This runs before the menu and tip check, so a cancel always resets input,
					// even while an overlay is shown. Clearing first keeps stale reports from
					// being sent ahead of the released state.
					m_Service_TCP.m_BQ_HID.clear();
					try
					{
						// Send Reset coordinate
						m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT
								(
										0,
										0,
										0,
										0,
										0
								));
					}
					catch(InterruptedException e)
					{
						e.printStackTrace();

						Util_DebugLog.d(getClass().getName(), "error : [onTouchEvent]Interrupted Exception.");
						Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchEvent]Interrupted Exception : " + e);
					}
				}

				// Processing the Touch Event only when the Mirror Menu and the User Tip are hidden.
				if(!m_bShow_MirrorMenu && !m_bShow_UserTip)
				{
					// The easter egg detector always sees the event and never consumes it.
					easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);

					// The order decides which gesture wins. Each detector sees the event only if
					// every earlier one returned false, so the three-finger tap takes priority
					// over scrolling and the rest.
					if(!(multiTouchListener_ThreeFingerTap.onTouchEvent(event)))
					{
						if(!(multiTouchListener_TwoFingerScroll.onTouchEvent(event)))
						{
							if(!(multiTouchListener_TwoFingerDoubleTap.onTouchEvent(event)))
							{
								if (!(multiTouchListener_Scroll.onTouchEvent(event)))
								{
									if (!(m_GestureDetector.onTouchEvent(event)))
									{
										// The scale detector gets only events that no earlier
										// detector consumed, and its result is not used.
										m_ScaleDetector.onTouchEvent(event);

										res = super.onTouchEvent(event);
									}
								}
							}
						}
					}
				}

				// Returns false while the menu or the tip is shown, and no detector sees the event
				// then.
				return res;
			}
		}
	}
	
	/**
	 * Sets the render offset for a point given at the current base scale. X and Y are worked out
	 * separately against the frame size in Req_SET_RESOLUTION_Argument.
	 */
	private void set_MovePointforScale(float scaleX, float scaleY)
	{
		// Both getters fall back to 1.0 when no surface is ready, so the divisions below never get
		// a zero factor from that path.
		float ScaleFactor = get_scaleFactor();
		float ScaleFactor_Pinch = get_scaleFactorPinch();

		float displayWidth = getScreenWidth();
		float displayHeight = getScreenHeight();
		float frameWidth = (float)Req_SET_RESOLUTION_Argument.width;
		float frameHeight = (float)Req_SET_RESOLUTION_Argument.height;
		
		// Padding is the blank margin on each side, in frame units. Half the display space left
		// over is divided by the combined scale. Example: display 1080, frame 800 and factors 1.2
		// and 1.0 give (1080 - 960) / 2 / 1.2 = 50. It turns negative once the scaled frame is
		// wider than the display.
		float bmpPadding_X = ((displayWidth - (frameWidth * ScaleFactor * ScaleFactor_Pinch)) / 2) / (ScaleFactor * ScaleFactor_Pinch);
		float bmpPadding_Y = ((displayHeight - (frameHeight * ScaleFactor * ScaleFactor_Pinch)) / 2) / (ScaleFactor * ScaleFactor_Pinch);

		// Only the base factor is divided out here, not the pinch factor, to reach frame
		// coordinates. Example: scaleX 600 with factor 1.5 gives 400.
		float currentBmpPointX = scaleX / ScaleFactor;
		float currentBmpPointY = scaleY / ScaleFactor;

		// Set Move Point : Move Point X 
		if((currentBmpPointX - (displayWidth / 2)) >= 0.0f &&
				(currentBmpPointX + (displayWidth / 2)) <= frameWidth)
		{
			// A display-wide window centred on the point fits inside the frame, so its left edge
			// is the point minus half the display. Example: frame 1920, display 1080 and point
			// 1000 give 460.
			float Rect_left = (currentBmpPointX) - (displayWidth / 2);

			set_movePointX((-1.0f * Rect_left) + (-1.0f * bmpPadding_X));
		}
		else if((currentBmpPointX - (displayWidth / 2)) >= 0.0f &&
				(currentBmpPointX + (displayWidth / 2)) > frameWidth)
		{
			// This reduces to frameWidth - displayWidth, which pins the window to the right edge
			// of the frame. Example: frame 1920 and display 1080 give a left edge of 840 for any
			// point past 1380.
			float Rect_left = (currentBmpPointX) -
					((currentBmpPointX + (displayWidth / 2) - frameWidth)) - (displayWidth / 2);

			set_movePointX((-1.0f * Rect_left) + (bmpPadding_X));
		}
		else
		{
			// Reached when the point lies within half a display of the frame's left edge. Only the
			// padding offset is applied.
			set_movePointX(-1.0f * bmpPadding_X);
		}

		// Set Move Point : Move Point Y 
		if(isLargeScreen())
		{
			if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY - (displayHeight / 2)) <= frameHeight)
			{
				float Rect_top = (currentBmpPointY) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (-1.0f * bmpPadding_Y));
			}
			else if((currentBmpPointY - (displayHeight / 2)) >= 0.0f &&
					(currentBmpPointY - (displayHeight / 2)) > frameHeight)
			{
				// As on the X axis, this reduces to frameHeight - displayHeight.
				float Rect_top = currentBmpPointY - ((currentBmpPointY + (displayHeight / 2) - frameHeight)) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (bmpPadding_Y));
			}
			else
			{
				set_movePointY(-1.0f * bmpPadding_Y);
			}
		}
		else
		{
			if((currentBmpPointY - (displayHeight / 2)) < 0.0f &&
					(currentBmpPointY - (displayHeight / 2)) > frameHeight)
			{
				float Rect_top = (currentBmpPointY) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (-1.0f * bmpPadding_Y));
			}
			else if((currentBmpPointY - (displayHeight / 2)) < 0.0f &&
					(currentBmpPointY - (displayHeight / 2)) <= frameHeight)
			{
				float Rect_top = currentBmpPointY - ((currentBmpPointY + (displayHeight / 2) - frameHeight)) - (displayHeight / 2);

				set_movePointY((-1.0f * Rect_top) + (bmpPadding_Y));
			}
			else
			{
				set_movePointY(-1.0f * bmpPadding_Y);
			}
		}
	}
	
	private void updateShowDragMoveButton(float scaleFactor)
	{
		// The button shows only while the given factor is strictly above the base factor. An equal
		// factor hides it.
		if (scaleFactor > get_scaleFactor())
		{
			m_btn_DragMove.setVisibility(View.VISIBLE);
			m_btn_DragMove.setClickable(true);
			// Keeps the button drawn above the render surface.
			m_btn_DragMove.bringToFront();
		}
		else
		{
			m_btn_DragMove.setVisibility(View.GONE);
			m_btn_DragMove.setClickable(false);
		}
	}

	/**
	 * Unlike the cancel path, the queue is not cleared, so the all-zero report goes after any
	 * reports still waiting.
	 */
	private void Reset_MouseInput()
	{
		try
		{
			// Send Reset Coordinate.
			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT
					(
							0,
							0,
							0,
							0,
							0
					));
		}
		catch (InterruptedException e)
		{
			// If interrupted, the reset report is not queued and the failure is only logged.
			e.printStackTrace();

			Util_DebugLog.d(getClass().getName(), "error : [Reset_MouseInput]Interrupted Exception.");
			Util_FileLog.write("[ERROR][" + getClass().getName() + "][Reset_MouseInput]Interrupted Exception : " + e);
		}
	}

	// Method-GL : Get Data
	private float get_emptySpaceLeft()
	{
		// When width and height are both at or below HALF_MAX_BUFFERSIZE, the GL renderer is used;
		// anything larger uses the draw thread. Every getter and setter here repeats this choice,
		// so it must match the surface that was actually created, or reads fall back to defaults.
		// Position getters return 0 when the chosen surface or its worker is missing.
		float emptySpaceLeft = 0.0f;

		// Get Empty Space Left by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					emptySpaceLeft = m_GLSurfaceView.m_Renderer.m_bmpLeft;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					emptySpaceLeft = m_DrawScreen_Surface.m_DrawThread.m_bmpLeft;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceLeft] m_DrawScreen_Surface is null.");
			}
		}

		return emptySpaceLeft;
	}
	
	public float get_emptySpaceTop()
	{
		float emptySpaceTop = 0.0f;
		
		// Get Empty Space Top by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
		(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					emptySpaceTop = m_GLSurfaceView.m_Renderer.m_bmpTop;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if (m_DrawScreen_Surface.m_DrawThread != null)
				{
					emptySpaceTop = m_DrawScreen_Surface.m_DrawThread.m_bmpTop;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_emptySpaceTop] m_DrawScreen_Surface is null.");
			}
		}
		
		return emptySpaceTop;
	}
	
	public float get_paddingLeft()
	{
		float matrixPadding_X = 0.0f;

		// Get Padding X by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					matrixPadding_X = m_GLSurfaceView.m_Renderer.m_bmpPadding_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					matrixPadding_X = m_DrawScreen_Surface.m_DrawThread.m_bmpPadding_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingLeft] m_DrawScreen_Surface is null.");
			}
		}

		return matrixPadding_X;
	}

	public float get_paddingTop()
	{
		float matrixPadding_Y = 0.0f;

		// Get Padding Y by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					matrixPadding_Y = m_GLSurfaceView.m_Renderer.m_bmpPadding_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					matrixPadding_Y = m_DrawScreen_Surface.m_DrawThread.m_bmpPadding_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_paddingTop] m_DrawScreen_Surface is null.");
			}
		}

		return matrixPadding_Y;
	}

	public float get_movePointX()
	{
		float movePointX = 0.0f;

		// Get Move Point X by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					movePointX = m_GLSurfaceView.m_Renderer.m_MovePoint_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
			Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					movePointX = m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointX] m_DrawScreen_Surface is null.");
			}
		}

		return movePointX;
	}

	public float get_movePointY()
	{
		float movePointY = 0.0f;
		
		// Get Move Point Y by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					movePointY = m_GLSurfaceView.m_Renderer.m_MovePoint_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if (m_DrawScreen_Surface.m_DrawThread != null)
				{
					movePointY = m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_movePointY] m_DrawScreen_Surface is null.");
			}
		}
		
		return movePointY;
	}

	public float get_scaleFactor()
	{
		// Starts at 1.0, not 0, because callers divide by this value. It stays 1.0 when the
		// selected surface or its worker is missing.
		float scaleFactor = 1.0f;

		// Get Scale Factor by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					// The GL path reads this field through the class rather than the renderer
					// instance, so all renderers share one value. The instance check only decides
					// whether it is read.
					scaleFactor = Renderer_GLSurfaceView.m_ScaleFactor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					scaleFactor = m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor] m_DrawScreen_Surface is null.");
			}
		}

		return scaleFactor;
	}

	public float get_scaleFactorPinch()
	{
		float scaleFactor = 1.0f;

		// Get Pinch Scale Factor by Screen Resolution Type
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if(m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					scaleFactor = Renderer_GLSurfaceView.m_ScaleFactor_Pinch;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					scaleFactor = m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[get_scaleFactor_Pinch] m_DrawScreen_Surface is null.");
			}
		}

		return scaleFactor;
	}

	// Method-GL : Set Data
	public void set_movePointX(float input_x)
	{
		// Uses the same surface choice as the getters. When the target is missing, the value is
		// dropped and only logged.
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					m_GLSurfaceView.m_Renderer.m_MovePoint_X = input_x;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if(m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X = input_x;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointX] m_DrawScreen_Surface is null.");
			}
		}
	}

	public void set_movePointY(float input_y)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					m_GLSurfaceView.m_Renderer.m_MovePoint_Y = input_y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y = input_y;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_movePointY] m_DrawScreen_Surface is null.");
			}
		}
	}

	// Method-GL : Set Data
	public void set_scaleFactor(float factor)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					// Written through the class, so this changes the value for every renderer.
					// When no renderer exists yet, nothing is written and only a log line is left.
					Renderer_GLSurfaceView.m_ScaleFactor = factor;
				}
				else
				{
			    	Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor = factor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactor] m_DrawScreen_Surface is null.");
			}
		}
	}

	public void set_scaleFactorPinch(float factor)
	{
		if((Req_SET_RESOLUTION_Argument.width) <= Data_Constant.HALF_MAX_BUFFERSIZE &&
				(Req_SET_RESOLUTION_Argument.height) <= Data_Constant.HALF_MAX_BUFFERSIZE)
		{
			if (m_GLSurfaceView != null)
			{
				if(m_GLSurfaceView.m_Renderer != null)
				{
					Renderer_GLSurfaceView.m_ScaleFactor_Pinch = factor;
				}
				else
				{
			    	Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_GLSurfaceView.m_Renderer is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_GLSurfaceView is null.");
			}
		}
		else
		{
			if (m_DrawScreen_Surface != null)
			{
				if(m_DrawScreen_Surface.m_DrawThread != null)
				{
					m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch = factor;
				}
				else
				{
					Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_DrawScreen_Surface.m_DrawThread is null.");
				}
			}
			else
			{
				Util_DebugLog.d(getClass().getName(), "[set_scaleFactorPinch] m_DrawScreen_Surface is null.");
			}
		}
	}
}
