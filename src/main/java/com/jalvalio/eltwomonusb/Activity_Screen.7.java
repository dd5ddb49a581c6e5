package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

// Mirror-menu layout routines that rescale the bottom and side button areas to the screen.
public class Activity_Screen extends Activity {
    LinearLayout m_linearLayout_MirrorMenu_BottomButton_Background_Vertical;
    LinearLayout m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_TopPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_LeftPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_RightPadding;
    ImageView m_imgView_MirrorMenu_BottomButton_Background_BottomPadding;

    LinearLayout m_linearLayout_MirrorMenu_BottomButton_Vertical;
    LinearLayout m_linearLayout_MirrorMenu_BottomButton_Horizontal;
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

    LinearLayout m_linearLayout_MirrorMenu_SideButton_Vertical;
    LinearLayout m_linearLayout_MirrorMenu_SideButton_Horizontal;
    ImageView m_imgView_MirrorMenu_SideButton_TopPadding;
    Button m_btn_MirrorMenu_Left;
    ImageView m_imgView_MirrorMenu_SideButton_MidPadding;
    Button m_btn_MirrorMenu_Right;
    ImageView m_imgView_MirrorMenu_SideButton_BottomPadding;

    /**
     * Offset in design pixels, split evenly between the top and bottom paddings of both
     * bottom-button layouts. The side buttons never read it.
     */
    float m_fViewPagerScaleValue = 0.0f;

