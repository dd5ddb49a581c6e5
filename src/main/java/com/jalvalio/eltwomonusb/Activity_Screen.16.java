package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class Activity_Screen extends Activity  {
	Network_Service_TCP m_Service_TCP;
	MakePacket_LonganPacket m_LonganPacket;
	CountDownTimer m_CountDown_Cancel = null;
	
	boolean mFlagBackbnt = false;
	
	boolean m_bIsDrag = false;
	Button m_btn_DragMove; 

	float m_LastTouchPoint_X = 0;
	float m_LastTouchPoint_Y = 0;
	int m_ScreenIndex = 0;
	
	boolean m_isLongPress = false;
	boolean m_isCursorPointMove = false;
	
	Button m_btn_FPS = null;
	
	// 스크롤이 움직이고 있는지 알수 있도록 추가
	boolean m_bMirrorMenu_Scrolling = false;
	
	
	/**
	 * The background alpha runs from 0 to 255, so 100 leaves the FPS button drawn at about 40
	 * percent opacity.
	 */
	private void getFPSResource(){
		m_btn_FPS = (Button) findViewById(R.id.ScreenView_fps_imageview);
    	((Button) findViewById(R.id.ScreenView_fps_imageview)).getBackground().setAlpha (100); //  투명도
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean result = false;
		
        switch(keyCode){ 
            case KeyEvent.KEYCODE_BACK:
            	// Back has to be pressed twice within two seconds to leave. The first press only
            	// arms the flag, shows the notice and starts the timer that disarms it.
            	if(!mFlagBackbnt)
            	{
            		mFlagBackbnt = true;
        			Toast toast = Toast.makeText(getApplicationContext(), Data_StringTable.STRING_TABLE.get("T00287"), Toast.LENGTH_SHORT);
        			toast.show();
        			startCountDown_Cancel();
            	}
            	else
            	{
            		// The result code is set before finish() so that the caller receives 1301
            		// instead of the default result.
            		setResult(1301, null);
    				this.finish();
    				// second press: still hand the key to the default handling
    				result = super.onKeyDown(keyCode, event);
            	}
            	break;
            default:
            	result = super.onKeyDown(keyCode, event);
            	break;
           }    
        return result;
	}
	
	private void startCountDown_Cancel(){
		// Any earlier timer is cancelled first, so only the newest one can clear the flag, two
		// seconds after the latest first press.
		if(m_CountDown_Cancel != null)
			m_CountDown_Cancel.cancel();
		// Only onFinish matters here. It runs 2000 ms after start, and the 500 ms ticks are
		// ignored.
		m_CountDown_Cancel = new CountDownTimer(2000, 500) //2초
		{
			public void onTick(long millisUntilFinished) {}
			public void onFinish() {
				mFlagBackbnt = false;
			}
		}.start();
	}
    
    /**
     * One page is created per monitor reported in Req_PC_SETINFO_Structure.monitorCount. Positions
     * 0 through 5 each keep their own monitor and background views in these fields.
     */
    private class ELPagerAdapter extends PagerAdapter
    {
    	private LayoutInflater m_Inflater;
    	
    	ImageView m_imgView_monitor1, m_imgView_monitor2, m_imgView_monitor3, m_imgView_monitor4, m_imgView_monitor5, m_imgView_monitor6;
    	ImageView m_imgView_background1, m_imgView_background2, m_imgView_background3, m_imgView_background4, m_imgView_background5, m_imgView_background6;
    	
    	public ELPagerAdapter(Context con)
    	{
    		m_Inflater = LayoutInflater.from(con);
    	}
    	
       	@Override
    	public int getCount(){
       		return Req_PC_SETINFO_Structure.monitorCount;
    	}
       	
       	
       	@Override
        public void finishUpdate(View container) {
        }
       	
		@Override
		public Object instantiateItem(View pager, final int position){
			
			// The page is inflated without a parent and is attached to the pager just before it is
			// returned. destroyItem detaches it again.
			View view = m_Inflater.inflate(R.layout.layout_viewpager, null);
		
			ImageView imgView_screenNum = (ImageView)view.findViewById(R.id.imageview_viewpager_main_text_screen);
			
			ImageView imgView_closeButton = (ImageView)view.findViewById(R.id.imageview_viewpager_close);

			ImageView leftPaddingView = (ImageView) view.findViewById(R.id.left_padding_viewpager_close);
			
			if(position == 0)
			{
				m_imgView_monitor1 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor1.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// A resolution request is sent only when a different monitor is tapped.
						// Tapping the current one just closes the menu.
						if(m_ScreenIndex != 0)
							sendSetResolution(0, false); // Touch 방식도 포커스 변화 대응
						
						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background1 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				// The page of the currently selected screen gets the "sel" drawable, and every
				// other page gets the "nor" drawable.
				if(m_ScreenIndex == position){
					m_imgView_monitor1.setBackgroundResource(R.drawable.btn_sel_screen1);
				}
				else{
					m_imgView_monitor1.setBackgroundResource(R.drawable.btn_nor_screen1);
				}
				
				imgView_screenNum.setBackgroundResource(R.drawable.sc1);
			}
			
			else if(position == 1)
			{
				m_imgView_monitor2 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor2.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 1)
							sendSetResolution(1, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});

				m_imgView_background2 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor2.setBackgroundResource(R.drawable.btn_sel_screen2);
				}
				else{
					m_imgView_monitor2.setBackgroundResource(R.drawable.btn_nor_screen2);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc2);
			}
			
			else if(position == 2)
			{
				m_imgView_monitor3 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor3.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 2)
							sendSetResolution(2, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background3 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor3.setBackgroundResource(R.drawable.btn_sel_screen3);
				}
				else{
					m_imgView_monitor3.setBackgroundResource(R.drawable.btn_nor_screen3);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc3);
			}
			
			else if(position == 3)
			{
				m_imgView_monitor4 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor4.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 3)
							sendSetResolution(3, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background4 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor4.setBackgroundResource(R.drawable.btn_sel_screen4);
				}
				else{
					m_imgView_monitor4.setBackgroundResource(R.drawable.btn_nor_screen4);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc4);
			}
			
			else if(position == 4)
			{
				m_imgView_monitor5 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor5.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 4)
							sendSetResolution(4, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background5 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor5.setBackgroundResource(R.drawable.btn_sel_screen5);
				}
				else{
					m_imgView_monitor5.setBackgroundResource(R.drawable.btn_nor_screen5);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc5);
			}
			
			else if(position == 5)
			{
				m_imgView_monitor6 = (ImageView)view.findViewById(R.id.imageview_viewpager_main);
				m_imgView_monitor6.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(m_ScreenIndex != 5)
							sendSetResolution(5, false); // Touch 방식도 포커스 변화 대응

						showMenu_Mirror(false, -1);
						
						Log.d(getClass().getName(), "[pagerView.onClick] position : "+position);
					}
				});
				
				m_imgView_background6 = (ImageView)view.findViewById(R.id.viewpager_background);
				
				if(m_ScreenIndex == position){
					m_imgView_monitor6.setBackgroundResource(R.drawable.btn_sel_screen6);
				}
				else{
					m_imgView_monitor6.setBackgroundResource(R.drawable.btn_nor_screen6);
				}
				imgView_screenNum.setBackgroundResource(R.drawable.sc6);

			}

			// This runs after the per-position label was set, so on the last page it replaces that
			// label with the extension image whenever an extended monitor index exists.
			if(position == Req_PC_SETINFO_Structure.monitorCount-1)
			{
				if(Req_SET_RESOLUTION_Argument.CheckExtendMonitorIndex() != -1)
					imgView_screenNum.setBackgroundResource(R.drawable.extension);
			}
				
			// This only copies the close button's pressed state onto the page background. It
			// returns false so the click listener below still receives the tap.
			imgView_closeButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent e){
					switch(e.getAction()){
					case MotionEvent.ACTION_DOWN:
						if(position == 0)
							m_imgView_background1.setPressed(true);
						
						if(position == 1)
							m_imgView_background2.setPressed(true);
						
						if(position == 2)
							m_imgView_background3.setPressed(true);
						
						if(position == 3)
							m_imgView_background4.setPressed(true);
						
						if(position == 4)
							m_imgView_background5.setPressed(true);
						
						if(position == 5)
							m_imgView_background6.setPressed(true);
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						if(position == 0)
							m_imgView_background1.setPressed(false);
						
						if(position == 1)
							m_imgView_background2.setPressed(false);
						
						if(position == 2)
							m_imgView_background3.setPressed(false);
						
						if(position == 3)
							m_imgView_background4.setPressed(false);
						
						if(position == 4)
							m_imgView_background5.setPressed(false);
						
						if(position == 5)
							m_imgView_background6.setPressed(false);
						break;
					}
					return false;
				}
			});
			
			imgView_closeButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Taps that arrive while the mirror menu is scrolling are ignored, so a swipe
					// does not also close the menu.
					if(!m_bMirrorMenu_Scrolling){
						showMenu_Mirror(false, -1);
						Log.d(getClass().getName(), "[pagerView.close.onClick] position : "+position);
					}
				}
			});
			
			((ViewPager)pager).addView(view);
			return view;
		}
		
		@Override
		public void destroyItem(View pager, int position, Object view){
			((ViewPager)pager).removeView((View) view);
		}
		
		@Override
		public boolean isViewFromObject(View pager, Object obj){
			return pager == obj;
		}
		
		@Override
		public void restoreState(Parcelable state, ClassLoader loader){		
		}

		@Override
		public Parcelable saveState(){
			return null;
		}
		
		@Override
		public void startUpdate(View container){		
		}
    }
    
    /**
     * Every handler maps a view point to remote coordinates the same way. It divides by pinch
     * times scale, subtracts the empty margins and, on small screens, adds the scaled vertical
     * scroll offset. For example, x = 600 at pinch 1.0 and scale 0.5 gives 1200, and a left margin
     * of 40 leaves 1160.
     */
    private class GetstureListener extends GestureDetector.SimpleOnGestureListener
	{
    	//길게 눌렀을때.
    	@Override
    	public void onLongPress(MotionEvent e) {
    		// Long-press is recorded so that the ACTION_UP of a double tap does not send its extra
    		// clicks.
    		m_isLongPress = true;
    		super.onLongPress(e);
    	}

    	//손가락으로 모니터를 누르기 전후로만 발생.
    	@Override
    	public boolean onSingleTapConfirmed(MotionEvent e) {
			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
			
			x = x - get_emptySpaceLeft();
			y = y - get_emptySpaceTop();
			
    		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
    		
    		// A negative result means the touch landed in a margin outside the mirrored screen,
    		// and nothing is sent. Nothing is sent either when the cursor was moved during this
    		// gesture. The cast to short keeps only the low 16 bits, so coordinates must stay
    		// within -32768 to 32767.
    		if(x >= 0 && y >= 0 && !m_isCursorPointMove){
				// A press (1) and then a release (0) are queued in that order. If put() is
				// interrupted, the rest of the pair is not queued and only a log entry is written.
				try {
                    //마우스 키 누름
    				m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1, 0, (short)x, (short)y));
                    //마우스 키 땜
                    m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0, 0, (short)x, (short)y));
                    
                    Util_FileLog.write(0, getClass().getName(), "BtnUp x : "+x+" y : "+y);
				} 
				catch (InterruptedException e1) {
					Util_DebugLog.d(getClass().getName(), "error : [onSingleTapConfirmed]Interrupted Exception.");
					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onSingleTapConfirmed]Interrupted Exception : "+e1);			
				}
			}
    		return super.onSingleTapConfirmed(e);
    	}

		public boolean onSingleTapUp(MotionEvent e){	
			return super.onSingleTapUp(e);
		}
		
		public void onShowPress(MotionEvent e){
			super.onShowPress(e);
		}
		
		public boolean onDown(MotionEvent e){
			// Both flags are reset at the start of every gesture, so they describe only the
			// current touch.
			m_isCursorPointMove = false;
			m_isLongPress = false;
			
			// The last touch point is tracked only in drag mode or while the drag button is
			// disabled.
			if (m_bIsDrag || !m_btn_DragMove.isClickable()) {
				float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
				float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
				
				x = x - get_emptySpaceLeft();
				y = y - get_emptySpaceTop();
				
				if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }

				if(x >= 0 && y >= 0){
					m_LastTouchPoint_X = x;
					m_LastTouchPoint_Y = y;
				}
			}
			
			return super.onDown(e);
		}
		
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY){
			return super.onFling(e1, e2, velocityX, velocityY);
		}
		
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return super.onDoubleTap(e);
		}
		
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			
			// On the second ACTION_DOWN, a press is queued and the point is remembered as the drag
			// origin.
			if(e.getAction() == MotionEvent.ACTION_DOWN){
    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			
    			x = x - get_emptySpaceLeft();
    			y = y - get_emptySpaceTop();
    			
        		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
    			
        		if(x >= 0 && y >= 0){
        			m_LastTouchPoint_X = x;
                    m_LastTouchPoint_Y = y;
                    
                    try {
    					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
    				} catch (InterruptedException e1) {
    					Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
    					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
    				}
        		}
    		}
			else if(e.getAction() == MotionEvent.ACTION_UP){
				// When the double tap was neither a long press nor a cursor move, two full press
				// and release clicks follow the press that ACTION_DOWN already queued.
				if(!m_isLongPress){	
	    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
	    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
	    			
	    			x = x - get_emptySpaceLeft();
	    			y = y - get_emptySpaceTop();
	    			
            		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
					
					if(x >= 0 && y >= 0){
						if(!m_isCursorPointMove){
							m_LastTouchPoint_X = x;
							m_LastTouchPoint_Y = y;
				        	try {
								m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
			        			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
			        			
								m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(1,0,(short)x, (short)y));
			        			m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
							} catch (InterruptedException e1) {
								Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
								Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
							}
						}
						
	    			}
				}
				
    			// On ACTION_UP a release is always queued when the point is inside the screen,
    			// even after a long press. This matches the press that was queued on ACTION_DOWN.
    			float x =  e.getX() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			float y =  e.getY() / ( get_scaleFactorPinch() * get_scaleFactor() );
    			
    			x = x - get_emptySpaceLeft();
    			y = y - get_emptySpaceTop();
    			
        		if(!isLargeScreen()) { y += get_movePointY()/ ( get_scaleFactorPinch() * get_scaleFactor() ); }
        		
    			if(x >= 0 && y >= 0){
                	try {
    					m_Service_TCP.m_BQ_HID.put(m_LonganPacket.makeData_AP_MOUSE_INPUT(0,0,(short)x, (short)y));
    				} catch (InterruptedException e1) {
    					Util_DebugLog.d(getClass().getName(), "error : [onDoubleTapEvent]Interrupted Exception.");
    					Util_FileLog.write("[ERROR]["+getClass().getName()+"][onDoubleTapEvent]Interrupted Exception : "+e1);
    				}
    			}
			}
			return super.onDoubleTapEvent(e);
		}
	}
}
