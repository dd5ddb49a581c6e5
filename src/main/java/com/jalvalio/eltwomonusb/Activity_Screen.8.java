package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Activity_Screen extends Activity {

    LinearLayout m_linearLayout_MirrorMenu_Horizontal;
    ViewPager m_ViewPager;
    ELPagerAdapter m_PagerAdapter;

    LinearLayout m_linearLayout_MirrorMenu_Vertical;
    ImageView   m_imgView_MirrorMenu_TopPadding;
    ImageView   m_imgView_MirrorMenu_BottomPadding;

    boolean m_bMirrorMenu_Scrolling = false;
    int m_iMirrorMenuIndex = 0;

    float m_fViewPagerScaleValue = 0.0f;


    private void setRatio_MirrorMenu() {

        float BASE_RATIO_WIDTH;
        float BASE_RATIO_HEIGHT;

        //Portrait
        if( !isLandscape() ) {
            // These base weights are replaced below by aspect-corrected ones. They fix the 1280
            // and 720 totals the correction must preserve.
            m_linearLayout_MirrorMenu_Vertical.setWeightSum( 1280f );
            m_linearLayout_MirrorMenu_Horizontal.setWeightSum( 720f );

            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383f);
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430f);
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

        //Landscape
        } else {

            m_linearLayout_MirrorMenu_Vertical.setWeightSum( 720f );
            m_linearLayout_MirrorMenu_Horizontal.setWeightSum( 1280f );

            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103f);
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150f);
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;
        }

        //Calc for Screen Ratio Value for mirror menu 
        float ratio_height = (getScreenHeight() * BASE_RATIO_WIDTH);
        ratio_height /= getScreenWidth();
        float ratio_scale_Height = (ratio_height/BASE_RATIO_HEIGHT);

        float ratio_width   = (getScreenWidth() * BASE_RATIO_HEIGHT);
        ratio_width /= getScreenHeight();
        float       ratio_scale_Width = (ratio_width/BASE_RATIO_WIDTH);


        //-----------------------------------------------------------------------
        // Landscape
        //-----------------------------------------------------------------------
        if( isLandscape() ) {
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            // Scale the pager's 467 weight so its share follows the screen's aspect ratio. A
            // 1920x1080 screen gives 1920*9/1080 = 16, and 16/16 = 1, so the weight stays at 467.
            params01.weight *= ratio_scale_Width;
            // Kept in a field as the pager's weight change relative to 467.
            m_fViewPagerScaleValue = params01.weight - 467f;
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params01 );

            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 103f);
            // Each padding gives up half the pager's change, so the three weights still sum to the
            // 720 weight sum set above.
            params02.weight = 103f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params02 );

            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 150f);
            params03.weight = 150f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );

        //-----------------------------------------------------------------------
        // Portrait
        //-----------------------------------------------------------------------
        }else{
            //Set View Pager Main Image Ratio
            LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 467f);
            // A 1080x2160 screen gives 1080*16/2160 = 8, and 8/9 ≈ 0.889, so the weight becomes ≈
            // 415.1 and the change is ≈ -51.9. A 9:16 screen leaves it at 467.
            params01.weight *= ratio_scale_Width;
            m_fViewPagerScaleValue = params01.weight - 467f;
            m_linearLayout_MirrorMenu_Horizontal.setLayoutParams( params01 );

            //Set Small Padding Image on Top of Main Image
            LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 383f);
            // Top and bottom each absorb half the change (≈ 408.9 and ≈ 455.9 in that example),
            // keeping the sum at the 1280 weight sum.
            params02.weight = 383f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_TopPadding.setLayoutParams( params02 );

            //Set Small Padding Image on Bottom of Main Image
            LinearLayout.LayoutParams params03 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 430f);
            params03.weight = 430f - m_fViewPagerScaleValue/2f;
            m_imgView_MirrorMenu_BottomPadding.setLayoutParams( params03 );
        }

    }






    private void setViewPager() {
        //1. view pager setting
        setRatio_MirrorMenu();
        setRatio_MirrorMenu_SideButton();
        setRatio_MirrorMenu_BottomButton_Background();
        setRatio_MirrorMenu_BottomButton();

        setRatio_MirrorMenu_BottomButtonImage();
        
        m_ViewPager.setAdapter( m_PagerAdapter );
        // One kept page per monitor, so pages stay built while swiping between mirrors.
        m_ViewPager.setOffscreenPageLimit( Req_PC_SETINFO_Structure.monitorCount );
        // Marks the pager as scrolling while pages are transformed
        m_ViewPager.setPageTransformer( false, new ViewPager.PageTransformer() {
            private static final float MIN_SCALE = 0.85f;
            private static final float MIN_ALPHA = 0.10f;

            @Override
            public void transformPage(View page, float position) {
                Log.d(this.getClass().getName(), "[setPageTransformer] arg position : " + position );
                // Runs on every transform frame, so the flag turns on as soon as any page moves.
                m_bMirrorMenu_Scrolling = true;
            }
        });
        // Attached a setOnPageChangeListener  	
        m_ViewPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                Log.d(this.getClass().getName(), "[onPageSelected] page : " + page );

                updateMirrorMenuBottomButton( page );
                updateMirrorMenuSideButton( page );
                // The two update calls run while this field still holds the previously selected
                // page.
                m_iMirrorMenuIndex = page;

                Log.d(this.getClass().getName(), "[onPageSelected] page : " + page );
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(this.getClass().getName(), "[onPageScrolled] arg0 : " + position );
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Cleared on every state change, including the start of a drag. The transformer
                // sets it again on the next frame.
                m_bMirrorMenu_Scrolling = false;
                Log.d(this.getClass().getName(), "[onPageScrollStateChanged] arg0 : " + state );
            }
        });
    }
}
