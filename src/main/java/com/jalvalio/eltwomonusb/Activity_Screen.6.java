package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Activity holding four copies of a bottom bar: nor, move, sel and movesel. Each has six buttons,
 * five mid paddings, and left, right, top and bottom padding views, all sized by weight.
 */
public class Activity_Screen extends Activity {
    LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal_move;

    ImageView	 m_imgView_MirrorMenu_BottomButton_BottomPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_BottomPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_LeftPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_RightPadding_sel;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_move;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_movesel;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_nor;
    ImageView m_imgView_MirrorMenu_BottomButton_TopPadding_sel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_nor;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding1_sel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_nor;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding2_sel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_nor;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding3_sel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_nor;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding4_sel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_move;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_movesel;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_nor;
    ImageView m_imgView_MirrorMenu_Bottom_MidPadding5_sel;

    Button m_btn_MirrorMenu_Bottom1_nor;
    Button m_btn_MirrorMenu_Bottom1_move;
    Button m_btn_MirrorMenu_Bottom1_sel;
    Button m_btn_MirrorMenu_Bottom1_movesel;
    Button m_btn_MirrorMenu_Bottom2_nor;
    Button m_btn_MirrorMenu_Bottom2_move;
    Button m_btn_MirrorMenu_Bottom2_sel;
    Button m_btn_MirrorMenu_Bottom2_movesel;
    Button m_btn_MirrorMenu_Bottom3_nor;
    Button m_btn_MirrorMenu_Bottom3_move;
    Button m_btn_MirrorMenu_Bottom3_sel;
    Button m_btn_MirrorMenu_Bottom3_movesel;
    Button m_btn_MirrorMenu_Bottom4_nor;
    Button m_btn_MirrorMenu_Bottom4_move;
    Button m_btn_MirrorMenu_Bottom4_sel;
    Button m_btn_MirrorMenu_Bottom4_movesel;
    Button m_btn_MirrorMenu_Bottom5_nor;
    Button m_btn_MirrorMenu_Bottom5_move;
    Button m_btn_MirrorMenu_Bottom5_sel;
    Button m_btn_MirrorMenu_Bottom5_movesel;
    Button m_btn_MirrorMenu_Bottom6_nor;
    Button m_btn_MirrorMenu_Bottom6_move;
    Button m_btn_MirrorMenu_Bottom6_sel;
    Button m_btn_MirrorMenu_Bottom6_movesel;

    /**
     * Starts at 0, which leaves the top and bottom paddings at their reference weights until
     * something sets it. It is read only by setRatio_MirrorMenu_BottomButtonImage.
     */
    float m_fViewPagerScaleValue = 0.0F;

