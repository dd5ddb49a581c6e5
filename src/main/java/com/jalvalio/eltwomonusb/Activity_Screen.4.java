package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import com.samsung.spensdk.SCanvasView;
import com.samsung.spensdk.applistener.SPenHoverListener;
import com.samsung.spensdk.applistener.SPenTouchListener;

/**
 * Turns S Pen and finger input on the canvas into mouse packets queued on the TCP service's HID
 * queue.
 */
public class Activity_Screen extends Activity {

    //Network
    Network_Service_TCP m_Service_TCP;
    MakePacket_LonganPacket m_LonganPacket;

    //View
    SCanvasView m_SCanvas;

    //UI Info
    float m_Dpi = 1;
    boolean m_bSPen_Clicked = false;
    boolean m_bSPen_BtnClicked = false;
    float m_fPrePosX_Click = 0;
    float m_fPrePosY_Click = 0;
    long m_fSPen_DownTime = 0;
    final float TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    boolean m_bShow_MirrorMenu = false;
    boolean m_bShow_UserTip = false;

    //터치 처리 객체
    GestureDetector m_GestureDetector;				//s펜이 아닌 터치에 대한 검출 객체
    private ScaleGestureDetector m_ScaleDetector;			//s펜이 아닌 터치에 대한 확대 검출 객체

