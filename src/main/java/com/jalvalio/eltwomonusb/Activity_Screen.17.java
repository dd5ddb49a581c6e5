package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * This activity holds the pinch-zoom state, the two-finger double-tap window, the cursor display
 * thread and the user tip pager.
 */
public class Activity_Screen extends Activity {

	boolean m_isTwoFingerDoubleTap = false;

    private float m_ScaleFactor = 1.0f;
    private boolean m_isScaleStart = false;
    
    /**
     * 
     * @classNme      : ScaleListener
     * @description   : 스마트폰의 핀치 인, 핀치 아웃 발생 시 사용되는 Scaling Event 처리
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
 
    	// 실제 Scaling 지점에서 발생하는 이벤트
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
        	// The filter compares this callback's factor with the previous callback's factor, not
        	// with 1.0. m_ScaleFactor_pre is updated before the threshold check, so a filtered
        	// step is dropped rather than carried into the next one. For example, 1.010 followed
        	// by 1.012 gives a gap of -0.002, which is skipped, and the next comparison starts
        	// from 1.012.
        	float m_ScaleFactorGap = m_ScaleFactor_pre - detector.getScaleFactor();
        	m_ScaleFactor_pre = detector.getScaleFactor();
        	if(Math.abs(m_ScaleFactorGap) < 0.005f) {
        		return false;
        	}
        	
        	// Each accepted step multiplies into the running factor, so the zoom accumulates
        	// across callbacks before the clamp.
        	m_ScaleFactor *= detector.getScaleFactor();
     
            // Don't let the object get too small or too large.
            float m_ScaleFactor_Max = 2.0f / get_scaleFactor();
            // These bounds limit the combined zoom, get_scaleFactor() * m_ScaleFactor, to at most
            // 2.0. It never goes below 1.0 when the base is at least 1, and the pinch factor never
            // goes below 1.0 when the base is smaller. Base 1.25 gives a range of 0.8 to 1.6; base
            // 0.8 gives 1.0 to 2.5.
            float m_ScaleFactor_Min = 1.0f;
            if(get_scaleFactor()>=1.0f) {
            	m_ScaleFactor_Min = 1.0f / get_scaleFactor();
            }
            // For any positive base the minimum never exceeds the maximum, so the clamp result
            // always lies inside the range.
            m_ScaleFactor = Math.max(m_ScaleFactor_Min, Math.min(m_ScaleFactor, m_ScaleFactor_Max));
     
            // 핀치팩터 값을 설정한다. 
            set_scaleFactorPinch(m_ScaleFactor);
            
            // 핀치로 확대/축소 작업 중인 경우 SingleTap, LongPressed 이벤트 발생을 차단
            if(m_isScaleStart==true) return true;
            return false;
        }
        
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
        	// The flag is raised before the mouse input is reset, so taps pending when the pinch
        	// begins are discarded.
        	m_isScaleStart = true;
        	Reset_MouseInput();
            return super.onScaleBegin(detector);
        }
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        	// 핀치 스케일링 작업이 끝났으므로 모든 입력 사항 초기화
        	m_isScaleStart = false;
        	Reset_MouseInput();
        	// The drag-move button is updated from the combined zoom, base factor times pinch
        	// factor, only once the pinch ends.
        	updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
            super.onScaleEnd(detector);
        }
    }
    
    
    
    /**
     * 
     * @classNme      : CheckingDoubleTap
     * @description   : 2손가락으로 더블탭 인식 이벤트가 발생 시 실질적인 이벤트 발생 구분을 처리한다.
     */
    class CheckingDoubleTap extends Thread {
        public void run() {
        	try {
        		// 2손가락 탭 제스처 동작이 이루어진 후 300 MiliSecond 까지 2번째 탭 동작이 발생
        		// 하는지 모니터 한다.
    	        SystemClock.sleep(300);
    	        // A second two-finger tap counts only while this flag is still true, that is,
    	        // within 300 ms of this thread starting.
    	        m_isTwoFingerDoubleTap = false;
        	} catch (Exception ex) {
            	Util_DebugLog.d(getClass().getName(), "error : [] Exception == " + ex);
            	Util_FileLog.write("[ERROR][" + this.getClass().getName() + "][run]Exception == " + ex);
			}
        }
    }
    
    /**
     * 
     * @classNme      : UpdateCursor
     * @description   : 커서 위치를 Display 해주는 스레드 헬퍼 
     */
    class UpdateCursor extends Thread {
    	boolean Continue;
        boolean passSendMsg = false;
    	
