package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Screen activity holding the cursor overlay, the two drawing surfaces and the disconnected and
 * touch-info popups.
 */
public class Activity_Screen extends Activity {

    /**
     * Multiplier for the cursor offsets in pixels.
     */
    float m_Dpi = 1.0f;
    /**
     * Index into Req_DISPLAY_INFO_Structure.scalefactor.
     */
    int m_ScreenIndex = 0;

    ImageView m_CursorView;
    Bitmap m_bmpCursor_arrow;
    Bitmap m_bmpCursor_beam;
    Bitmap m_bmpCursor_uparrow;
    Bitmap m_bmpCursor_cross;
    Bitmap m_bmpCursor_nwse;
    Bitmap m_bmpCursor_nesw;
    Bitmap m_bmpCursor_ew;
    Bitmap m_bmpCursor_ns;
    Bitmap m_bmpCursor_move;
    Bitmap m_bmpCursor_unavail;
    Bitmap m_bmpCursor_link;
    Bitmap m_bmpCursor_helpsel;

    Matrix m_Matrix_Cursor;
    int m_CurrentCursorType;
    float m_LastMousePoint_X;
    float m_LastMousePoint_Y;
    AnimationDrawable m_frameAni_Busy;
    AnimationDrawable m_frameAni_Working;

    View_GLSurfaceView m_GLSurfaceView = null;
    View_SurfaceView_Screen m_DrawScreen_Surface = null;

    Button m_btn_ErrorPopup;
    LinearLayout m_linearLayout_ErrorPopup_horizontal;
    LinearLayout m_linearLayout_ErrorPopup_vertical;
    ImageView m_imgView_ErrorPopup_top;
    ImageView m_imgView_ErrorPopup_bottom;
    ImageView m_imgView_ErrorPopup_left;
    ImageView m_imgView_ErrorPopup_right;
    Button m_btn_TouchInfo;
    LinearLayout m_linearLayout_TouchInfo_horizontal;
    LinearLayout m_linearLayout_TouchInfo_vertical;
    ImageView m_imgView_TouchInfo_top;
    ImageView m_imgView_TouchInfo_bottom;
    ImageView m_imgView_TouchInfo_left;
    ImageView m_imgView_TouchInfo_right;

