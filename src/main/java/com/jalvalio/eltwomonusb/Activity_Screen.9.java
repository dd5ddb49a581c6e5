package com.jalvalio.eltwomonusb;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class Activity_Screen extends Activity {

	Button m_btn_MirrorMenu_Bottom1_nor;
	Button m_btn_MirrorMenu_Bottom2_nor;
	Button m_btn_MirrorMenu_Bottom3_nor;
	Button m_btn_MirrorMenu_Bottom4_nor;
	Button m_btn_MirrorMenu_Bottom5_nor;
	Button m_btn_MirrorMenu_Bottom6_nor;

	Button m_btn_MirrorMenu_Bottom1_sel;
	Button m_btn_MirrorMenu_Bottom2_sel;
	Button m_btn_MirrorMenu_Bottom3_sel;
	Button m_btn_MirrorMenu_Bottom4_sel;
	Button m_btn_MirrorMenu_Bottom5_sel;
	Button m_btn_MirrorMenu_Bottom6_sel;

	Button m_btn_MirrorMenu_Bottom1_move;
	Button m_btn_MirrorMenu_Bottom2_move;
	Button m_btn_MirrorMenu_Bottom3_move;
	Button m_btn_MirrorMenu_Bottom4_move;
	Button m_btn_MirrorMenu_Bottom5_move;
	Button m_btn_MirrorMenu_Bottom6_move;

	Button m_btn_MirrorMenu_Bottom1_movesel;
	Button m_btn_MirrorMenu_Bottom2_movesel;
	Button m_btn_MirrorMenu_Bottom3_movesel;
	Button m_btn_MirrorMenu_Bottom4_movesel;
	Button m_btn_MirrorMenu_Bottom5_movesel;
	Button m_btn_MirrorMenu_Bottom6_movesel;

	int m_ScreenIndex = 0;
	
	private void updateMirrorMenuBottomButton(int selected) {

		m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.padding);

		m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.padding);

		m_btn_MirrorMenu_Bottom1_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_move.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_move.setBackgroundResource(R.drawable.padding);
		
		m_btn_MirrorMenu_Bottom1_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom2_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom3_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom4_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom5_movesel.setBackgroundResource(R.drawable.padding);
		m_btn_MirrorMenu_Bottom6_movesel.setBackgroundResource(R.drawable.padding);

		// the selected button gets the "move" image, the others the normal one;
		// the button of the current screen uses its "sel" variant
		switch(selected) {
		case 0:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_movesel.setBackgroundResource(R.drawable.sel_move_1);
			} else {
				m_btn_MirrorMenu_Bottom1_move.setBackgroundResource(R.drawable.move_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 1:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_movesel.setBackgroundResource(R.drawable.sel_move_2);
			} else {
				m_btn_MirrorMenu_Bottom2_move.setBackgroundResource(R.drawable.move_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 2:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_movesel.setBackgroundResource(R.drawable.sel_move_3);
			} else {
				m_btn_MirrorMenu_Bottom3_move.setBackgroundResource(R.drawable.move_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 3:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_movesel.setBackgroundResource(R.drawable.sel_move_4);
			} else {
				m_btn_MirrorMenu_Bottom4_move.setBackgroundResource(R.drawable.move_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 4:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_movesel.setBackgroundResource(R.drawable.sel_move_5);
			} else {
				m_btn_MirrorMenu_Bottom5_move.setBackgroundResource(R.drawable.move_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_sel.setBackgroundResource(R.drawable.sel_6);
			} else {
				m_btn_MirrorMenu_Bottom6_nor.setBackgroundResource(R.drawable.nor_6);
			}
			break;
		case 5:
			if(m_ScreenIndex == 0) {
				m_btn_MirrorMenu_Bottom1_sel.setBackgroundResource(R.drawable.sel_1);
			} else {
				m_btn_MirrorMenu_Bottom1_nor.setBackgroundResource(R.drawable.nor_1);
			}
			if(m_ScreenIndex == 1) {
				m_btn_MirrorMenu_Bottom2_sel.setBackgroundResource(R.drawable.sel_2);
			} else {
				m_btn_MirrorMenu_Bottom2_nor.setBackgroundResource(R.drawable.nor_2);
			}
			if(m_ScreenIndex == 2) {
				m_btn_MirrorMenu_Bottom3_sel.setBackgroundResource(R.drawable.sel_3);
			} else {
				m_btn_MirrorMenu_Bottom3_nor.setBackgroundResource(R.drawable.nor_3);
			}
			if(m_ScreenIndex == 3) {
				m_btn_MirrorMenu_Bottom4_sel.setBackgroundResource(R.drawable.sel_4);
			} else {
				m_btn_MirrorMenu_Bottom4_nor.setBackgroundResource(R.drawable.nor_4);
			}
			if(m_ScreenIndex == 4) {
				m_btn_MirrorMenu_Bottom5_sel.setBackgroundResource(R.drawable.sel_5);
			} else {
				m_btn_MirrorMenu_Bottom5_nor.setBackgroundResource(R.drawable.nor_5);
			}
			if(m_ScreenIndex == 5) {
				m_btn_MirrorMenu_Bottom6_movesel.setBackgroundResource(R.drawable.sel_move_6);
			} else {
				m_btn_MirrorMenu_Bottom6_move.setBackgroundResource(R.drawable.move_6);
			}
			break;
		default:
			Log.d(getClass().getName(), "[updateMirrorMenuBottomButton] selected : " + selected);
			break;
		}

        // show only as many bottom buttons as there are monitors
        switch (Req_PC_SETINFO_Structure.monitorCount) {
            case 0:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 1:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 2:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 3:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 4:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.INVISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 5:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.INVISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.INVISIBLE);
                break;
            case 6:
                m_btn_MirrorMenu_Bottom1_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_nor.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_nor.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_sel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_sel.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_move.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_move.setVisibility(View.VISIBLE);

                m_btn_MirrorMenu_Bottom1_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom2_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom3_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom4_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom5_movesel.setVisibility(View.VISIBLE);
                m_btn_MirrorMenu_Bottom6_movesel.setVisibility(View.VISIBLE);
                break;
            default:
                Log.d(getClass().getName(), "[updateMirrorMenuBottomButton] Req_PC_SETINFO_Structure.monitorCount : " + Req_PC_SETINFO_Structure.monitorCount);
                break;
        }

	}

}