        public void run() {
        	try {
        		while(Thread.currentThread().isInterrupted()==false) {
	    			// Data_Cursor is read under cursorRead, and the unlock in finally means an
	    			// exception from updateCursorPosition never leaves the lock held.
	    			m_Service_TCP.cursorRead.lock();
			    	try {
						// passSendMsg makes the hidden cursor (0, 0, type 255) be sent once when
						// the cursor leaves the rectangle, not every 10 ms. Entering the rectangle
						// again re-arms it.
						if(Data_Cursor.m_bInRect==false && passSendMsg==false) {
							passSendMsg = true;
	    					updateCursorPosition(0, 0,255);
			    		} else if(Data_Cursor.m_bInRect==true) {
							passSendMsg = false;
	    					updateCursorPosition(Data_Cursor.m_iX, Data_Cursor.m_iY, Data_Cursor.m_iCursorType);
			    		}
			    	} catch (Exception e) {
				    	Util_DebugLog.d(getClass().getName(), "[UpdateCursor] Exception : " + e);
					} finally {
						m_Service_TCP.cursorRead.unlock();
					}
			    	// The sleep happens outside the lock so the lock is free during the wait.
			    	// SystemClock.sleep does not throw on interrupt but keeps the interrupt flag,
			    	// so the loop condition sees it on the next pass.
			    	SystemClock.sleep(10);
	    		}
	    		
		    	// On exit the cursor is always hidden once more, whatever state the loop ended in.
		    	m_Service_TCP.cursorRead.lock();
		    	try {
			    	updateCursorPosition(0, 0, 255);
		    	} catch (Exception e) {
			    	Util_DebugLog.d(getClass().getName(), "[UpdateCursor] Exception : " + e);
				} finally {
					m_Service_TCP.cursorRead.unlock();
				}

				Util_DebugLog.d(getClass().getName(), "[Thread:UpdateCursor] Exit Thread");
        	} catch (Exception ex) {
            	Util_DebugLog.d(getClass().getName(), "error : [Thread:UpdateCursor] Exception == " + ex);
            	Util_FileLog.write("[ERROR][" + this.getClass().getName() + "][run]Exception == " + ex);
			}
        }
    }
    
    /**
     * This starts at 0.0f, so the first onScale of the activity sees a gap of about -1.0 and is
     * never filtered.
     */
    private float m_ScaleFactor_pre;
    /**
     * This value is applied only in portrait, where half of it is added to each vertical padding.
     */
    float m_fUserTipScaleValue = 0.0f;

    /**
     *
     * @Class     : ELPagerAdapter_UserTip
     * @Method    : ELPagerAdapter_UserTip
     * @Desc      : 사용자화면 배경 Image 를 Swipe 이벤트와 함께 변경해주기 위한 Adapter 정의
     */
    private class ELPagerAdapter_UserTip extends PagerAdapter {

        private LayoutInflater m_Inflater;

        public ELPagerAdapter_UserTip(Context con) {
            m_Inflater = LayoutInflater.from(con);
        }

        @Override
        public int getCount() {
            // Positions are 0 to 3, so the switch below runs cases 1 to 4 only. Position 3, the
            // last page, shows usertip1 with red text and also fills the upper padding text.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Identity comparison works because instantiateItem returns the inflated page view
            // itself as the key.
            return v == obj;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            // The view is inflated without a parent and attached to the pager only just before it
            // is returned.
            View v = m_Inflater.inflate(R.layout.layout_usertip, null);

            LinearLayout linearLayout_UserTip_Vertical = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_vertical);
            LinearLayout linearLayout_UserTip_TextView_Horizontal = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_textview);
            ImageView imgView_UserTip_TextView_Padding_Left = (ImageView) v.findViewById(R.id.usertip_TextView_padding_left);
            TextView textView_UserTip = (TextView) v.findViewById(R.id.usertip_textview);
            ImageView imgView_UserTip_TextView_Padding_Right = (ImageView) v.findViewById(R.id.usertip_TextView_padding_right);

            TextView textView_UserTip_Padding_Up = (TextView) v.findViewById(R.id.usertip_padding_up);
            LinearLayout linearLayout_UserTip_ImageView_Horizontal = (LinearLayout) v.findViewById(R.id.LinearLayout_usertip_imageview);
            ImageView imgView_UserTip_ImageView_Padding_Left= (ImageView) v.findViewById(R.id.usertip_imgView_padding_left);
            ImageView imgView_UserTip = (ImageView) v.findViewById(R.id.usertip_imageview);
            ImageView imgView_UserTip_ImageView_Padding_Right= (ImageView) v.findViewById(R.id.usertip_imgView_padding_right);
            ImageView imgView_UserTip_Padding_Bottom = (ImageView) v.findViewById(R.id.usertip_padding_bottom);

            float Math_Screen = 9;
            float Math_Tip = 16;