    /**
     * Sizes the nor, move, sel and movesel bottom bars purely through LinearLayout weights for the
     * current orientation. The second half then rescales row heights for the real aspect ratio and
     * shifts each bar by m_fViewPagerScaleValue. Every referenced view field must already be set.
     * Orientation and m_fViewPagerScaleValue are read only at call time, so a change to either
     * shows up only after the next call.
     */
    private void setRatio_MirrorMenu_BottomButtonImage() {
        float BASE_RATIO_WIDTH;
        float BASE_RATIO_HEIGHT;

        if(!isLandscape()) {
            BASE_RATIO_WIDTH = 9;	BASE_RATIO_HEIGHT = 16;

            // The vertical weightSum equals the reference height, so each weight reads as pixels
            // of a 720x1280 portrait layout scaled to the real screen. For the nor column, 784 +
            // 29 + 467 = 1280.
            m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setWeightSum(1280);

            // The row weightSum equals the reference width. For the move row, 192 + 6·43 + 5·15.6
            // + 192 = 720, so a 43-weight button is 43 px on a 720-wide screen and 64.5 px on a
            // 1080-wide one.
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setWeightSum(720);

            // A zero height with MATCH_PARENT width lets the weight alone decide how tall this
            // padding is inside the vertical column.
            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 784);

            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775);

            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 782);

            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 772);

            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params01_4);

            // Each row's height weight equals its buttons' width weight (29, 43, 33, 47). The
            // scaling below relies on that pairing to keep buttons as tall as they are wide.
            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 460);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 465);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_4);

            // A zero width with MATCH_PARENT height makes each button fill its row's height while
            // its width comes from the weight.
            LinearLayout.LayoutParams params04_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29);

            m_btn_MirrorMenu_Bottom1_nor.setLayoutParams(params04_1);
            // All six buttons now hold this one LayoutParams object. Changing a field on it later
            // changes every one of them, and the same applies to each shared params object below.
            m_btn_MirrorMenu_Bottom2_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom3_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom4_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom5_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom6_nor.setLayoutParams(params04_1);

            LinearLayout.LayoutParams params04_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 43);

            m_btn_MirrorMenu_Bottom1_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom2_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom3_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom4_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom5_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom6_move.setLayoutParams(params04_2);

            LinearLayout.LayoutParams params04_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 33);

            m_btn_MirrorMenu_Bottom1_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom2_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom3_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom4_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom5_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom6_sel.setLayoutParams(params04_3);

            LinearLayout.LayoutParams params04_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 47);

            m_btn_MirrorMenu_Bottom1_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom2_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom3_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom4_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom5_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom6_movesel.setLayoutParams(params04_4);

            // These are the five gaps between the six buttons. Every gap in one set shares a
            // single weight, so the buttons are spaced evenly.
            LinearLayout.LayoutParams params05_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 30.4f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding2_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding3_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding4_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding5_nor.setLayoutParams(params05_1);

            LinearLayout.LayoutParams params05_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 15.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding2_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding3_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding4_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding5_move.setLayoutParams(params05_2);

            LinearLayout.LayoutParams params05_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 25.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding2_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding3_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding4_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding5_sel.setLayoutParams(params05_3);

            LinearLayout.LayoutParams params05_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10.8f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding2_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding3_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding4_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding5_movesel.setLayoutParams(params05_4);

            // The nor and sel sets share one left inset, and move and movesel share another.
            LinearLayout.LayoutParams params06_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 198);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_sel.setLayoutParams(params06_1);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_nor.setLayoutParams(params06_1);

            LinearLayout.LayoutParams params06_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 192);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_move.setLayoutParams(params06_2);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel.setLayoutParams(params06_2);

            LinearLayout.LayoutParams params07 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 192);

            m_imgView_MirrorMenu_BottomButton_RightPadding_nor.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_move.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_sel.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_movesel.setLayoutParams(params07);

        }
        else{
            // Landscape swaps both the base ratio and the two weightSums. The weights become
            // pixels of a 1280x720 reference.
            BASE_RATIO_WIDTH = 16;	BASE_RATIO_HEIGHT = 9;
            m_linearLayout_MirrorMenu_BottomButton_Vertical_nor.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_move.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_sel.setWeightSum(720);
            m_linearLayout_MirrorMenu_BottomButton_Vertical_movesel.setWeightSum(720);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setWeightSum(1280);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setWeightSum(1280);

            // Every landscape column adds up to the 720 weightSum. For nor, 504 + 29 + 187 = 720,
            // and for movesel, 495 + 47 + 178 = 720.
            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 504);

            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 497);

            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 502);

            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495);

            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);

            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 187);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 180);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 185);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178);

            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_4);

            LinearLayout.LayoutParams params04_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29);

            m_btn_MirrorMenu_Bottom1_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom2_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom3_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom4_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom5_nor.setLayoutParams(params04_1);
            m_btn_MirrorMenu_Bottom6_nor.setLayoutParams(params04_1);

            LinearLayout.LayoutParams params04_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 43);

            m_btn_MirrorMenu_Bottom1_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom2_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom3_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom4_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom5_move.setLayoutParams(params04_2);
            m_btn_MirrorMenu_Bottom6_move.setLayoutParams(params04_2);

            LinearLayout.LayoutParams params04_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 33);

            m_btn_MirrorMenu_Bottom1_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom2_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom3_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom4_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom5_sel.setLayoutParams(params04_3);
            m_btn_MirrorMenu_Bottom6_sel.setLayoutParams(params04_3);

            LinearLayout.LayoutParams params04_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 47);

            m_btn_MirrorMenu_Bottom1_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom2_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom3_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom4_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom5_movesel.setLayoutParams(params04_4);
            m_btn_MirrorMenu_Bottom6_movesel.setLayoutParams(params04_4);

            LinearLayout.LayoutParams params05_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 29.4f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding2_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding3_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding4_nor.setLayoutParams(params05_1);
            m_imgView_MirrorMenu_Bottom_MidPadding5_nor.setLayoutParams(params05_1);

            LinearLayout.LayoutParams params05_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 15.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding2_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding3_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding4_move.setLayoutParams(params05_2);
            m_imgView_MirrorMenu_Bottom_MidPadding5_move.setLayoutParams(params05_2);

            LinearLayout.LayoutParams params05_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 24f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding2_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding3_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding4_sel.setLayoutParams(params05_3);
            m_imgView_MirrorMenu_Bottom_MidPadding5_sel.setLayoutParams(params05_3);

            LinearLayout.LayoutParams params05_4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 11.6f);

            m_imgView_MirrorMenu_Bottom_MidPadding1_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding2_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding3_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding4_movesel.setLayoutParams(params05_4);
            m_imgView_MirrorMenu_Bottom_MidPadding5_movesel.setLayoutParams(params05_4);

            LinearLayout.LayoutParams params06_1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 482);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_nor.setLayoutParams(params06_1);
            m_imgView_MirrorMenu_BottomButton_LeftPadding_sel.setLayoutParams(params06_1);

            LinearLayout.LayoutParams params06_2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 478);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_move.setLayoutParams(params06_2);

            // Weights are floats, so a half step is kept as given.
            LinearLayout.LayoutParams params06_3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 472.5f);

            m_imgView_MirrorMenu_BottomButton_LeftPadding_movesel.setLayoutParams(params06_3);


            LinearLayout.LayoutParams params07 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 472);

            m_imgView_MirrorMenu_BottomButton_RightPadding_nor.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_move.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_sel.setLayoutParams(params07);
            m_imgView_MirrorMenu_BottomButton_RightPadding_movesel.setLayoutParams(params07);

        }

        // How far the real screen deviates from the 16:9 base ratio
        float ratio_scale_Height = ((getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth() / BASE_RATIO_HEIGHT);
        // Both factors are 1.0 on an exact 16:9 screen in either orientation, because the base
        // ratio is swapped with the orientation above. Landscape 2400x1080 gives 2400·9/1080/16 =
        // 1.25, and portrait 1080x2400 gives 1080·16/2400/9 = 0.8. BASE_RATIO_* are floats, so
        // this is float division, and a zero screen dimension yields Infinity or NaN here rather
        // than an exception.
        float ratio_scale_Width = ((getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight() / BASE_RATIO_WIDTH);

        // This second pass replaces the layout params that the first pass gave the four rows and
        // the top and bottom paddings. These are the values that take effect. The first-pass
        // padding weights equal these only while m_fViewPagerScaleValue is 0.
        if(isLandscape()) {

            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);
            // Multiplying by ratio_scale_Width makes the row height track screen width instead of
            // height. In landscape the row gets w·s/720 of the height, with s = W·9/(H·16), which
            // works out to w/1280 of W. That is the same share each button takes across the row,
            // so a button keeps its reference shape on any aspect, provided the layouts span the
            // full screen. Example at 2400x1080: s = 1.25, 29 becomes 36.25, which is
            // 36.25/720·1080 = 54.4 px tall and 29/1280·2400 = 54.4 px wide.
            params01_1.weight*=ratio_scale_Width;
            float weight_delta_1 = params01_1.weight-47;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);
            params01_2.weight*=ratio_scale_Width;
            float weight_delta_2 = params01_2.weight-43;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);
            params01_3.weight*=ratio_scale_Width;
            float weight_delta_3 = params01_3.weight-33;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);
            params01_4.weight*=ratio_scale_Width;
            float weight_delta_4 = params01_4.weight-29;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495);
            // Half of m_fViewPagerScaleValue is added to each top padding and the same half is
            // taken from the matching bottom padding. The pair's total stays fixed, for example
            // 495 + 178 = 673 for movesel, so the bar moves down by that amount without changing
            // the column total.
            params02_1.weight = 495f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 497);
            params02_2.weight = 497f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 502);
            params02_3.weight = 502f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 504);
            params02_4.weight = 504f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178);
            // Bottom weights turn negative once m_fViewPagerScaleValue / 2 passes them. In
            // landscape the value has to stay at or below 356, twice the smallest bottom weight of
            // 178.
            params03_1.weight = 178f-(m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 180);
            params03_2.weight = 180f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 185);
            params03_3.weight = 185f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 187);
            params03_4.weight = 187f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_4);

        }
        else {

            LinearLayout.LayoutParams params01_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47);
            // Same height-follows-width rule for portrait. The row gets w·s/1280 of H with s =
            // W·16/(H·9), which is w/720 of W, matching the button's share across. Example at
            // 1080x2400: s = 0.8, 29 becomes 23.2, which is 23.2/1280·2400 = 43.5 px tall and
            // 29/720·1080 = 43.5 px wide.
            params01_1.weight*=ratio_scale_Width;
            float weight_delta_1 = params01_1.weight-47;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_movesel.setLayoutParams(params01_1);

            LinearLayout.LayoutParams params01_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 43);
            params01_2.weight*=ratio_scale_Width;
            float weight_delta_2 = params01_2.weight-43;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_move.setLayoutParams(params01_2);

            LinearLayout.LayoutParams params01_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 33);
            params01_3.weight*=ratio_scale_Width;
            float weight_delta_3 = params01_3.weight-33;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_sel.setLayoutParams(params01_3);

            LinearLayout.LayoutParams params01_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 29);
            params01_4.weight*=ratio_scale_Width;
            float weight_delta_4 = params01_4.weight-29;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal_nor.setLayoutParams(params01_4);

            LinearLayout.LayoutParams params02_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 772);
            params02_1.weight = 772f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_movesel.setLayoutParams(params02_1);

            LinearLayout.LayoutParams params02_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775);
            params02_2.weight = 775f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_move.setLayoutParams(params02_2);

            LinearLayout.LayoutParams params02_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 782);
            params02_3.weight = 782f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_sel.setLayoutParams(params02_3);

            LinearLayout.LayoutParams params02_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 784);
            params02_4.weight = 784f + (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_TopPadding_nor.setLayoutParams(params02_4);

            LinearLayout.LayoutParams params03_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458);
            // In portrait the bottom weights stay non-negative only while m_fViewPagerScaleValue
            // is at most 916, twice the smallest bottom weight of 458.
            params03_1.weight = 458f-(m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_movesel.setLayoutParams(params03_1);

            LinearLayout.LayoutParams params03_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 460);
            params03_2.weight = 460f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_move.setLayoutParams(params03_2);

            LinearLayout.LayoutParams params03_3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 465);
            params03_3.weight = 465f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_sel.setLayoutParams(params03_3);

            LinearLayout.LayoutParams params03_4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467);
            params03_4.weight = 467f - (m_fViewPagerScaleValue / 2f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding_nor.setLayoutParams(params03_4);

        }
    }
}