    private void setSPenListener() {
        //S펜 이벤트 리스너 등록
        m_SCanvas.setSPenTouchListener(new SPenTouchListener() {
            public boolean onTouchPenEraser(View v, MotionEvent event) {
                return false;
            }

            public void onTouchButtonDown(View view, MotionEvent event) {
                m_bSPen_BtnClicked = true;
            }

            public void onTouchButtonUp(View view, MotionEvent event) {
                m_bSPen_BtnClicked = false;
            }

            public boolean onTouchFinger(View view, MotionEvent event) {

                // With no TCP service the event is consumed and dropped, so no gesture state is
                // updated.
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchFinger]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchFinger]m_Service_TCP == null");
                    return true;
                }

                //손가락 누름이 cancel 처리될 경우 좌표를(0, 0)으로 설정한다.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    Util_DebugLog.d(getClass().getName(), "[onTouchEvent] ACTION_CANCEL");
                    // Clearing the queue first drops packets not yet sent, so the release below
                    // cannot be overtaken by a stale press or move, and the remote button is never
                    // left held after a cancel.
                    m_Service_TCP.m_BQ_HID.clear();
                    try {
                        m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                        Util_DebugLog.d(getClass().getName(), "error : [onTouchFinger]Interrupted Exception.");
                        Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchFinger]Interrupted Exception : " + e);
                    }
                    Util_DebugLog.d(getClass().getName(), "[onTouchFinger] Queue clear and send RP_MOUSE_INPUT(0,0,0,0)");
                }

                //멀티 터치 처리
                boolean b = false;

                //s펜이 아닌 터치에 대한 처리
                if (!m_bShow_MirrorMenu && !m_bShow_UserTip) {

                    easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);

                    // The first listener that claims the event wins and the rest never see it. A
                    // claimed gesture returns false. The easter-egg listener sees every event,
                    // whatever it returns.
                    if (multiTouchListener_ThreeFingerTap.onTouchEvent(event))
                        b = false;
                    else if (multiTouchListener_TwoFingerScroll.onTouchEvent(event))
                        b = false;
                    else if (multiTouchListener_TwoFingerDoubleTap.onTouchEvent(event))
                        b = false;
                    else {
                        b = multiTouchListener_Scroll.onTouchEvent(event);
                        if (!b) {
                            b = m_GestureDetector.onTouchEvent(event);
                            if (!b) {
                                // The scale detector is the last fallback, and the event is
                                // reported as consumed whatever it returns.
                                m_ScaleDetector.onTouchEvent(event);
                                b = true;
                            }
                        }
                    }
                }

                return b;
            }

            public boolean onTouchPen(View view, MotionEvent event) {
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchPen]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchPen]m_Service_TCP == null");
                    return true;
                }

                // While the mirror menu or user tip is shown, the pen event is left unconsumed and
                // nothing is sent.
                if (m_bShow_MirrorMenu || m_bShow_UserTip)
                    return false;

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        m_bSPen_Clicked = true;
                        startCountDown_SPenLongClicked();
                        m_fPrePosX_Click = calcScreenPosition_SPen_x(event.getX());
                        m_fPrePosY_Click = calcScreenPosition_SPen_y(event.getY());

                        // A pen-down within the double-tap timeout of the previous pen-down sends
                        // two press/release pairs as relative input with zero movement, then
                        // returns without sending a position. The stored down time is updated
                        // either way, so a third quick tap is measured from the second.
                        if (event.getEventTime() - m_fSPen_DownTime < TIMEOUT) {
                            try {
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 1, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 1, (byte) 0, (short) 0, (short) 0, (short) 0));
                                m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_RP_MOUSE_INPUT((byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            m_fSPen_DownTime = event.getDownTime();
                            return true;
                        } else {
                            m_fSPen_DownTime = event.getDownTime();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //이전 좌표와 현재 좌표 사이의 거리를 구한다.
                        boolean b = isInMoveLimit(m_fPrePosX_Click, m_fPrePosY_Click, calcScreenPosition_SPen_x(event.getX()), calcScreenPosition_SPen_y(event.getY()));
                        // Once the pen drifts past the limit, the long-click countdown is
                        // cancelled, but the move is still sent below.
                        if (!b) {
                            cancelCountDown_SPenLongClicked();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;

                    // A scroll ends the press the same way an up or cancel does.
                    case MotionEvent.ACTION_SCROLL:
                        m_bSPen_Clicked = false;
                        cancelCountDown_SPenLongClicked();
                        break;
                }


                //음수인 경우는 필요없는 영역이므로 전송하지 않는다.
                if (calcScreenPosition_SPen_x(event.getX()) < 0 || calcScreenPosition_SPen_y(event.getY()) < 0)
                    return true;

                // Every pen event that got past the checks above also sends an absolute position,
                // with the button byte at 1 only between down and up, so moves while pressed act
                // as a drag.
                try {
                    if (m_bSPen_Clicked)
                        m_Service_TCP.m_BQ_HID.put(
                                m_LonganPacket.makeData_AP_MOUSE_INPUT(
                                        (byte) 1, (byte) 0,
                                        (short) calcScreenPosition_SPen_x(event.getX()), (short) calcScreenPosition_SPen_y(event.getY())
                                ));
                    else
                        m_Service_TCP.m_BQ_HID.put(
                                m_LonganPacket.makeData_AP_MOUSE_INPUT(
                                        (byte) 0, (byte) 0,
                                        (short) calcScreenPosition_SPen_x(event.getX()), (short) calcScreenPosition_SPen_y(event.getY())
                                ));
                } catch (InterruptedException e) {
                    Util_DebugLog.d(getClass().getName(), "error : [onHover]Interrupted Exception.");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onHover]Interrupted Exception : " + e);
                }

                return true;
            }
        }); //setSPenTouchListener내 리스너 정의


        //S펜 호버링 이벤트
        m_SCanvas.setSPenHoverListener(new SPenHoverListener() {
            public void onHoverButtonDown(View view, MotionEvent event) {
            }

            public void onHoverButtonUp(View view, MotionEvent event) {
            }

            public boolean onHover(View view, MotionEvent event) {
                if (m_Service_TCP == null) {
                    Util_DebugLog.d(getClass().getName(), "error : [onTouchPen]m_Service_TCP == null");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onTouchPen]m_Service_TCP == null");
                    return true;
                }

                if (m_bShow_MirrorMenu || m_bShow_UserTip)
                    return false;

                // Hover always sends button 0, so it moves the pointer without clicking.
                short x = (short) calcScreenPosition_SPen_x(event.getX());
                short y = (short) calcScreenPosition_SPen_y(event.getY());

                //음수인 경우는 필요없는 영역이므로 전송하지 않는다.
                if (x < 0 || y < 0) {
                    return true;
                }
                try {
                    m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT((byte) 0, (byte) 0, (short) x, (short) y));
                } catch (InterruptedException e) {
                    Util_DebugLog.d(getClass().getName(), "error : [onHover]Interrupted Exception.");
                    Util_FileLog.write("[ERROR][" + getClass().getName() + "][onHover]Interrupted Exception : " + e);
                }
                return true;
            }
        });

        Util_DebugLog.d(getClass().getName(), "[setSPenListener] end.");
    }

    private float calcScreenPosition_SPen_x(float x) {
        // This maps view pixels back to screen pixels. For example, x = 300 with a pinch factor of
        // 1.5 and a scale factor of 2 gives 100, and a left empty space of 20 leaves 80.
        float x2 = x / (float) (get_scaleFactorPinch() * get_scaleFactor());
        return x2 - (float) get_emptySpaceLeft();
    }

    private float calcScreenPosition_SPen_y(float y) {
        float y2 = y / (float) (get_scaleFactorPinch() * get_scaleFactor());
        y2 = y2 - (float) get_emptySpaceTop();

        // Only on screens that are not large, the vertical move offset is added back, divided by
        // the same combined factor as the touch point.
        if (isLargeScreen() == false) {
            y2 = y2 + (float) get_movePointY() / (float) (get_scaleFactorPinch() * get_scaleFactor());
        }

        return y2;
    }

    private boolean isInMoveLimit(float pre_x, float pre_y, float cur_x, float cur_y) {
        //최대 이동 가능한 픽셀수
        float LIMIT = 10 * m_Dpi;

        float tmp_x = Math.abs(pre_x - cur_x);
        float tmp_y = Math.abs(pre_y - cur_y);

        // Each axis is checked on its own against 10 px times m_Dpi, so with m_Dpi = 2 a drift of
        // 20 on both axes still counts as inside.
        if (tmp_x > LIMIT || tmp_y > LIMIT)
            return false;
        else
            return true;
    }
}