            if(!isLandscape()) {
                Math_Screen = 9;
                Math_Tip = 16;

                // 76 + 281 + 566 + 281 = 1204, and both horizontal rows sum to 720 (50 + 620 + 50
                // and 0 + 720 + 0).
                linearLayout_UserTip_Vertical.setWeightSum(1204f);
                linearLayout_UserTip_TextView_Horizontal.setWeightSum(720f);
                linearLayout_UserTip_ImageView_Horizontal.setWeightSum(720f);

                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 620);
                textView_UserTip.setLayoutParams(params01_2);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);

                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 281);
                textView_UserTip_Padding_Up.setLayoutParams(params02);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params02);

                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params03);

                LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params03_1);
                LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                imgView_UserTip.setLayoutParams(params03_2);
                LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params03_3);
            } else {
                Math_Screen = 16;
                Math_Tip = 9;

                linearLayout_UserTip_Vertical.setWeightSum(630f);
                linearLayout_UserTip_TextView_Horizontal.setWeightSum(1280f);
                linearLayout_UserTip_ImageView_Horizontal.setWeightSum(1280f);

                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 62.0f);
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1120);
                textView_UserTip.setLayoutParams(params01_2);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 30);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);

                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 50.0f);
                textView_UserTip_Padding_Up.setLayoutParams(params02);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params02);

                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params03);

                LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params03_1);
                LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                imgView_UserTip.setLayoutParams(params03_2);
                LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params03_3);
            }

            // 실제 화면 비율과 기준 비율(16:9)의 배율
            float ratio_scaleLandscape01_Height = (float) getScreenHeight() * Math_Screen / (float) getScreenWidth() / Math_Tip;
            // 실제 화면 비율과 기준 비율(9:16)의 배율
            float ratio_scaleLandscape01_Width = (float) getScreenWidth() * Math_Tip / (float) getScreenHeight() / Math_Screen;

            float Differ_LinearLayout = 0.0f;
            float Differ_TextView = 0.0f;
            float Differ_ImageView = 0.0f;

            // This second pass replaces every LayoutParams set by the first pass, so only these
            // weights take effect.
            if(!isLandscape()) {
                // TextView 행
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                params01.weight *= ratio_scaleLandscape01_Width;
                Differ_LinearLayout += params01.weight - 76;
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                // TextView
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 620);
                Differ_TextView += params01_2.weight - 620;
                textView_UserTip.setLayoutParams(params01_2);
                // Padding - Without Height
                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_1);


                // ImgView
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                params02.weight *= ratio_scaleLandscape01_Width;
                Differ_LinearLayout += params02.weight - 566;
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params02);
                // Padding - Up / Bottom
                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 281);
                // Each padding takes back half of the change in the two scaled rows, so the column
                // still sums to the 1204 weight sum. Each padding also gains half of
                // m_fUserTipScaleValue. For example, on a 1080x2340 screen the ratio is about
                // 0.82, the rows become 62.4 and 464.4, and each padding becomes 338.6.
                params03.weight = 281 - (Differ_LinearLayout) / 2 + (m_fUserTipScaleValue) / 2;
                imgView_UserTip_Padding_Bottom.setLayoutParams(params03);
                textView_UserTip_Padding_Up.setLayoutParams(params03);

                // Image + Padding
                LinearLayout.LayoutParams params04 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                Differ_ImageView += params04.weight - 720;
                imgView_UserTip.setLayoutParams(params04);
                LinearLayout.LayoutParams params05 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params05.weight = -1 * (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params05);
                LinearLayout.LayoutParams params06 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params06.weight = -1 * (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params06);
            } else {
                // TextView 행
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 76);
                params01.weight *= ratio_scaleLandscape01_Height;
                Differ_LinearLayout += params01.weight - 76;
                linearLayout_UserTip_TextView_Horizontal.setLayoutParams(params01);

                // TextView
                LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1120);
                Differ_TextView += params01_2.weight - 1120;
                textView_UserTip.setLayoutParams(params01_2);
                // Padding - Without Height
                LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Left.setLayoutParams(params01_1);
                LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                imgView_UserTip_TextView_Padding_Right.setLayoutParams(params01_3);


                // ImgView
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 566);
                // The image row uses the smaller of the two ratios, so in landscape it shrinks for
                // either a wider or a taller screen than 16:9.
                params02.weight *= Math.min(ratio_scaleLandscape01_Height, ratio_scaleLandscape01_Width);
                Differ_LinearLayout += params02.weight - 566;
                linearLayout_UserTip_ImageView_Horizontal.setLayoutParams(params02);
                // Padding - Up / Bottom
                LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 30);
                params03.weight = 30 - (Differ_LinearLayout) / 2;
                textView_UserTip_Padding_Up.setLayoutParams(params03);
                imgView_UserTip_Padding_Bottom.setLayoutParams(params03);

                // Image + Padding
                LinearLayout.LayoutParams params04 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 720);
                Differ_ImageView += params04.weight - 720;
                imgView_UserTip.setLayoutParams(params04);
                LinearLayout.LayoutParams params05 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                params05.weight = 280 - (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Left.setLayoutParams(params05);
                LinearLayout.LayoutParams params06 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 280);
                params06.weight = 280 - (Differ_ImageView) / 2;
                imgView_UserTip_ImageView_Padding_Right.setLayoutParams(params06);
            }

            // 기준 화면크기(1920x1080)에 대한 비율로 글자크기 새로 설정
            float BASE_SCREENSIZE_WIDTH = getScreenWidth();
            float BASE_SCREENSIZE_HEIGHT = getScreenHeight();
            // 실제 화면크기에 대한 텍스트 비율 설정
            if(isLandscape()) {
                BASE_SCREENSIZE_WIDTH = 1920;
                BASE_SCREENSIZE_HEIGHT = 1080;
            } else {
                BASE_SCREENSIZE_WIDTH = 1080;
                BASE_SCREENSIZE_HEIGHT = 1920;
            }
            // The assignments above always replace the screen size with a 1920x1080 reference, in
            // the current orientation. The text is 33 px at the reference and scales by the
            // smaller ratio. For example, 1280x720 gives 22 px, and 2340x1080 stays at 33 px.
            float fRatio_width = (float) getScreenWidth() / BASE_SCREENSIZE_WIDTH;
            float fRatio_height = (float) getScreenHeight() / BASE_SCREENSIZE_HEIGHT;
            float fTextRatio = 33.0f * Math.min(fRatio_height, fRatio_width);
            textView_UserTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextRatio);
            textView_UserTip_Padding_Up.setTextSize(TypedValue.COMPLEX_UNIT_PX, fTextRatio);

            switch (position+1) {
                case 1:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip2);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00302"));
                    break;
                case 2:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip3);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00303"));
                    break;
                case 3:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip4);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00304"));
                    break;
                case 4:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip1);
                    textView_UserTip.setTextColor(Color.RED);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00301"));
                    textView_UserTip_Padding_Up.setText(Data_StringTable.STRING_TABLE.get("T00358"));
                    break;
                case 5:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip5);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00305"));
                    break;
                case 6:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip6);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00306"));
                    break;
                case 7:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip7);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00307"));
                    break;
                case 8:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip8);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00308"));
                    break;
                case 9:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip9);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00309"));
                    break;
                case 10:
                    imgView_UserTip.setBackgroundResource(R.drawable.usertip10);
                    textView_UserTip.setText(Data_StringTable.STRING_TABLE.get("T00310"));
                    break;
            }

            ((ViewPager) pager).addView(v);

            return v;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
    }

    /**
     * 
     * @classNme      : UncaughtExceptionHandlerClass
     * @description   : 예외가 발생 시 예외처리를 담당하는 클래스
     */
    public class UncaughtExceptionHandlerClass  implements Thread.UncaughtExceptionHandler {
    	// 예외 발생 시 로그파일에 기록하는 처리 수행
        public void uncaughtException(Thread thread, Throwable ex) {
        	// Only the stack frames are logged, one line per frame, in both the file log and the
        	// debug log.
        	StackTraceElement[] elem = ex.getStackTrace();
        	for(int i=0;i<elem.length;i++){
        		Util_FileLog.write(2, this.getClass().getName(),"[UncaughtException]" + elem[i]);
  	        	Util_DebugLog.d(getClass().getName(), "[UncaughtException]" + elem[i]);
        	}
        	// 예외 발생 여부를 Toast 메시지로 출력시켜줌
        	new Thread(){
                // Toast needs a Looper on the calling thread. The crashing thread may have none,
                // so a new thread prepares one and then loops so the toast can show.
                public void run(){
                  Looper.prepare();
                  Toast.makeText(Activity_Screen.this.getApplicationContext(), "UncaughtException!!!!", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }

            }.start();
        	// The five-second wait gives the toast time to appear before the process is killed. An
        	// interrupt only shortens the wait.
        	try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}

        	// 예외처리가 발생하면 애플리케이션을 종료시킨다.(강제종료)
        	android.os.Process.killProcess(android.os.Process.myPid());
        	System.exit(10);
            m_UncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
    
    /**
     * UpdateCursor locks through this field, so it must be set before that thread starts.
     */
    Network_Service_TCP m_Service_TCP = null;
    private Thread.UncaughtExceptionHandler m_UncaughtExceptionHandler;
}
