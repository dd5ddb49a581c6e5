package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 *
 * Activity_Screen.java</br>
 * PC화면 모니터
 *
 */
public class Activity_Screen extends Activity{

    Context m_Context = this;
	Data_Preference m_DataPrefs;


	Button m_btn_DragMove;
	boolean m_bIsDrag;

	int m_ScreenIndex = 0;
	int m_preScreenIndex = 0;

	ImageView m_CursorView;
	Bitmap m_bmpCursor_arrow;
	Bitmap m_bmpCursor_beam;
	Bitmap m_bmpCursor_cross;
	Bitmap m_bmpCursor_ew;
	Bitmap m_bmpCursor_helpsel;
	Bitmap m_bmpCursor_link;
	Bitmap m_bmpCursor_move;
	Bitmap m_bmpCursor_nesw;
	Bitmap m_bmpCursor_ns;
	Bitmap m_bmpCursor_nwse;
	Bitmap m_bmpCursor_unavail;
	Bitmap m_bmpCursor_uparrow;

	//ErrorPopup : Disconnected
	Button m_btn_ErrorPopup;
	boolean m_bisShowing_ErrorPopup = false;

	//에러팝업
	LinearLayout m_linearLayout_ErrorPopup_vertical;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds it. Activity fields are
	 * initialised on the main thread, so this UI work runs there even when a worker thread posts
	 * the message.
	 */
	private Handler handler_SocketDisconnected = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			showPopup_Disconnected(true);
		}
	};

	private Handler handler_USBDisconnected = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			finishScreenActivity();
		}
	};


	//Mirror menu
	LinearLayout m_linearLayout_MirrorMenu_Vertical;
	ViewPager m_ViewPager;

	boolean m_bShow_MirrorMenu = false;
	boolean m_bMirrorMenu_Scrolling = false;

	Button m_btn_MirrorMenu_Left;
	Button m_btn_MirrorMenu_Right;

	Button m_btn_MirrorMenu_Bottom1;
	Button m_btn_MirrorMenu_Bottom2;
	Button m_btn_MirrorMenu_Bottom3;
	Button m_btn_MirrorMenu_Bottom4;
	Button m_btn_MirrorMenu_Bottom5;
	Button m_btn_MirrorMenu_Bottom6;

	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Background_Vertical;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_nor;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_sel;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_move;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel;
	LinearLayout m_linearLayout_MirrorMenu_SideButton_Vertical;
	LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical;


	ViewPager m_ViewPager_UserTip;
	boolean m_bShow_UserTip = false;

	Button m_btn_UserTip_Left;
	Button m_btn_UserTip_Right;

	//UserTip 좌우 버튼 터치 영역 Padding
	ImageView m_imgView_UserTip_Btn_Padding_Left;
	ImageView m_imgView_UserTip_Btn_Padding_Right;



	private void updateMirrorMenuSideButton(int selected) {
		// The left arrow hides on the first page and the right arrow on the last. With one monitor
		// both are hidden.
		if(selected == 0) {
			m_btn_MirrorMenu_Left.setVisibility(View.INVISIBLE);
			m_btn_MirrorMenu_Left.setClickable(false);
		}else {
			m_btn_MirrorMenu_Left.setVisibility(View.VISIBLE);
			m_btn_MirrorMenu_Left.setClickable(true);
		}

		if(selected == (Req_PC_SETINFO_Structure.monitorCount-1)) {
			m_btn_MirrorMenu_Right.setVisibility(View.INVISIBLE);
			m_btn_MirrorMenu_Right.setClickable(false);
		}else {
			m_btn_MirrorMenu_Right.setVisibility(View.VISIBLE);
			m_btn_MirrorMenu_Right.setClickable(true);
		}

	}

	private void resizeDragMoveButton() {
		float tmpValue = 0.0f;
		float deviceWidth = 0.0f;

		// Width is used in landscape and height otherwise, so the same device edge drives the
		// scale and the button keeps its size across a rotation.
		if(isLandscape() == true){
			tmpValue = this.getScreenWidth();
		}else{
			tmpValue = this.getScreenHeight();
		}
		deviceWidth = tmpValue;

		// Sizes are scaled from a 1920-pixel reference edge and truncated by the int cast. For an
		// edge of 1080: width 378*1080/1920 = 212.6 → 212, height 72*1080/1920 = 40.5 → 40, right
		// margin 27, bottom margin 16.
		int resizeWidth = (int) (378.0f * deviceWidth / 1920.0f );
		int resizeHeight = (int) (72.0f * deviceWidth / 1920.0f );
		int resizeMarginRight = (int) (49.0f * deviceWidth / 1920.0f);
		int resizeMarginBottom = (int) (30.0f * deviceWidth / 1920.0f);

		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeWidth : " + resizeWidth);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeHeight : " + resizeHeight);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeMarginRight : " + resizeMarginRight);
		Util_DebugLog.d(this.getClass().getName(), "[resizeDragMoveButton] resizeMarginBottom : " + resizeMarginBottom);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) m_btn_DragMove.getLayoutParams();

		params.width = resizeWidth;
		params.height = resizeHeight;
		params.rightMargin = resizeMarginRight;
		params.bottomMargin = resizeMarginBottom;

		m_btn_DragMove.setLayoutParams(params);

	}

	private void getPreference() {
		m_bIsDrag = m_DataPrefs.getIsDrag();
		//선택한 Monitor
		m_ScreenIndex = m_preScreenIndex = Req_SET_RESOLUTION_Argument.monitorIndex;
	}

	private void updateDragMoveButton(boolean isDrag) {
		//Drag 상태 이면
		if (isDrag) {
			m_btn_DragMove.setBackgroundResource(R.drawable.btn_screenmoving);
		} else {
			//Drag 해제 상태 이면(화면이동)
			m_btn_DragMove.setBackgroundResource(R.drawable.btn_dragging);
		}
	}

	private void setButtonClickListenter(){

		m_btn_DragMove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new mode is written to preferences right after the toggle, so it is restored
				// by getPreference on the next start.
				m_bIsDrag = !m_bIsDrag;
				updateDragMoveButton(m_bIsDrag);

				m_DataPrefs.saveIsDrag(m_bIsDrag);
			}
		});


		m_btn_MirrorMenu_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					int pagerCurrentPos = m_ViewPager.getCurrentItem();
					Log.d(this.getClass().getName(), "[setOnClickListener:m_btn_left] pagerCurrentPos : "+pagerCurrentPos + " to "+ (pagerCurrentPos-1));
					// ViewPager clamps the item to its page range, so stepping past the first or
					// last page does nothing.
					m_ViewPager.setCurrentItem(pagerCurrentPos-1);
				}
			}
		});

		m_btn_MirrorMenu_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					int pagerCurrentPos = m_ViewPager.getCurrentItem();
					Log.d(this.getClass().getName(), "[setOnClickListener:m_btn_left] pagerCurrentPos : "+pagerCurrentPos + " to "+ (pagerCurrentPos+1));
					m_ViewPager.setCurrentItem(pagerCurrentPos+1);
				}
			}
		});


		// Index 0 needs no count check, since the first page is always the target.
		m_btn_MirrorMenu_Bottom1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					//화면 전환
					m_ViewPager.setCurrentItem(0);
				}
			}
		});

		m_btn_MirrorMenu_Bottom2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					// Each bottom button after the first jumps only if a monitor exists at its
					// index; otherwise the tap only logs the count.
					if(Req_PC_SETINFO_Structure.monitorCount > 1) {
						//화면 전환
						m_ViewPager.setCurrentItem(1);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}

				}
			}
		});

		m_btn_MirrorMenu_Bottom3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 2) {
						//화면 전환
						m_ViewPager.setCurrentItem(2);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 3) {
						//화면 전환
						m_ViewPager.setCurrentItem(3);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 4) {
						//화면 전환
						m_ViewPager.setCurrentItem(4);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});

		m_btn_MirrorMenu_Bottom6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//scroll animation 중일때는 클릭 제한한다
				if(m_bMirrorMenu_Scrolling == false) {
					if(Req_PC_SETINFO_Structure.monitorCount > 5) {
						//화면 전환
						m_ViewPager.setCurrentItem(5);
					}else {
						Log.i(getClass().getName(), "[setOnClickListener]Req_PC_SETINFO_Structure.monitorCount : "+Req_PC_SETINFO_Structure.monitorCount);
					}
				}
			}
		});


		m_btn_UserTip_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				// The left arrow is guarded so a tap on the first tip page does nothing.
				if (curPage > 0){
					m_ViewPager_UserTip.setCurrentItem(curPage - 1);
				}
			}
		});

		m_btn_UserTip_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				// There is no upper bound check here; ViewPager clamps to the last tip page.
				m_ViewPager_UserTip.setCurrentItem(curPage + 1);
			}
		});

		m_imgView_UserTip_Btn_Padding_Left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				if (curPage > 0){
					m_ViewPager_UserTip.setCurrentItem(curPage - 1);
				}
			}
		});

		// The padding view is a larger touch target for the small arrow. It swaps the arrow's
		// pressed and unpressed image itself, because the arrow button never receives this touch.
		m_imgView_UserTip_Btn_Padding_Left.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						m_btn_UserTip_Left.setBackgroundResource(R.drawable.usertip_left_td);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						m_btn_UserTip_Left.setBackgroundResource(R.drawable.usertip_left_tu);
						break;
				}
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires and turns the page.
				return false;
			}
		});

		m_imgView_UserTip_Btn_Padding_Right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPage = m_ViewPager_UserTip.getCurrentItem();
				m_ViewPager_UserTip.setCurrentItem(curPage + 1);
			}
		});

		m_imgView_UserTip_Btn_Padding_Right.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						m_btn_UserTip_Right.setBackgroundResource(R.drawable.usertip_right_td);
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
						m_btn_UserTip_Right.setBackgroundResource(R.drawable.usertip_right_tu);
						break;
				}
				return false;
			}
		});
	}

	/**
	 * All cursor shapes are decoded once up front, so changing the cursor later only swaps a ready
	 * bitmap.
	 */
	private void getBitmapResource(){
		m_CursorView = (ImageView) findViewById(R.id.ScreenView_cursor_imageview);
		m_bmpCursor_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_arrow);
		m_bmpCursor_beam = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_beam);
		m_bmpCursor_cross = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_cross);
		m_bmpCursor_ew = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_ew);
		m_bmpCursor_helpsel = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_helpsel);
		m_bmpCursor_link = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_link);
		m_bmpCursor_move = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_move);
		m_bmpCursor_nesw = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_nesw);
		m_bmpCursor_ns = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_ns);
		m_bmpCursor_nwse = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_nwse);
		m_bmpCursor_unavail = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_unavail);
		m_bmpCursor_uparrow = BitmapFactory.decodeResource(getResources(), R.drawable.cursor_uparrow);
	}



	private void changeState_ConnectedToDisconnected(int returnCode){
		// Worker threads are stopped before either handler is posted, so no thread keeps touching
		// the connection while the screen reacts to the loss.
		stopAllThread();

		//1001 : USB 연결 해제
		if(returnCode == 1001){
			handler_USBDisconnected.sendEmptyMessage(0);
		}else{
			handler_SocketDisconnected.sendEmptyMessage(0);
		}
	}

	/**
	 * Activity_Screen 끝낸다
	 */
	private void finishScreenActivity(){
		// The result must be set before finish() so the calling activity receives 1303 in
		// onActivityResult.
		this.setResult(1303);
		finish();
	}

	private void showPopup_Disconnected(boolean show){
		if(show){
			// The flag is set first so other code can tell the popup is up while it is being laid
			// out.
			m_bisShowing_ErrorPopup  = true;

			//Text 수정
			m_btn_ErrorPopup.setText(Data_StringTable.STRING_TABLE.get("T00237"));

			// These names are used as they stand; the switches below pick one of them to pin the
			// requested orientation to the current physical one, so the popup does not rotate
			// while its countdown runs.
			final int orientation_rot180 = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			final int orientation_portrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			final int orientation_rot90 = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			final int orientation_rot270 = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

			WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display disp =  wm.getDefaultDisplay();
			int rotation = disp.getRotation();
			//0 -> Portrait return 0
			//1 -> Landscape return 90
			//2 -> rot180 return 180
			//3 -> rot270 return 270

			Util_DebugLog.d(this.getClass().getName(), "[setOrientation]rotation : "+rotation);

			int defaultOrientation = m_Context.getResources().getConfiguration().orientation;

			Util_DebugLog.d(this.getClass().getName(), "[setOrientation]defaultOrientation : "+defaultOrientation);

			// With a portrait configuration, rotations 0 and 270 pin normal portrait, and 90 and
			// 180 pin reverse portrait.
			if(defaultOrientation == android.content.res.Configuration.ORIENTATION_PORTRAIT){
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_PORTRAIT - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
				}
			}else if(defaultOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE){
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_LANDSCAPE - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
				}
			}else{
				Util_DebugLog.d(this.getClass().getName(), "[setOrientation] ORIENTATION_SQUARE or ORIENTATION_UNDEFINED - ROTATION_"+(rotation*90));

				switch (rotation){
					case Surface.ROTATION_0:
						//setOrientation
						setRequestedOrientation(orientation_portrait);
						break;
					case Surface.ROTATION_90:
						//setOrientation
						setRequestedOrientation(orientation_rot270);
						break;
					case Surface.ROTATION_180:
						//setOrientation
						setRequestedOrientation(orientation_rot180);
						break;
					case Surface.ROTATION_270:
						//setOrientation
						setRequestedOrientation(orientation_rot90);
						break;
				}
			}

			setRatio_DisconnectedPopup();

			m_linearLayout_ErrorPopup_vertical.setVisibility(View.VISIBLE);
			// bringToFront puts the popup last among its siblings, so it is drawn over the mirror
			// menu and the screen view.
			m_linearLayout_ErrorPopup_vertical.bringToFront();

			startCountDown_Disconnected();
		}else{
			m_bisShowing_ErrorPopup = false;
			m_linearLayout_ErrorPopup_vertical.setVisibility(View.GONE);
		}
	}

	private void showMenu_Mirror(boolean show, int index){
		//MirrorMenu 표시하면
		if(show){

			//UserTip 보이는 중에는 MirrorMenu popup 표시 안함
			if(m_bShow_UserTip){
				//MirrorMenu 닫힘 상태 유지
				m_bShow_MirrorMenu = false;
			}else{
				//Drag/Move 버튼 표시 갱신
				updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
				//Drag/Move 버튼 클릭 막음
				m_btn_DragMove.setClickable(false);



				//MirrorMenu 열림 상태 유지
				m_bShow_MirrorMenu = true;

				//ViewPager Setting
				setViewPager();

				// A negative index means no page was asked for, so the pager opens on the monitor
				// currently selected.
				if(index >= 0){
					m_ViewPager.setCurrentItem(index);
				}else{
					//현재 선택한 모니터로 표시한다
					m_ViewPager.setCurrentItem(m_ScreenIndex);
				}

				//버튼 상태 업데이트
				int currentIndex = m_ViewPager.getCurrentItem();
				updateMirrorMenuBottomButton(currentIndex);
				updateMirrorMenuSideButton(currentIndex);


				m_linearLayout_MirrorMenu_Vertical.setVisibility(View.VISIBLE);

				m_linearLayout_MirrorMenu_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_SideButton_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_SideButton_Vertical.bringToFront();

				//MirrorMenu BottomButton Background, alpha bar
				m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_BottomButton_Vertical.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical.bringToFront();

				m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setVisibility(View.VISIBLE);
				m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setVisibility(View.VISIBLE);

				// Each bringToFront moves the view to the top of its siblings, so the order
				// matters: the _nor layout, raised last, ends on top.
				m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_move.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.bringToFront();
				m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.bringToFront();
			}
		}else{
			//MirrorMenu 닫으면 MirrorMenu 닫힌 상태 유지하도록 세팅
			updateShowDragMoveButton(get_scaleFactor() * get_scaleFactorPinch());
			m_bShow_MirrorMenu = false;

			m_linearLayout_MirrorMenu_Vertical.setVisibility(View.GONE);

			m_linearLayout_MirrorMenu_SideButton_Vertical.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical.setVisibility(View.GONE);


			//MirrorMenu BottomButton Background, alpha bar
			m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setVisibility(View.GONE);
			m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setVisibility(View.GONE);
		}
	}

}
