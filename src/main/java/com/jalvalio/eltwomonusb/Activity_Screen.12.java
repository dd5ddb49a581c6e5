package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Activity_Screen extends Activity
{
	LinearLayout m_linearLayout_UserTip_Btn = null;
	LinearLayout m_linearLayout_UserTip_Indicator = null;
	ImageView m_imgView_UserTip_Btn_Padding_Left = null;
	ImageView m_imgView_UserTip_Btn_Padding_Right = null;
	ImageView m_imgView_UserTip_Indicator_Padding_Left = null;
	ImageView m_imgView_UserTip_Indicator_Padding_Right = null;
	ImageView m_imgView_UserTip_Indicator1 = null;
	ImageView m_imgView_UserTip_Indicator2 = null;
	ImageView m_imgView_UserTip_Indicator3 = null;
	ImageView m_imgView_UserTip_Indicator4 = null;
	ImageView m_imgView_UserTip_Indicator5 = null;
	ImageView m_imgView_UserTip_Indicator6 = null;
	ImageView m_imgView_UserTip_Indicator7 = null;
	ImageView m_imgView_UserTip_Indicator8 = null;
	ImageView m_imgView_UserTip_Indicator9 = null;
	ImageView m_imgView_UserTip_Indicator10 = null;
	Button m_btn_UserTip_Left = null;
	Button m_btn_UserTip_Right = null;
	Context m_Context = this;
	View_GLSurfaceView m_GLSurfaceView = null;
	DecodingThreadVideo m_DecodingThreadVideo = null;
	View_SurfaceView_Screen m_DrawScreen_Surface = null;
	UpdateCursor m_CursorThread = null;
	CountDownTimer m_CountDown_Disconnected = null;

	Network_Service_TCP m_Service_TCP;

	/**
	 * Sizes the user-tip bottom bar. It first applies base weights for the current orientation,
	 * then recomputes every child weight from the screen's aspect ratio. Only the two weightSum
	 * values from the first pass survive, because the second pass replaces the layout params on
	 * every view.
	 */
	private void setRatio_UserTip_BottomBar() {

		LinearLayout.LayoutParams paramsBtnPadding;
		LinearLayout.LayoutParams paramsBtn;
		LinearLayout.LayoutParams paramsIndicatiorPadding;
		LinearLayout.LayoutParams paramIndicator;

		float BASE_RATIO_WIDTH;
		float BASE_RATIO_HEIGHT;
		float BASE_PADDING_WIDTH;
		float BASE_BTN_WIDTH;
		float BASE_INDICATOR_PADDING_WIDTH;
		float BASE_INDICATOR;

		float ratio_width;
		float ratio_height;

		float ratio_scale_Width;
		float ratio_scale_Height;

		// First pass: unscaled base weights, chosen per orientation. All of these params are
		// overwritten below.
		if(!isLandscape()) {
			// 배경이 세로 사용일 경우(Portrait)
			BASE_RATIO_WIDTH = 9f;
			BASE_RATIO_HEIGHT = 16f;

			BASE_PADDING_WIDTH = 20f;			// 버튼간 패딩
			BASE_BTN_WIDTH = 50f;				// 버튼이미지 너비 : PADDING_WIDTH + BTN_WIDTH = BTN_PARENT_LEFT_WIDTH
			BASE_INDICATOR_PADDING_WIDTH = 145f;	// Indicator간 패딩 + IDICATOR_BASE_WIDTH = INDICATOR_PARENT_LEFT_WIDTH
			BASE_INDICATOR = 31f; 				// indicator 크기 : 10개의 합

			m_linearLayout_UserTip_Btn.setWeightSum(720);
			m_linearLayout_UserTip_Indicator.setWeightSum(590); //==> 10장의 Indicator 가 잇을 경우의 크기를 기본으로,

			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);


			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR_PADDING_WIDTH);
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);
		}
		else
		{
			// 배경이 가로 사용일 경우(Landscape)
			BASE_RATIO_WIDTH = 16f;
			BASE_RATIO_HEIGHT = 9f;

			BASE_PADDING_WIDTH = 20f; 			// 버튼간 패딩
			BASE_BTN_WIDTH = 45f; 				// 버튼이미지 너비 : PADDING_WIDTH + BTN_WIDTH = BTN_PARENT_LEFT_WIDTH
			BASE_INDICATOR_PADDING_WIDTH = 420f; // Indicator간 패딩 + IDICATOR_BASE_WIDTH = INDICATOR_PARENT_LEFT_WIDTH
			BASE_INDICATOR = 31f; 				// indicator 크기 : 10개의 합

			m_linearLayout_UserTip_Btn.setWeightSum(1280);
			// 1150 equals 2 paddings of 420 plus 10 indicators of 31, so the landscape base
			// weights fill the indicator bar exactly.
			m_linearLayout_UserTip_Indicator.setWeightSum(1150);

			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR_PADDING_WIDTH);
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);

			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
		}

		// BOTTOMBAR_RATIO_HEIGHT,BOTTOMBAR_RATIO_WIDTH 를 늘리면 요소들의 크기는 커진다(= BASE를 줄이는 효과)
		float BOTTOMBAR_RATIO_HEIGHT = 1f; // 전체 요소들의 비율과는 관계 없고, 기준 layout_FooterBar의 사이즈에 영향 없음
		float BOTTOMBAR_RATIO_WIDTH =  1f; // 전체 요소들의 비율과는 관계 없고, 기준 layout_FooterBar의 사이즈에 영향 없음

		// BOTTOMBAR_RATIO_HEIGHT,BOTTOMBAR_RATIO_WIDTH 의 수치를 동일하게 해야 기준bar인 layout_FooterBar의 비율이 변하지 않는다.
		ratio_height = (float)getScreenHeight() * BOTTOMBAR_RATIO_WIDTH * BASE_RATIO_WIDTH / (float)getScreenWidth() / BOTTOMBAR_RATIO_HEIGHT;
		ratio_scale_Height = ratio_height / BASE_RATIO_HEIGHT;
		ratio_width = (float)getScreenWidth() * BOTTOMBAR_RATIO_HEIGHT * BASE_RATIO_HEIGHT / (float)getScreenHeight() / BOTTOMBAR_RATIO_WIDTH;
		ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

		if(!isLandscape()) {
			// 배경이 세로 사용일 경우(Portrait)
			// 왼쪽 패딩은 (세로가 긴)height 를 기준으로 사이즈 산정

			// 패딩 버튼 설정
			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			// Portrait scales by height alone, so on taller screens every element grows.
			// buttonWeight collects the extra weight each scaled element gains over its base. It
			// is taken back out of the indicator paddings below.
			paramsBtnPadding.weight *= ratio_scale_Height;		// 세로 기준
			float buttonWeight = (paramsBtnPadding.weight - BASE_PADDING_WIDTH) * 2;
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			// 버튼이미지 설정
			BASE_BTN_WIDTH = 51.0f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					BASE_BTN_WIDTH = 45.0f;
				}
			}
			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			paramsBtn.weight *= ratio_scale_Height;				// 세로기준
			// The difference is taken against the reassigned base (51 or 45), not the first-pass
			// value of 50. In the 1080x2400 example: 51 becomes 63.75, adding 25.5 to buttonWeight
			// (now 35.5).
			buttonWeight = buttonWeight + (paramsBtn.weight - BASE_BTN_WIDTH)*2;
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			// 인디케이터 설정
			BASE_INDICATOR = 35f; // indicator 크기 : 10개의 합
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					BASE_INDICATOR = 31.0f;
				}
			}
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			paramIndicator.weight *= ratio_scale_Height;	//  세로 기준
			// Each of the ten indicators counts here, including hidden ones. In the example: 35
			// becomes 43.75, adding 87.5, so buttonWeight is 123.
			buttonWeight = buttonWeight + (paramIndicator.weight - BASE_INDICATOR)*10;

			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			// This count must match the (10-4) used in the padding formulas below. Changing one
			// without the other shifts the indicators off centre.
			setVisible_UserTip_Indicator(4);

			// Indicator간 패딩간격 설정
			float indicatorWeight = 110f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					indicatorWeight = 140.0f;
				}
			}
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight );
			// Each side gives back half of buttonWeight, so both paddings together absorb the
			// whole growth.
			paramsIndicatiorPadding.weight -= (buttonWeight/2);
			// GONE indicators take no space in a LinearLayout. Half of the weight of the six
			// hidden ones is added to each side to keep the visible four centred. In the example,
			// the left padding is 110 - 61.5 + 43.75*6/2 = 179.75, and the right is 180 - 61.5 +
			// 131.25 = 249.75.
			paramsIndicatiorPadding.weight += (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 왼쪽을 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);

			indicatorWeight = 180f;
			if(ratio_scale_Height >= 1.0f) {
				if(ratio_scale_Width == 1.0f) {
					indicatorWeight = 140.0f;
				}
			}
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight);
			paramsIndicatiorPadding.weight -= (buttonWeight/2);
			paramsIndicatiorPadding.weight += (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 오른쪽을 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
		}
		else {
			// 배경이 가로 사용일 경우(Landscape)

			// 패딩 버튼 설정
			paramsBtnPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_PADDING_WIDTH);
			// Because the two scales are reciprocals, the smaller one is never above 1. Landscape
			// elements therefore only stay the same or shrink, never grow.
			paramsBtnPadding.weight = paramsBtnPadding.weight * Math.min(ratio_scale_Height, ratio_scale_Width);							// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			float buttonWeight = (paramsBtnPadding.weight - BASE_PADDING_WIDTH) * 2;
			m_imgView_UserTip_Btn_Padding_Left.setLayoutParams(paramsBtnPadding);
			m_imgView_UserTip_Btn_Padding_Right.setLayoutParams(paramsBtnPadding);

			// 버튼이미지 설정
			BASE_BTN_WIDTH = 45;
			paramsBtn = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_BTN_WIDTH);
			paramsBtn.weight = paramsBtn.weight * Math.min(ratio_scale_Height, ratio_scale_Width);								// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			buttonWeight = buttonWeight + (paramsBtn.weight - BASE_BTN_WIDTH)*2;
			m_btn_UserTip_Left.setLayoutParams(paramsBtn);
			m_btn_UserTip_Right.setLayoutParams(paramsBtn);

			// 인디케이터 설정
			BASE_INDICATOR = 31f; // indicator 크기 : 10개의 합
			paramIndicator = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, BASE_INDICATOR);
			paramIndicator.weight = paramIndicator.weight * Math.min(ratio_scale_Height, ratio_scale_Width);						// 세로, 가로 중 작은 쪽 기준 ==> 화면을 벗어나 보이지 않도록
			// Landscape 2400x1080 example: the scale is min(0.8, 1.25) = 0.8, giving padding 16,
			// button 36 and indicator 24.8. buttonWeight is then -8 - 18 - 62 = -88, a negative
			// value that widens the indicator paddings.
			buttonWeight = buttonWeight + (paramIndicator.weight - BASE_INDICATOR)*10;

			m_imgView_UserTip_Indicator1.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator2.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator3.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator4.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator5.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator6.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator7.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator8.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator9.setLayoutParams(paramIndicator);
			m_imgView_UserTip_Indicator10.setLayoutParams(paramIndicator);
			setVisible_UserTip_Indicator(4);

			// Indicator간 패딩간격 설정
			float indicatorWeight = 420f;
			paramsIndicatiorPadding = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, indicatorWeight );
			// Unlike portrait, one value serves both sides, so the bar stays symmetric. In the
			// example: 420 + 44 + 24.8*6/2 = 538.4.
			paramsIndicatiorPadding.weight = paramsIndicatiorPadding.weight - (buttonWeight/2);						// 가로폭 기준
			paramsIndicatiorPadding.weight = paramsIndicatiorPadding.weight + (paramIndicator.weight * (10-4))/2; // 보여줄 인디케이터 수에 따라, 보여주지 않는 인디케이터 량만큼 나눠줌(중앙으로 모이기 위해)
			m_imgView_UserTip_Indicator_Padding_Left.setLayoutParams(paramsIndicatiorPadding);
			m_imgView_UserTip_Indicator_Padding_Right.setLayoutParams(paramsIndicatiorPadding);
		}
	}

	/**
	 * Shows the first indicatorCnt indicators and sets the rest to GONE, not INVISIBLE, so hidden
	 * ones give up their weight. The padding math above depends on this.
	 */
	private void setVisible_UserTip_Indicator(int indicatorCnt) {
		switch(indicatorCnt){
			case 1:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}
			break;
			case 2:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}
			break;
			case 3:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 4:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 5:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 6:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 7:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 8:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 9:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
			}break;
			case 10:{
				m_imgView_UserTip_Indicator1.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator2.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator3.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator4.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator5.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator6.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator7.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator8.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator9.setVisibility(View.VISIBLE);
				m_imgView_UserTip_Indicator10.setVisibility(View.VISIBLE);
			}break;
			// Any count outside 1..10, including 0 and negatives, hides all ten.
			default:
				m_imgView_UserTip_Indicator1.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator2.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator3.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator4.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator5.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator6.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator7.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator8.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator9.setVisibility(View.GONE);
				m_imgView_UserTip_Indicator10.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Reads the density from the window's default display at call time.
	 */
	public int getDpi() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics (outMetrics);
		return  outMetrics.densityDpi;
	}

	/**
	 * Gives a 3 second grace period before the screen closes. Calling this again cancels the
	 * running timer and restarts the full 3 seconds, so only one timer is ever pending.
	 */
	private void startCountDown_Disconnected() {

		if(m_CountDown_Disconnected != null)
		{
			m_CountDown_Disconnected.cancel();
		}

		// Total of 3000 ms with 1000 ms ticks. Ticks are ignored; only onFinish acts.
		m_CountDown_Disconnected = new CountDownTimer(1000 * 3, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				// The result code is set before finish() so the calling activity receives it.
				setResult(1304);
				finish();
			}
		}.start();
	}

	/**
	 * Only interrupts the threads; the references stay set. startAllThread replaces them with new
	 * instances.
	 */
	private void stopAllThread() {

		if(m_DrawScreen_Surface!=null && m_DrawScreen_Surface.m_DrawThread != null)
		{
			if(m_DrawScreen_Surface.m_DrawThread.isAlive())
				m_DrawScreen_Surface.m_DrawThread.interrupt();
		}
		if(m_DecodingThreadVideo!=null)
		{
			if(m_DecodingThreadVideo.isAlive())
				m_DecodingThreadVideo.interrupt();
		}
		if(m_CursorThread!=null)
		{
			// No isAlive check here. Interrupting a thread that has not started or has already
			// ended has no effect in Java.
			m_CursorThread.interrupt();
		}
		stopSurfaceView();
	}

	/**
	 * A large screen drives video through the surface view's own thread. Otherwise a
	 * DecodingThreadVideo feeds the GL surface. The cursor thread starts in both cases.
	 */
	private void startAllThread() {

		Util_DebugLog.d(getClass().getName(),"[startScreenThread] start.");

		if(isLargeScreen())
		{
			Util_DebugLog.d(getClass().getName(),"[startScreenThread] isLargeScreen() == true.");
			if(m_DrawScreen_Surface!=null)
				m_DrawScreen_Surface.startVideoThread();
		}
		else
		{
			Util_DebugLog.d(getClass().getName(),"[startScreenThread] isLargeScreen() == false.");
			// If the decoding thread is still running, stop it before starting a new one.
			if (m_DecodingThreadVideo != null && m_DecodingThreadVideo.isAlive()) {
				Util_DebugLog.d(getClass().getName(),"[startScreenThread] thread is alive.");
				m_DecodingThreadVideo.stopThread();
				m_DecodingThreadVideo = new DecodingThreadVideo(m_Context, m_Service_TCP, m_GLSurfaceView);
				m_DecodingThreadVideo.start();
			} else {
				Util_DebugLog.d(getClass().getName(),"[startScreenThread] thread is dead.");
				m_DecodingThreadVideo = new DecodingThreadVideo(m_Context, m_Service_TCP, m_GLSurfaceView);
				m_DecodingThreadVideo.start();
			}
		}
		// The previous cursor thread is replaced here without an interrupt. Stopping it is left to
		// stopAllThread.
		m_CursorThread = new UpdateCursor();
		m_CursorThread.start();
	}
}