    /**
     * Sizes the strip behind the bottom buttons. Weights are pixels of a 720x1280 portrait or
     * 1280x720 landscape design, and each group adds up to its weightSum: 789+19+472 = 1280 and
     * 205.5+309+205.5 = 720 in portrait, 509+19+192 = 720 and 485.5+309+485.5 = 1280 in landscape.
     */
    private void setRatio_MirrorMenu_BottomButton_Background()
    {
        // TOP  - BACKGROUND( + BOTTOM_BUTTON_BG) - BOTTOM
        // LEFT -                                   RIGHT
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 789.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 472.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  205.5f);
            m_imgView_MirrorMenu_BottomButton_Background_LeftPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  309.0f);
            m_imgView_MirrorMenu_BottomButton_Background.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  205.5f);
            m_imgView_MirrorMenu_BottomButton_Background_RightPadding.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_BottomButton_Background_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 509.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 192.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  485.5f);
            m_imgView_MirrorMenu_BottomButton_Background_LeftPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  309.0f);
            m_imgView_MirrorMenu_BottomButton_Background.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  485.5f);
            m_imgView_MirrorMenu_BottomButton_Background_RightPadding.setLayoutParams(params);


            // These are set after the landscape weights and before the ratio math, so the scale
            // below is measured against 16:9. Moving that math above this point would scale
            // against the portrait base.
            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }
        // ratio_scale_Width works out to (W/H) divided by the base aspect. A 1080x2340 portrait
        // screen gives 0.4615/0.5625 = 0.82, and an exact 720x1280 screen gives 1.0.
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        if (isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            // Scaling the row weight by this factor makes its height follow the screen width.
            // 19/1280 * H * 0.82 equals 19/720 * W, the same fraction the horizontal weights use,
            // so the strip keeps its drawn proportions on any aspect.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 19.0f;
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 509.0f);
            // Top gains half of m_fViewPagerScaleValue and bottom loses half, so the pair still
            // totals 701 and the row moves down by half the offset. The bottom weight goes
            // negative once the offset passes 384 (944 in portrait).
            params01.weight = 509.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 192.0f);
            params01.weight = 192.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params01);
        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 19.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 19.0f;
            m_linearLayout_MirrorMenu_BottomButton_Background_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 789.0f);
            params01.weight = 789.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 472.0f);
            params01.weight = 472.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_Background_BottomPadding.setLayoutParams(params01);
        }
    }
    /**
     * Lays out the six bottom buttons the same way: 775+47+458 = 1280 and 192+6*56+192 = 720 in
     * portrait, 495+47+178 = 720 and 472+336+472 = 1280 in landscape. At the base aspect this row
     * is centred on the background strip, 775+23.5 = 789+9.5 = 798.5 in portrait and 518.5 in
     * landscape.
     */
    private void setRatio_MirrorMenu_BottomButton()
    {
        // TOP  - BUTTONS - BOTTOM
        // LEFT -           RIGHT
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_BottomButton_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params);

            // All six buttons hold this one params instance, so mutating it later resizes every
            // button at once.
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  56.0f);
            m_btn_MirrorMenu_Bottom1.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom2.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom3.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom4.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom5.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom6.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  192.0f);
            m_imgView_MirrorMenu_BottomButton_LeftPadding.setLayoutParams(params);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  192.0f);
            m_imgView_MirrorMenu_BottomButton_RightPadding.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_BottomButton_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  56.0f);
            m_btn_MirrorMenu_Bottom1.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom2.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom3.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom4.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom5.setLayoutParams(params);
            m_btn_MirrorMenu_Bottom6.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  472.0f);
            m_imgView_MirrorMenu_BottomButton_LeftPadding.setLayoutParams(params);
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  472.0f);
            m_imgView_MirrorMenu_BottomButton_RightPadding.setLayoutParams(params);

            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        if (isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            // The row is scaled by the same factor as the background strip, 47 against 19. The two
            // centres coincide only at scale 1.0, because the scaled heights differ.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 47.0f;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 495.0f);
            // The same half-offset shift as the background strip keeps the buttons and the strip
            // moving together. The bottom weight stays non-negative only while the offset is 356
            // or less (916 in portrait).
            params01.weight = 495.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 178.0f);
            params01.weight = 178.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params01);
        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 47.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 47.0f;
            m_linearLayout_MirrorMenu_BottomButton_Horizontal.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 775.0f);
            params01.weight = 775.0f + (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 458.0f);
            params01.weight = 458.0f - (m_fViewPagerScaleValue / 2.0f);
            m_imgView_MirrorMenu_BottomButton_BottomPadding.setLayoutParams(params01);
        }
    }

    /**
     * Places the left and right buttons in one row between top and bottom paddings: 383+467+430 =
     * 1280 and 39+642+39 = 720 in portrait, 103+467+150 = 720 and 39+1202+39 = 1280 in landscape.
     */
    private void setRatio_MirrorMenu_SideButton()
    {
        // TOP  - LEFT - MID - RIGHT - BOTTOM
        // PORTRAIT   (9:16)   720    *     1280
        // LANDSCAPE  (16:9)   1280   *     720
        float BASE_RATIO_WIDTH = 9.0f;
        float BASE_RATIO_HEIGHT = 16.0f;
        if (!isLandscape()){
            // default (9:16)
            m_linearLayout_MirrorMenu_SideButton_Vertical.setWeightSum(1280.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setWeightSum(720.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Left.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  642.0f);
            m_imgView_MirrorMenu_SideButton_MidPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Right.setLayoutParams(params);
        }
        else {
            // default (16:9)
            m_linearLayout_MirrorMenu_SideButton_Vertical.setWeightSum(720.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setWeightSum(1280.0f);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Left.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  1202.0f);
            m_imgView_MirrorMenu_SideButton_MidPadding.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,  39.0f);
            m_btn_MirrorMenu_Right.setLayoutParams(params);

            BASE_RATIO_WIDTH = 16.0f;
            BASE_RATIO_HEIGHT = 9.0f;
        }

        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH) / getScreenWidth();
        float height_ratio_unit = ratio_height / BASE_RATIO_HEIGHT;
        float ratio_width = (getScreenWidth() * BASE_RATIO_HEIGHT) / getScreenHeight();
        float ratio_scale_Width = ratio_width / BASE_RATIO_WIDTH;

        // the paddings above and below absorb half of the scaled row's growth each
        if (!isLandscape()) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            // Example on a 1080x2340 portrait screen: 467 * 0.82 = 383.2, so fTmpDelta = -83.8.
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 467.0f;
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params01);

            // The top padding reaches zero when fTmpDelta hits 766, which is a scale near 2.64.
            // Above that the top weight goes negative.
            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383.0f);
            // Each padding takes back half of fTmpDelta, so the column returns to its weightSum.
            // In the example, top 424.9 + row 383.2 + bottom 471.9 = 1280.
            params01.weight = 383.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430.0f);
            params01.weight = 430.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params01);

        }
        else {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467.0f);
            params01.weight *= ratio_scale_Width;
            float fTmpDelta = params01.weight - 467.0f;
            m_linearLayout_MirrorMenu_SideButton_Horizontal.setLayoutParams(params01);

            // In landscape the limit is tighter: fTmpDelta of 206, a scale near 1.44, zeroes the
            // top padding.
            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103.0f);
            params01.weight = 103.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_TopPadding.setLayoutParams(params01);

            params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150.0f);
            params01.weight = 150.0f - (fTmpDelta / 2.0f);
            m_imgView_MirrorMenu_SideButton_BottomPadding.setLayoutParams(params01);
        }
    }
}
