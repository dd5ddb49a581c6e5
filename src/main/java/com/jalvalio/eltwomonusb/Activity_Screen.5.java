package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Screen that holds direct references to the views of an error popup, a touch-info box, a mirror
 * menu with side and bottom buttons, and a user tip pager with its bars. getResource fills these
 * references. Views are touched from the UI thread, as the platform requires.
 */
public class Activity_Screen extends Activity {
    /**
     * Error popup pieces: one button framed by four padding image views, looked up in getResource.
     */
    ImageView m_imgView_ErrorPopup_top;
    Button m_btn_ErrorPopup;
    ImageView m_imgView_ErrorPopup_bottom;
    ImageView m_imgView_ErrorPopup_left;
    ImageView m_imgView_ErrorPopup_right;
    
    Button m_btn_TouchInfo;
    
    ImageView m_imgView_Background;
    Button m_btn_DragMove;
    /**
     * Pager of the mirror menu. It is separate from the user tip pager below, and each has its own
     * id.
     */
    ViewPager m_ViewPager;
    ImageView m_imgView_MirrorMenu_BottomPadding;
    Button m_btn_MirrorMenu_Left;
    Button m_btn_MirrorMenu_Right;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding;
    Button m_btn_MirrorMenu_Bottom1;
    Button m_btn_MirrorMenu_Bottom2;
    Button m_btn_MirrorMenu_Bottom3;
    Button m_btn_MirrorMenu_Bottom4;
    Button m_btn_MirrorMenu_Bottom5;
    Button m_btn_MirrorMenu_Bottom6;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_TopPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_LeftPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_RightPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_BottomPadding;
    /**
     * The _nor, _move, _sel and _movesel fields are parallel sets of the same bottom-button row.
     * Each one is bound from ids ending in its own suffix.
     */
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_nor;
    Button m_btn_MirrorMenu_Bottom1_nor;
    Button m_btn_MirrorMenu_Bottom2_nor;
    Button m_btn_MirrorMenu_Bottom3_nor;
    Button m_btn_MirrorMenu_Bottom4_nor;
    Button m_btn_MirrorMenu_Bottom5_nor;
    Button m_btn_MirrorMenu_Bottom6_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_move;
    Button m_btn_MirrorMenu_Bottom1_move;
    Button m_btn_MirrorMenu_Bottom2_move;
    Button m_btn_MirrorMenu_Bottom3_move;
    Button m_btn_MirrorMenu_Bottom4_move;
    Button m_btn_MirrorMenu_Bottom5_move;
    Button m_btn_MirrorMenu_Bottom6_move;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_sel;
    Button m_btn_MirrorMenu_Bottom1_sel;
    Button m_btn_MirrorMenu_Bottom2_sel;
    Button m_btn_MirrorMenu_Bottom3_sel;
    Button m_btn_MirrorMenu_Bottom4_sel;
    Button m_btn_MirrorMenu_Bottom5_sel;
    Button m_btn_MirrorMenu_Bottom6_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel;
    Button m_btn_MirrorMenu_Bottom1_movesel;
    Button m_btn_MirrorMenu_Bottom2_movesel;
    Button m_btn_MirrorMenu_Bottom3_movesel;
    Button m_btn_MirrorMenu_Bottom4_movesel;
    Button m_btn_MirrorMenu_Bottom5_movesel;
    Button m_btn_MirrorMenu_Bottom6_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_movesel;
    ViewPager m_ViewPager_UserTip;
    Button m_btn_UserTip_Left;
    Button m_btn_UserTip_Right;
    