    private void setRatio_DisconnectedPopup()
    {
        getResource();

        float BASE_RATIO_WIDTH = 0;
        float BASE_RATIO_HEIGHT = 0;
        LinearLayout.LayoutParams param01;
        LinearLayout.LayoutParams param02;
        LinearLayout.LayoutParams param03;
        LinearLayout.LayoutParams param_left;
        LinearLayout.LayoutParams param_btn;
        LinearLayout.LayoutParams param_right;

        float BASE_POPUP_WIDTH = 770f;
        float BASE_IMGVIEW_WIDTH_PORTRAIT = 155f;
        float BASE_IMGVIEW_WIDTH_LANDSCAPE = 575f;

        if( !isLandscape() )
        {
            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

            // Weight sums equal the reference screen size, so each weight reads as reference
            // pixels. Portrait rows: 760 + 400 + 760 = 1920; columns: 155 + 770 + 155 = 1080.
            m_linearLayout_ErrorPopup_vertical.setWeightSum( 1920 );
            m_linearLayout_ErrorPopup_horizontal.setWeightSum( 1080 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 760f );
            m_imgView_ErrorPopup_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 400f );
            m_linearLayout_ErrorPopup_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 760f );
            m_imgView_ErrorPopup_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );

            m_btn_ErrorPopup.setLayoutParams( param02 );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );
        }
        else
        {
            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;

            // Landscape rows: 340 + 400 + 340 = 1080; columns: 575 + 770 + 575 = 1920.
            m_linearLayout_ErrorPopup_vertical.setWeightSum( 1080 );
            m_linearLayout_ErrorPopup_horizontal.setWeightSum( 1920 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 340f );
            m_imgView_ErrorPopup_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 400f );
            m_linearLayout_ErrorPopup_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 340f );
            m_imgView_ErrorPopup_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );

            m_btn_ErrorPopup.setLayoutParams( param02 );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }


        float ratio_Width = 0;
        float ratio_Height = 0;

        // Weights are in reference pixels of a 1080x1920 portrait or 1920x1080 landscape screen.
        // In landscape, ratio_scale_Height compares the screen with 16:9, e.g. 2560x1600 gives
        // 1600*16/2560 = 10 and 10/9 = 1.11, while a 16:9 screen gives exactly 1.
        ratio_Height = (getScreenHeight() * BASE_RATIO_WIDTH) / (getScreenWidth()  );
        float ratio_scale_Height = ratio_Height / BASE_RATIO_HEIGHT;        // 9 : 16, 16 : 9

        ratio_Width = (getScreenWidth() * BASE_RATIO_HEIGHT) / (getScreenHeight());
        float ratio_scale_Width = ratio_Width / BASE_RATIO_WIDTH;           // 16 : 9, 9 : 16

        // This second pass replaces the button and side weights set above; only the row weights
        // and weight sums from the first pass remain.
        if( isLandscape() )
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            // Scaling the button weight by ratio_scale_Height makes its width H*770/1080 pixels,
            // which depends only on screen height, so the button keeps its 770:400 shape on any
            // landscape screen. For 2560x1600 the weight is 770*1.11 = 855.6.
            param_btn.weight = param_btn.weight * ratio_scale_Height;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_ErrorPopup.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            // Each side gives up half of what the button gained, so left, button and right still
            // add up to the 1920 weight sum. For 2560x1600: 575 - 85.6/2 = 532.2, and 532.2*2 +
            // 855.6 = 1920. The sides stay above zero only while the button weight is under 1920.
            param_left.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_right.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }
        else
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            // In portrait the weight is divided by the scale instead, which makes the width
            // H*770/1920 pixels against a height of H*400/1920, again 770:400. For 1200x1920 the
            // scale is 1.11, the weight 693, and each side 155 + 77/2 = 193.5, summing to 1080.
            param_btn.weight = param_btn.weight / ratio_scale_Width;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_ErrorPopup.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_left.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_right.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_ErrorPopup_right.setLayoutParams( param_right );

        }

        setStringSize();
    }

    private void setRatio_TouchInfoPopup()
    {
        getResource();

        float BASE_RATIO_WIDTH = 16;
        float BASE_RATIO_HEIGHT = 9;
        LinearLayout.LayoutParams param01;
        LinearLayout.LayoutParams param02;
        LinearLayout.LayoutParams param03;
        LinearLayout.LayoutParams param_left;
        LinearLayout.LayoutParams param_btn;
        LinearLayout.LayoutParams param_right;

        float BASE_POPUP_WIDTH = 770f;
        float BASE_IMGVIEW_WIDTH_PORTRAIT = 155f;
        float BASE_IMGVIEW_WIDTH_LANDSCAPE = 575f;

        if( !isLandscape() )
        {
            BASE_RATIO_WIDTH = 9;
            BASE_RATIO_HEIGHT = 16;

            // Portrait rows: 675 + 570 + 675 = 1920; columns: 116.5 + 847 + 116.5 = 1080.
            m_linearLayout_TouchInfo_vertical.setWeightSum( 1920 );
            m_linearLayout_TouchInfo_horizontal.setWeightSum( 1080 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 675f );
            m_imgView_TouchInfo_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 570f );
            m_linearLayout_TouchInfo_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 675f );
            m_imgView_TouchInfo_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 116.5f );
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 847f );
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 116.5f );
            m_imgView_TouchInfo_right.setLayoutParams( param_right );
        }
        else
        {
            BASE_RATIO_WIDTH = 16;
            BASE_RATIO_HEIGHT = 9;

            m_linearLayout_TouchInfo_vertical.setWeightSum( 1080 );
            m_linearLayout_TouchInfo_horizontal.setWeightSum( 1920 );

            param01 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 255f );
            m_imgView_TouchInfo_top.setLayoutParams( param01 );

            param02 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 570f );
            m_linearLayout_TouchInfo_horizontal.setLayoutParams( param02 );

            param03 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0, 255f );
            m_imgView_TouchInfo_bottom.setLayoutParams( param03 );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 536.5f );
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 547f );
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 536.5f );
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }

        float ratio_Width = 0;
        float ratio_Height = 0;


        // Same scaling as the disconnected popup, and it also replaces the button and side weights
        // set above with ones based on 770, 575 and 155.
        ratio_Height = (getScreenHeight() * BASE_RATIO_WIDTH) / (getScreenWidth()  );
        float ratio_scale_Height = ratio_Height / BASE_RATIO_HEIGHT;        // 9 : 16, 16 : 9

        ratio_Width = (getScreenWidth() * BASE_RATIO_HEIGHT) / (getScreenHeight());
        float ratio_scale_Width = ratio_Width / BASE_RATIO_WIDTH;           // 16 : 9, 9 : 16

        if( isLandscape() )
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            param_btn.weight = param_btn.weight * ratio_scale_Height;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_left.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 575f );
            param_right.weight = BASE_IMGVIEW_WIDTH_LANDSCAPE - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }
        else
        {
            float newBtnWidth = 0;

            param_btn = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 770f );
            param_btn.weight = param_btn.weight / ratio_scale_Width;       // newWidth
            newBtnWidth = (param_btn.weight - BASE_POPUP_WIDTH);
            m_btn_TouchInfo.setLayoutParams( param_btn );

            param_left = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_left.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_left.setLayoutParams( param_left );

            param_right = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT, 155f );
            param_right.weight = BASE_IMGVIEW_WIDTH_PORTRAIT - ((newBtnWidth) / 2);
            m_imgView_TouchInfo_right.setLayoutParams( param_right );

        }

        setStringSize();
    }

    /**
     * Text size is 36 px on the reference screen. If either axis is at or below reference, the
     * larger ratio is used; otherwise the smaller one. For 1280x800 landscape: max(0.667, 0.741) *
     * 36 = 26.7; for 2560x1600: min(1.333, 1.481) * 36 = 48.
     */
    private void setStringSize()
    {
        float base_StringSize = 36f;
        float currentWidth = getScreenWidth();
        float currentHeight = getScreenHeight();
        float currentStringSize = base_StringSize;

        if( isLandscape() )
        {
            float ratio_Width = currentWidth/1920f;
            float ratio_Height = currentHeight/1080f;

            if( ratio_Width <= 1 || ratio_Height <= 1  )
                currentStringSize = base_StringSize * Math.max( ratio_Height, ratio_Width );
            else
                currentStringSize = base_StringSize * Math.min( ratio_Height, ratio_Width );
        }
        else
        {
            float ratio_Width = currentWidth/1080f;
            float ratio_Height = currentHeight/1920f;

            if( ratio_Width <= 1 || ratio_Height <= 1  )
                currentStringSize = base_StringSize * Math.max( ratio_Height, ratio_Width );
            else
                currentStringSize = base_StringSize * Math.min( ratio_Height, ratio_Width );
        }

        Util_DebugLog.d( getClass().getName(), "[setStringSize] currentStringSize : " + currentStringSize );

        // Padding is truncated before multiplying, so a size of 26.7 gives a top padding of 4*26 =
        // 104, not 106.8. Both buttons are always updated, so both must be bound whichever popup
        // is shown.
        m_btn_ErrorPopup.setPadding( (int)currentStringSize , 4*(int)currentStringSize , (int)currentStringSize , (int)currentStringSize );
        // COMPLEX_UNIT_PX keeps the size in raw pixels, matching the pixel-based ratios above.
        m_btn_ErrorPopup.setTextSize( TypedValue.COMPLEX_UNIT_PX, currentStringSize );
        m_btn_TouchInfo.setPadding( (int)currentStringSize , (int)currentStringSize , (int)currentStringSize , 0 );
        m_btn_TouchInfo.setTextSize( TypedValue.COMPLEX_UNIT_PX, currentStringSize );
    }

    /**
     * Only ORIENTATION_LANDSCAPE counts; square and undefined orientations are treated as
     * portrait.
     */
    private boolean isLandscape()
    {
        Configuration config = this.getResources().getConfiguration();

        return (config.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false);
    }

    /**
     * A new Data_DeviceSpec is created on every call, and the ratio code calls this several times.
     */
    private float getScreenWidth()
    {
        Data_DeviceSpec devicespec = new Data_DeviceSpec( getApplicationContext() );

        return devicespec.getActualScreenWidth();
    }

    private float getScreenHeight()
    {
        Data_DeviceSpec devicespec = new Data_DeviceSpec( getApplicationContext() );

        return devicespec.getActualScreenHeight();
    }



    private void updateCursorPosition(int x, int y, int type)
    {
        float offset_X = 0.00f;
        // Moves the cursor up by half a density unit; the int casts below truncate toward zero.
        float offset_Y = -0.5f * m_Dpi;

        if ( !isLargeScreen() )
        {
            if(null != this.m_GLSurfaceView)
            {
                if(null != this.m_GLSurfaceView.m_Renderer)
                {
                    // The (0, 0, 255) marker is passed through unshifted. With m_Dpi = 2 the
                    // offset would turn y into -1 and the marker would be lost.
                    if(0 == x && 0 == y && 255 == type)
                    {
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_x = x;
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_y = y;
                        m_GLSurfaceView.m_Renderer.m_cursor_type = type;
                    }
                    else
                    {
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_x = (int)( x + offset_X );
                        m_GLSurfaceView.m_Renderer.m_cursor_pos_y = (int)( y + offset_Y );

                        m_GLSurfaceView.m_Renderer.m_cursor_type = type;
                    }

                }
                else
                    Util_DebugLog.d(getClass().getName(), "[setCursorData] m_GLSurfaceView.m_Renderer is null.");
            }
            else
                Util_DebugLog.d(getClass().getName(), "[setCursorData] m_GLSurfaceView is null.");
        }
        else
        {
            if( null != this.m_DrawScreen_Surface )
            {
                if( null != this.m_DrawScreen_Surface.m_DrawThread )
                {
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_x = x;
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_y = y;
                    // m_CurrentCursorType is updated here on the large-screen path only.
                    this.m_DrawScreen_Surface.m_DrawThread.m_cursor_type = m_CurrentCursorType = type;

                    // These read back the values just stored, as floats.
                    float tmp_x = this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_x;
                    float tmp_y = this.m_DrawScreen_Surface.m_DrawThread.m_cursor_pos_y;

                    float moved_x = this.m_DrawScreen_Surface.m_DrawThread.m_MovePoint_X;
                    float moved_y = this.m_DrawScreen_Surface.m_DrawThread.m_MovePoint_Y;

                    float scaleFactor = (this.m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor * this.m_DrawScreen_Surface.m_DrawThread.m_ScaleFactor_Pinch);
                    float bmpWidth = Req_SET_RESOLUTION_Argument.width;
                    float bmpHeight = Req_SET_RESOLUTION_Argument.height;

                    // Converts the cursor position into a point relative to the scaled bitmap
                    // center. With a 1920-wide bitmap, scale 1, x = 100 and no move: -100 + 960 =
                    // 860.
                    m_LastMousePoint_X = (int)( (((tmp_x + moved_x + offset_X) * -1) * scaleFactor) + ( (bmpWidth * scaleFactor)*0.5f) );
                    m_LastMousePoint_Y = (int)( (((tmp_y + moved_y + offset_Y) * -1) * scaleFactor) + ( (bmpHeight * scaleFactor)*0.5f) );
                }
                else
                    Util_DebugLog.d(getClass().getName(), "[setCursorData] m_DrawScreen_Surface.m_DrawThread is null.");
            }
            else
                Util_DebugLog.d(getClass().getName(), "[setCursorData] m_DrawScreen_Surface is null.");
        }
    }

    private void UpdateCursorPosition(int x, int y, int type)
    {
        // (0, 0, 255) or a pointer outside the rect hides the cursor without touching its image or
        // position.
        if ((0 == x && 0 == y && 255 == type) || false == Data_Cursor.m_bInRect)
        {
            m_CursorView.setVisibility(View.GONE);
        }
        else
        {
            float scaleFactor = (get_scaleFactor()*get_scaleFactorPinch());

            float cursor_height = m_bmpCursor_beam.getHeight();

            m_Matrix_Cursor.setScale(scaleFactor, scaleFactor);

            // A display scale factor of 2 doubles the matrix on top of the zoom and pinch scale.
            if( Req_DISPLAY_INFO_Structure.scalefactor[m_ScreenIndex] == 2 )
            {
                m_Matrix_Cursor.postScale(2, 2);
            }

            m_CursorView.setImageMatrix(m_Matrix_Cursor);


            if (Data_Cursor.m_minor_type == 2)
            {
                UpdateCursorType(type);

                // Beam and up-arrow are pushed down by one eighth of the beam bitmap height,
                // scaled. With a 32 px bitmap, m_Dpi 1 and scale 1, y grows by 4.
                if (type == 1 || type == 4)
                {
                    m_CursorView.scrollTo(x, (int)((float) y + ((float)cursor_height * 0.125f) * m_Dpi * scaleFactor));
                    m_LastMousePoint_X = x;
                    m_LastMousePoint_Y = (int)((float) y + ((float)cursor_height * 0.125f) * m_Dpi * scaleFactor);
                }
                else
                {
                    m_CursorView.scrollTo(x, y);
                    m_LastMousePoint_X = x;
                    m_LastMousePoint_Y = y;
                }
            }
            else if (Data_Cursor.m_minor_type == 7)
            {
                // Minor type 7 shows the bitmap from Data_Cursor and ignores the type argument. If
                // that fails, the method returns before the view is made visible.
                try
                {
                    m_CursorView.setImageBitmap(Data_Cursor.m_Bitmap);
                }
                catch(Exception e)
                {
                    Log.e(getClass().getName(), "exception: " + e);
                    return;
                }

                m_CursorView.scrollTo(x, y);
                m_LastMousePoint_X = x;
                m_LastMousePoint_Y = y;
            }
            else
            {
                // An unknown minor type leaves visibility as it was.
                Log.e(getClass().getName(), "unknown minor_type: " + Data_Cursor.m_minor_type);
                return;
            }
            m_CursorView.setVisibility(View.VISIBLE);

        }
    }


    private void UpdateCursorType(int type)
    {
        // Running animations are stopped unless the same animated cursor is chosen again. Choosing
        // 2 or 12 again reloads the resource and starts a new drawable.
        if (12 != type)
        {
            if(null != m_frameAni_Working)
            {
                if(m_frameAni_Working.isRunning())
                     m_frameAni_Working.stop();
            }
        }
        if (2 != type)
        {
            if(null != m_frameAni_Busy)
            {
                if(m_frameAni_Busy.isRunning())
                    m_frameAni_Busy.stop();
            }
        }

        switch (type)
        {
            case 0: // ARROW
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            case 1: // BEAM
                m_CursorView.setImageBitmap(m_bmpCursor_beam);
                break;
            case 2: // BUSY
                m_CursorView.setImageResource(R.anim.cursor_busy);
                // The cast needs R.anim.cursor_busy to be an animation list; any other drawable
                // throws ClassCastException.
                m_frameAni_Busy = (AnimationDrawable) m_CursorView.getDrawable();
                m_frameAni_Busy.start();
                break;
            case 3: // CROSS
                m_CursorView.setImageBitmap(m_bmpCursor_cross);
                break;
            case 4: // UPARROW
                m_CursorView.setImageBitmap(m_bmpCursor_uparrow);
                break;
            case 5: // NWSE
                m_CursorView.setImageBitmap(m_bmpCursor_nwse);
                break;
            case 6: // NESW
                m_CursorView.setImageBitmap(m_bmpCursor_nesw);
                break;
            case 7: // EW
                m_CursorView.setImageBitmap(m_bmpCursor_ew);
                break;
            case 8: // NS
                m_CursorView.setImageBitmap(m_bmpCursor_ns);
                break;
            case 9: // MOVE
                m_CursorView.setImageBitmap(m_bmpCursor_move);
                break;
            case 10: // UNAVAILABLE
                m_CursorView.setImageBitmap(m_bmpCursor_unavail);
                break;
            case 11: // LINK
                m_CursorView.setImageBitmap(m_bmpCursor_link);
                break;
            case 12: // WORKING
                m_CursorView.setImageResource(R.anim.cursor_working);
                m_frameAni_Working = (AnimationDrawable) m_CursorView.getDrawable();
                m_frameAni_Working.start();
                break;
            case 13: // HELPSEL
                m_CursorView.setImageBitmap(m_bmpCursor_helpsel);
                break;
            // Type 14, 0xff and any unknown value all fall back to the arrow bitmap.
            case 14:
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            case 0xff: // NONE
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
            default:
                m_CursorView.setImageBitmap(m_bmpCursor_arrow);
                break;
        }
    }

    /**
     * Major 5 with any minor maps to 101; 6.0, 6.1 and 6.2 map to 102, 103 and 104. Every other
     * pair, including 6.3, maps to 105.
     */
    private int getOSVersion(int major, int minor)
    {
        int ret = 105;
        if (5 == major)
        {
            ret = 101;
        }
        else if ((6 == major) && (0 == minor))
        {
            ret = 102;
        }
        else if ((6 == major) && (1 == minor))
        {
            ret = 103;
        }
        else if ((6 == major) && (2 == minor))
        {
            ret = 104;
        }

        return ret;
    }

}
