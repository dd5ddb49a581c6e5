package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Activity_Screen extends Activity {
	float m_fUserTipScaleValue = 0.0F;
	ViewPager m_ViewPager_UserTip;

	LinearLayout m_linearLayout_UserTip_Bar_Up, m_linearLayout_UserTip_Bar_Down;
	ImageView m_imgView_UserTip_Bar_Up, m_imgView_UserTip_Bar_Down;
	ImageView m_imgView_UserTip_Bar_Up_Padding, m_imgView_UserTip_Bar_Down_Padding;
	
	LinearLayout m_linearLayout_UserTip_Btn, m_linearLayout_UserTip_Indicator;
	LinearLayout m_linearLayout_UserTip_Vertical;
	Button m_btn_UserTip_Left, m_btn_UserTip_Right;
	ImageView m_imgView_UserTip_Padding_Bottom, m_imgView_UserTip_Btn_Padding_Left;   // bottom_btn_area
	ImageView m_imgView_UserTip_Indicator1, m_imgView_UserTip_Indicator2    // indicator
			, m_imgView_UserTip_Indicator3, m_imgView_UserTip_Indicator4, m_imgView_UserTip_Indicator5
			, m_imgView_UserTip_Indicator6, m_imgView_UserTip_Indicator7, m_imgView_UserTip_Indicator8
			, m_imgView_UserTip_Indicator9, m_imgView_UserTip_Indicator10;
	ELPagerAdapter_UserTip m_PagerAdapter_UserTip;

	boolean m_bShow_UserTip = false;
	boolean m_bUserTip_Scrolling = false;
	int m_iUserTipIndex = 0;

	// ///////////////////////////////////////////////////////////////////////////
	// UserTip functions

	private void showMenu_UserTip(boolean show, int iStartingPage) {
		if(show) {
			m_bShow_UserTip = true;   // UserTip state.
			
			// Must run before setCurrentItem, because the adapter and listeners are attached here.
			// This runs on every show, so the layout is recomputed for the current orientation
			// each time.
			setViewPager_UserTip();
			//set current_index
			if(iStartingPage >= 0){
				m_ViewPager_UserTip.setCurrentItem(iStartingPage);
			}
			else{
				Log.e(getClass().getName(), "[showMenu_UserTip] what the f. arg index : " + iStartingPage);
				m_ViewPager_UserTip.setCurrentItem(1);
			}
			
			m_linearLayout_UserTip_Vertical.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Vertical.bringToFront();
			
			// The bars are brought to front after the vertical layout, so they end up drawn above
			// it.
			m_linearLayout_UserTip_Bar_Up.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Bar_Up.bringToFront();
			
			m_linearLayout_UserTip_Bar_Down.setVisibility(View.VISIBLE);
			m_linearLayout_UserTip_Bar_Down.bringToFront();

		} else {
			m_bShow_UserTip = false;
			m_linearLayout_UserTip_Vertical.setVisibility(View.GONE);
			m_linearLayout_UserTip_Bar_Down.setVisibility(View.GONE);
			m_linearLayout_UserTip_Bar_Up.setVisibility(View.GONE);
		}
	}
	

	private void setViewPager_UserTip(){		//set pagerAdapter bound to viewPager
		setRatio_UserTip();
		
		m_ViewPager_UserTip.setAdapter(m_PagerAdapter_UserTip);
		// usertip move by multi-touch
		m_ViewPager_UserTip.setOnTouchListener(new View.OnTouchListener(){
		@Override
		public boolean onTouch(View v, MotionEvent event){
			// The easter-egg listener sees every event, whatever the three-finger detector
			// decides.
			easterEggTouchListener_IncoherentFingerTap.onTouchEvent(event);
			if(multiTouchListener_ThreeFingerTap.onTouchEvent(event)){
				// Returning false leaves the event to the ViewPager's default handling rather than
				// consuming it here.
				return false;
			}
			return m_ViewPager_UserTip.onTouchEvent(event);
		}
		});
		
		// Keeps up to three pages built on each side of the current one. With the side buttons
		// treating page 3 as the last, all four tips stay alive.
		m_ViewPager_UserTip.setOffscreenPageLimit(3);
		m_ViewPager_UserTip.setPageTransformer(false, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				Log.d(getClass().getName(), "[setPageTransformer] arg position : " + position);
				// Set on every transform call during a drag or settle. It is cleared at the next
				// scroll-state change, so it is only true between those callbacks.
				m_bUserTip_Scrolling = true;

			}
		});
		
		m_ViewPager_UserTip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				Log.d(getClass().getName(), "[onPageSelected] page : " + page);
				m_iUserTipIndex = page;
				update_UserTip_Indicator(page);
				update_UserTip_SideButton(page);
				Log.d(getClass().getName(), "[onPageSelected] page : " + page);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.d(getClass().getName(), "[onPageScrolled] arg0 : " + position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				m_bUserTip_Scrolling = false;
				Log.d(getClass().getName(), "[onPageScrollStateChanged] arg0 : " + state);
			}
			
		});
		
	}
	
	/**
	 * Handles pages 0 to 9 only; any other index changes no dot. Each case marks its own dot
	 * selected and resets just the two neighbouring dots.
	 */
	private void update_UserTip_Indicator(int currentPage){
		switch(currentPage + 1){
			case 1 :
				m_imgView_UserTip_Indicator1.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 2 :
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator1.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 3 :
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator2.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 4 :
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator3.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 5 :
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator4.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 6 :
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator5.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 7 :
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator6.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 8 :
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator7.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 9 :
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator8.setBackgroundResource(R.drawable.indicator_nor);
				m_imgView_UserTip_Indicator10.setBackgroundResource(R.drawable.indicator_nor);
				break;
			case 10 :
				m_imgView_UserTip_Indicator10.setBackgroundResource(R.drawable.indicator_sel);
				m_imgView_UserTip_Indicator9.setBackgroundResource(R.drawable.indicator_nor);
				break;
		}
	}
	
	/**
	 * The left button and its padding are hidden on page 0. The right button is hidden only on
	 * page 3.
	 */
	private void update_UserTip_SideButton(int currentPage){
		if( currentPage == 0 ){   // first tip.
			m_btn_UserTip_Left.setVisibility(View.INVISIBLE);
			m_imgView_UserTip_Btn_Padding_Left.setVisibility(View.INVISIBLE);
		} else {
			m_btn_UserTip_Left.setVisibility(View.VISIBLE);
			m_imgView_UserTip_Btn_Padding_Left.setVisibility(View.VISIBLE);
		}
		if( currentPage == 3 ) {	// finish tip.
			m_btn_UserTip_Right.setVisibility(View.INVISIBLE);
		} else {
			m_btn_UserTip_Right.setBackgroundResource(R.drawable.btn_usertip_right);
			m_btn_UserTip_Right.setVisibility(View.VISIBLE);
		}
	}
	
	private void setRatio_UserTip(){
		setRatio_UserTip_ViewPager();		//change viewPager size.
		setRatio_UserTip_BottomBar();	//change bottom menu bar size.
	}
	/**
	 * The first block sets base weights against a 1280 (portrait) or 720 (landscape) weight sum.
	 * The second block then replaces the same views' params with values scaled to the real screen
	 * ratio.
	 */
	private void setRatio_UserTip_ViewPager(){
		float BASE_RATIO_WIDTH;
		float BASE_RATIO_HEIGHT;
		
		if (false == isLandscape()) {
			m_linearLayout_UserTip_Vertical.setWeightSum(1280);
			
			//set ratio height viewRatio viewPager
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1204);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			//indicator
			LinearLayout.LayoutParams params_linear_param03_1 = new LinearLayout.LayoutParams(
					0, 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					590);
			m_linearLayout_UserTip_Indicator.setLayoutParams(params_linear_param03_1);
			
			LinearLayout.LayoutParams params_linear_param04 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param04);
			
			// Bar (77) plus padding (1203) fills the 1280 sum exactly, and in landscape 77 + 643 =
			// 720.
			m_linearLayout_UserTip_Bar_Up.setWeightSum(1280);
			m_linearLayout_UserTip_Bar_Down.setWeightSum(1280);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param05);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param05);
			
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1203);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param06);
			
			BASE_RATIO_WIDTH = 9.0f;
			BASE_RATIO_HEIGHT = 16.0f;
		} else {
			m_linearLayout_UserTip_Vertical.setWeightSum(720);
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					633);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			//indicator
			LinearLayout.LayoutParams params_linear_param03_1 = new LinearLayout.LayoutParams(
					0, 
					LinearLayout.LayoutParams.MATCH_PARENT, 
					1150);
			m_linearLayout_UserTip_Indicator.setLayoutParams(params_linear_param03_1);
			
			LinearLayout.LayoutParams params_linear_param04 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param04);
			
			m_linearLayout_UserTip_Bar_Up.setWeightSum(720);
			m_linearLayout_UserTip_Bar_Down.setWeightSum(720);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param05);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param05);
			
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					643);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param06);
			
			BASE_RATIO_WIDTH = 16.0f;
			BASE_RATIO_HEIGHT = 9.0f;
		}		//thiết lập ratio height btn, indicator + padding weight xuống dưới
		
		// The two factors are reciprocals, so their product is 1, max() is at least 1 and min() at
		// most 1. For example, on a 1080x2160 portrait screen, scaleHeight = (2160*9/1080)/16 =
		// 1.125 and scaleWidth = (1080*16/2160)/9 ≈ 0.889. On 1080x1920 both are exactly 1.0.
		float scaleHeight = (getScreenHeight() * BASE_RATIO_WIDTH / getScreenWidth()) / BASE_RATIO_HEIGHT;
		float scaleWidth = (getScreenWidth() * BASE_RATIO_HEIGHT / getScreenHeight()) / BASE_RATIO_WIDTH;
		float fBuf = 0.0F;
		
		if (false == isLandscape()) {	//port
			float f1stValue = 1190.0f;
			// The exact float comparison holds only when the screen ratio computes to exactly
			// 9:16. Then the pager gets 1206 instead of 1190.
			if(scaleWidth == 1.0f && scaleHeight == 1.0f){
				f1stValue = 1206.0f;
			}
			else{
				f1stValue = 1190.0f;
			}
			//view
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					f1stValue);
			// The params keep the weight they were built with, so this is 0.
			fBuf = params_linear_param01.weight - f1stValue;
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			//btn
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			params_linear_param03.weight *= scaleWidth;
			fBuf += (params_linear_param03.weight - 45.0f) * 2;
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			params_linear_param05.weight *= scaleWidth;
			fBuf += (params_linear_param05.weight - 14.0f);	//bottom
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param05);
			//top bar
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			// The bars grow by the larger factor. On 1080x2160 that gives 77 * 1.125 = 86.625, so
			// fBuf becomes 9.625.
			params_linear_param06.weight *= Math.max(scaleHeight, scaleWidth);	//하이트와 너비중 큰값으로 적용.
			fBuf = params_linear_param06.weight - 77.0f;	//top
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param06);
			//padding
			LinearLayout.LayoutParams params_linear_param07 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					1203);
			// Shrinking the padding by the bar growth keeps bar plus padding at 1280. For example,
			// 86.625 + (1203 - 9.625) = 1280, so the bars still fill their layouts.
			params_linear_param07.weight = 1203.0f - fBuf;
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param07);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param07);
			//update
			m_fUserTipScaleValue = fBuf;
		}
		else{	//landscape
			//view
			LinearLayout.LayoutParams params_linear_param01 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					640.0f);
			m_ViewPager_UserTip.setLayoutParams(params_linear_param01);
			//btn
			LinearLayout.LayoutParams params_linear_param03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					45);
			// In landscape the button row and bottom padding shrink by the smaller factor, which
			// is never above 1.
			params_linear_param03.weight *= Math.min(scaleHeight, scaleWidth);
			fBuf += (params_linear_param03.weight - 45.0f) * 2;
			m_linearLayout_UserTip_Btn.setLayoutParams(params_linear_param03);
			
			LinearLayout.LayoutParams params_linear_param05 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					14);
			params_linear_param05.weight *= Math.min(scaleHeight, scaleWidth);
			fBuf += (params_linear_param05.weight - 14.0f);
			m_imgView_UserTip_Padding_Bottom.setLayoutParams(params_linear_param05);
			//top bar
			LinearLayout.LayoutParams params_linear_param06 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					77);
			params_linear_param06.weight *= Math.max(scaleHeight, scaleWidth);	//하이트와 너비중 큰값으로 적용.
			fBuf = params_linear_param06.weight - 77.0f;	//top
			m_imgView_UserTip_Bar_Up.setLayoutParams(params_linear_param06);
			m_imgView_UserTip_Bar_Down.setLayoutParams(params_linear_param06);
			//padding
			LinearLayout.LayoutParams params_linear_param07 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					0, 
					643);
			// As in portrait, 77 * s + (643 - (77 * s - 77)) = 720 for any factor s.
			params_linear_param07.weight = 643.0f - fBuf;
			m_imgView_UserTip_Bar_Up_Padding.setLayoutParams(params_linear_param07);
			m_imgView_UserTip_Bar_Down_Padding.setLayoutParams(params_linear_param07);

			//update
			m_fUserTipScaleValue = fBuf;
		}
	}
}