    /**
     * Binds every field to its view in the current content view, so it must run after
     * setContentView with a layout that holds all these ids. findViewById returns null for an id
     * that is not in that layout. The drag button and background are used at once, so a null for
     * them throws a NullPointerException right here. Any other null only fails later, at first
     * use.
     */
    private void getResource() {    
   		// Each cast assumes the view with that id has the named type. A layout change of type
   		// throws ClassCastException here rather than at use.
   		m_linearLayout_ErrorPopup_vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_errorPopup);
        m_linearLayout_ErrorPopup_horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_errorPopup);
        m_btn_ErrorPopup = (Button)findViewById(R.id.errorPopup);
        m_imgView_ErrorPopup_top = (ImageView)findViewById(R.id.top_padding_errorPopup);
        m_imgView_ErrorPopup_bottom = (ImageView)findViewById(R.id.bottom_padding_errorPopup);
        m_imgView_ErrorPopup_left = (ImageView)findViewById(R.id.left_padding_errorPopup);
        m_imgView_ErrorPopup_right = (ImageView)findViewById(R.id.right_padding_errorPopup);
        
        // The touch-info group mirrors the error popup group: two nested layouts, one button and
        // four edge padding views.
        m_linearLayout_TouchInfo_vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_touchinfo);
        m_linearLayout_TouchInfo_horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_touchinfo);
        m_btn_TouchInfo = (Button)findViewById(R.id.touchinfo);
        m_imgView_TouchInfo_top = (ImageView)findViewById(R.id.top_padding_touchinfo);
        m_imgView_TouchInfo_bottom = (ImageView)findViewById(R.id.bottom_padding_touchinfo);
        m_imgView_TouchInfo_left = (ImageView)findViewById(R.id.left_padding_touchinfo);
        m_imgView_TouchInfo_right = (ImageView)findViewById(R.id.right_padding_touchinfo);
        
        // The background must be looked up before the listener below is attached, because a
        // missing id gives null and the listener call would then throw.
        m_imgView_Background = (ImageView)findViewById(R.id.ScreenActivity_Background);
        // Consume all touches on the background so they do not reach views beneath it
        m_imgView_Background.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true marks each event as handled on every action, so the background
				// also receives the rest of each gesture after the down event.
				return true;
			}
		});
        
        m_btn_DragMove = (Button)findViewById(R.id.ScreenActivity_DragMove);
        // GONE hides the drag button and also removes it from layout, so it takes up no space
        // until made visible again.
        m_btn_DragMove.setVisibility(View.GONE);
        // Called once the drag button is bound and hidden. The fields bound after this line are
        // not yet set by this method at this point, so this call must not rely on them.
        resizeDragMoveButton();
        m_linearLayout_MirrorMenu_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu);
        m_imgView_MirrorMenu_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu);
        
        m_linearLayout_MirrorMenu_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu);
        // The cast needs the layout element to be the support-library ViewPager, not another pager
        // class.
        m_ViewPager = (ViewPager)findViewById(R.id.viewpager);
        m_imgView_MirrorMenu_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu);
        
        m_linearLayout_MirrorMenu_SideButton_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_sidebutton);
        m_imgView_MirrorMenu_SideButton_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_sidebutton);
        
        m_linearLayout_MirrorMenu_SideButton_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_sidebutton);
        m_btn_MirrorMenu_Left = (Button)findViewById(R.id.left_button_mirrormenu_sidebutton);
        m_imgView_MirrorMenu_SideButton_MidPadding = (ImageView)findViewById(R.id.mid_padding_mirrormenu_sidebutton);
        m_btn_MirrorMenu_Right = (Button)findViewById(R.id.right_button_mirrormenu_sidebutton);
        
        m_imgView_MirrorMenu_SideButton_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_sidebutton);
          
        // The unsuffixed bottom-button set has edge paddings and six buttons but no mid paddings,
        // unlike the suffixed sets.
        m_linearLayout_MirrorMenu_BottomButton_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton);
        m_linearLayout_MirrorMenu_BottomButton_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_LeftPadding = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom1 = (Button)findViewById(R.id.button1_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom2 = (Button)findViewById(R.id.button2_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom3 = (Button)findViewById(R.id.button3_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom4 = (Button)findViewById(R.id.button4_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom5 = (Button)findViewById(R.id.button5_mirrormenu_bottombutton);
        m_btn_MirrorMenu_Bottom6 = (Button)findViewById(R.id.button6_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_RightPadding = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton);
        m_imgView_MirrorMenu_BottomButton_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton);
        
        m_linearLayout_MirrorMenu_BottomButton_Background_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_TopPadding = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_background);
        m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_LeftPadding = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_background);
        // This id has a double underscore, and the layout must spell it exactly the same way, or
        // the lookup returns null.
        m_imgView_MirrorMenu_BottomButton_Background = (ImageView)findViewById(R.id.imageview_mirrormenu__bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_RightPadding = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_background);
        m_imgView_MirrorMenu_BottomButton_Background_BottomPadding = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_background);
        
		// The four suffixed sets that follow repeat the same shape: a vertical and a horizontal
		// layout, four edge paddings, six buttons and five mid paddings. Their ids differ only by
		// the suffix, so a view added to one set needs a matching id and field for every suffix.
		m_linearLayout_MirrorMenu_BottomButton_Vertical_nor = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_nor);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_TopPadding_nor = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_nor = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_RightPadding_nor = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_nor = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom1_nor = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom2_nor = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom3_nor = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom4_nor = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom5_nor = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_nor);
		m_btn_MirrorMenu_Bottom6_nor = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding1_nor = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding2_nor = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding3_nor = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding4_nor = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_nor);
		m_imgView_MirrorMenu_Bottom_MidPadding5_nor = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_nor);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_move = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_move);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_move = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_TopPadding_move = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_move = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_RightPadding_move = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_move = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom1_move = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom2_move = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom3_move = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom4_move = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom5_move = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_move);
		m_btn_MirrorMenu_Bottom6_move = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding1_move = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding2_move = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding3_move = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding4_move = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_move);
		m_imgView_MirrorMenu_Bottom_MidPadding5_move = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_move);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_sel = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_sel);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_TopPadding_sel = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_sel = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_RightPadding_sel = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_sel = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom1_sel = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom2_sel = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom3_sel = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom4_sel = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom5_sel = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_sel);
		m_btn_MirrorMenu_Bottom6_sel = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding1_sel = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding2_sel = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding3_sel = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding4_sel = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_sel);
		m_imgView_MirrorMenu_Bottom_MidPadding5_sel = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_sel);
		
		m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel = (LinearLayout)findViewById(R.id.LinearLayout_vertical_mirrormenu_bottombutton_movesel);
		m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel = (LinearLayout)findViewById(R.id.LinearLayout_horizontal_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_TopPadding_movesel = (ImageView)findViewById(R.id.top_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel = (ImageView)findViewById(R.id.left_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_RightPadding_movesel = (ImageView)findViewById(R.id.right_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel = (ImageView)findViewById(R.id.bottom_padding_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom1_movesel = (Button)findViewById(R.id.button1_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom2_movesel = (Button)findViewById(R.id.button2_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom3_movesel = (Button)findViewById(R.id.button3_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom4_movesel = (Button)findViewById(R.id.button4_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom5_movesel = (Button)findViewById(R.id.button5_mirrormenu_bottombutton_movesel);
		m_btn_MirrorMenu_Bottom6_movesel = (Button)findViewById(R.id.button6_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding1_movesel = (ImageView)findViewById(R.id.mid1_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding2_movesel = (ImageView)findViewById(R.id.mid2_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding3_movesel = (ImageView)findViewById(R.id.mid3_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding4_movesel = (ImageView)findViewById(R.id.mid4_padding_mirrormenu_bottombutton_movesel);
		m_imgView_MirrorMenu_Bottom_MidPadding5_movesel = (ImageView)findViewById(R.id.mid5_padding_mirrormenu_bottombutton_movesel);
        
        m_linearLayout_UserTip_Vertical = (LinearLayout)findViewById(R.id.LinearLayout_usertip_vertical);
        // The user tip pager and its left and right buttons are bound here. The pager is found by
        // its own id, separate from the mirror menu pager.
        m_ViewPager_UserTip = (ViewPager)findViewById(R.id.viewpager_usertip);
        
        
        
        m_linearLayout_UserTip_Btn = (LinearLayout)findViewById(R.id.LinearLayout_usertip_btn);
        m_linearLayout_UserTip_Indicator = (LinearLayout)findViewById(R.id.usertip_indicator);
        
        m_imgView_UserTip_Padding_Bottom = (ImageView)findViewById(R.id.usertip_padding_bottom);
        m_imgView_UserTip_Btn_Padding_Left = (ImageView)findViewById(R.id.usertip_padding_btn_left);
        m_btn_UserTip_Left = (Button)findViewById(R.id.usertip_btn_left);
        m_imgView_UserTip_Indicator_Padding_Left = (ImageView)findViewById(R.id.usertip_indicator_padding_left);
        // The ten indicators are bound one by one to fixed ids, so the number of indicator views
        // is set by these lines and the layout together.
        m_imgView_UserTip_Indicator1 = (ImageView)findViewById(R.id.usertip_indicator_1);
        m_imgView_UserTip_Indicator2 = (ImageView)findViewById(R.id.usertip_indicator_2);
        m_imgView_UserTip_Indicator3 = (ImageView)findViewById(R.id.usertip_indicator_3);
        m_imgView_UserTip_Indicator4 = (ImageView)findViewById(R.id.usertip_indicator_4);
        m_imgView_UserTip_Indicator5 = (ImageView)findViewById(R.id.usertip_indicator_5);
        m_imgView_UserTip_Indicator6 = (ImageView)findViewById(R.id.usertip_indicator_6);
        m_imgView_UserTip_Indicator7 = (ImageView)findViewById(R.id.usertip_indicator_7);
        m_imgView_UserTip_Indicator8 = (ImageView)findViewById(R.id.usertip_indicator_8);
        m_imgView_UserTip_Indicator9 = (ImageView)findViewById(R.id.usertip_indicator_9);
        m_imgView_UserTip_Indicator10 = (ImageView)findViewById(R.id.usertip_indicator_10);
        m_imgView_UserTip_Indicator_Padding_Right = (ImageView)findViewById(R.id.usertip_indicator_padding_right);
        m_btn_UserTip_Right = (Button)findViewById(R.id.usertip_btn_right);
        m_imgView_UserTip_Btn_Padding_Right = (ImageView)findViewById(R.id.usertip_padding_btn_right);
        
        
        m_linearLayout_UserTip_Bar_Up = (LinearLayout)findViewById(R.id.LinearLayout_usertip_bar_up);
        m_imgView_UserTip_Bar_Up = (ImageView)findViewById(R.id.usertip_Image_bar_up);
        m_imgView_UserTip_Bar_Down_Padding = (ImageView)findViewById(R.id.usertip_Image_bar_down_padding);
        
        m_linearLayout_UserTip_Bar_Down = (LinearLayout)findViewById(R.id.LinearLayout_usertip_bar_down);
        m_imgView_UserTip_Bar_Down = (ImageView)findViewById(R.id.usertip_Image_bar_down);
        m_imgView_UserTip_Bar_Up_Padding = (ImageView)findViewById(R.id.usertip_Image_bar_up_padding);
	}
 }
