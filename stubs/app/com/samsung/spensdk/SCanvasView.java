// Stand-in for the Samsung S Pen SDK's SCanvasView (not served here): a device stand-in.
// A plain View that reports itself initialized once attached, and routes the platform's stylus,
// eraser, finger, side-button and hover events to the S Pen listeners.
package com.samsung.spensdk;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spensdk.applistener.SCanvasInitializeListener;
import com.samsung.spensdk.applistener.SPenHoverListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

public class SCanvasView extends View {

	SCanvasInitializeListener m_InitializeListener;
	SPenTouchListener m_TouchListener;
	SPenHoverListener m_HoverListener;
	int m_HoverPointerStyle;
	boolean m_bButtonDown = false;
	boolean m_bHoverButtonDown = false;

	public SCanvasView(Context context)
	{
		super(context);
	}

	public void setSCanvasHoverPointerStyle(int style)
	{
		m_HoverPointerStyle = style;
	}

	public void setSCanvasInitializeListener(SCanvasInitializeListener listener)
	{
		m_InitializeListener = listener;
		if(listener != null && isAttachedToWindow())
			listener.onInitialized();
	}

	public void setSPenTouchListener(SPenTouchListener listener)
	{
		m_TouchListener = listener;
	}

	public void setSPenHoverListener(SPenHoverListener listener)
	{
		m_HoverListener = listener;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if(m_InitializeListener != null)
			m_InitializeListener.onInitialized();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(m_TouchListener == null)
			return false;
		switch(event.getToolType(0))
		{
			case MotionEvent.TOOL_TYPE_ERASER:
				return m_TouchListener.onTouchPenEraser(this, event);
			case MotionEvent.TOOL_TYPE_STYLUS:
				boolean button = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
				if(button != m_bButtonDown)
				{
					m_bButtonDown = button;
					if(button)
						m_TouchListener.onTouchButtonDown(this, event);
					else
						m_TouchListener.onTouchButtonUp(this, event);
				}
				return m_TouchListener.onTouchPen(this, event);
			default:
				return m_TouchListener.onTouchFinger(this, event);
		}
	}

	@Override
	public boolean onHoverEvent(MotionEvent event)
	{
		if(m_HoverListener == null || event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS)
			return super.onHoverEvent(event);
		boolean button = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
		if(button != m_bHoverButtonDown)
		{
			m_bHoverButtonDown = button;
			if(button)
				m_HoverListener.onHoverButtonDown(this, event);
			else
				m_HoverListener.onHoverButtonUp(this, event);
		}
		return m_HoverListener.onHover(this, event);
	}
}
