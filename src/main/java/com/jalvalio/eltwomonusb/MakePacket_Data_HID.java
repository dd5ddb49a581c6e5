/*
 * Packs mouse, touch and keyboard input values into byte arrays by writing fields in a fixed order
 * into a ByteArrayOutputStream. Values that take one byte go through Util_Converter.IntToOneByte.
 * Coordinates and the screen index go through ShortToTwoBytes, whose whole output is written. Each
 * method builds a fresh stream, so calls share no state apart from the converter.
 */
package com.jalvalio.eltwomonusb;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class MakePacket_Data_HID {

    Context m_Context;

    private Util_Converter m_converter;

    public MakePacket_Data_HID(Context context) {
        m_Context = context;
        m_converter = new Util_Converter();
    }

    /**
     * Absolute mouse report: the left button byte, the right button byte, then the x and y
     * position arrays.
     */
    public byte[] make_AP_MOUSE_INPUT(int lbutton, int rbutton, short x_pos,
            short y_pos) {
        ByteArrayOutputStream ou_stream = new ByteArrayOutputStream();
        // Only the first element of each two-element array is written, so each button adds exactly
        // one byte.
        byte[] lbutton_b = new byte[2];
        byte[] rbutton_b = new byte[2];
        byte[] x_pos_b;
        byte[] y_pos_b;

        lbutton_b[0] = m_converter.IntToOneByte(lbutton);
        rbutton_b[0] = m_converter.IntToOneByte(rbutton);
        x_pos_b = m_converter.ShortToTwoBytes(x_pos);
        y_pos_b = m_converter.ShortToTwoBytes(y_pos);

        ou_stream.write(lbutton_b, 0, 1);
        ou_stream.write(rbutton_b, 0, 1);
        ou_stream.write(x_pos_b, 0, x_pos_b.length);
        ou_stream.write(y_pos_b, 0, y_pos_b.length);

        return ou_stream.toByteArray();
    }

    /**
     * Relative mouse report of exactly five single bytes in the order left, right, x, y, z; each
     * int delta is reduced to one byte by IntToOneByte.
     */
    public byte[] make_RP_MOUSE_INPUT(int lbutton, int rbutton, int x_diff,
            int y_diff, int z_diff) {
        ByteArrayOutputStream ou_stream = new ByteArrayOutputStream();
        byte[] lbutton_b = new byte[2];
        byte[] rbutton_b = new byte[2];
        byte[] x_diff_b = new byte[2];
        byte[] y_diff_b = new byte[2];
        byte[] z_diff_b = new byte[2];

        lbutton_b[0] = m_converter.IntToOneByte(lbutton);
        rbutton_b[0] = m_converter.IntToOneByte(rbutton);
        x_diff_b[0] = m_converter.IntToOneByte(x_diff);
        y_diff_b[0] = m_converter.IntToOneByte(y_diff);
        z_diff_b[0] = m_converter.IntToOneByte(z_diff);

        ou_stream.write(lbutton_b, 0, 1);
        ou_stream.write(rbutton_b, 0, 1);
        ou_stream.write(x_diff_b, 0, 1);
        ou_stream.write(y_diff_b, 0, 1);
        ou_stream.write(z_diff_b, 0, 1);

        return ou_stream.toByteArray();
    }

    /**
     * Two-contact touch report: screen index, active contact count, then for each contact its
     * attribute byte, contact ID byte, x and y. Both contact slots are always written, whatever
     * active_contact_cnt holds.
     */
    public byte[] make_TOUCH_INPUT(short screenIndex, int active_contact_cnt,
            int t1_attr, int t1_contact_id, short t1_x_pos, short t1_y_pos,
            int t2_attr, int t2_contact_id, short t2_x_pos, short t2_y_pos) {

        ByteArrayOutputStream ou_stream = new ByteArrayOutputStream();
        byte[] active_contact_cnt_b = new byte[2];
        byte[] t1_attr_b = new byte[2];
        byte[] t1_contact_id_b = new byte[2];
        byte[] t1_x_pos_b;
        byte[] t1_y_pos_b;
        byte[] t2_attr_b = new byte[2];
        byte[] t2_contact_id_b = new byte[2];
        byte[] t2_x_pos_b;
        byte[] t2_y_pos_b;
        byte[] screenIndex_b = m_converter.ShortToTwoBytes(screenIndex);

        active_contact_cnt_b[0] = m_converter.IntToOneByte(active_contact_cnt);
        t1_attr_b[0] = m_converter.IntToOneByte(t1_attr);
        t1_contact_id_b[0] = m_converter.IntToOneByte(t1_contact_id);
        t1_x_pos_b = m_converter.ShortToTwoBytes(t1_x_pos);
        t1_y_pos_b = m_converter.ShortToTwoBytes(t1_y_pos);

        t2_attr_b[0] = m_converter.IntToOneByte(t2_attr);
        t2_contact_id_b[0] = m_converter.IntToOneByte(t2_contact_id);
        t2_x_pos_b = m_converter.ShortToTwoBytes(t2_x_pos);
        t2_y_pos_b = m_converter.ShortToTwoBytes(t2_y_pos);

        ou_stream.write(screenIndex_b, 0, screenIndex_b.length);
        ou_stream.write(active_contact_cnt_b, 0, 1);
        ou_stream.write(t1_attr_b, 0, 1);
        ou_stream.write(t1_contact_id_b, 0, 1);
        ou_stream.write(t1_x_pos_b, 0, t1_x_pos_b.length);
        ou_stream.write(t1_y_pos_b, 0, t1_y_pos_b.length);

        ou_stream.write(t2_attr_b, 0, 1);
        ou_stream.write(t2_contact_id_b, 0, 1);
        ou_stream.write(t2_x_pos_b, 0, t2_x_pos_b.length);
        ou_stream.write(t2_y_pos_b, 0, t2_y_pos_b.length);

        return ou_stream.toByteArray();
    }

    /**
     * Keyboard report of twelve bytes: four modifier flags written as 1 or 0, two reserved zero
     * bytes, then six key codes.
     */
    public byte[] make_KEYBOARD_INPUT(boolean ctrl, boolean shift,
            boolean alt, boolean window, int[] key_code) {
        ByteArrayOutputStream ou_stream = new ByteArrayOutputStream();
        byte[] ctrl_b = new byte[2];
        byte[] shift_b = new byte[2];
        byte[] alt_b = new byte[2];
        byte[] window_b = new byte[2];
        byte[] reserved_b = new byte[2];
        byte[] reserved2_b = new byte[2];

        byte[] key_array_b = new byte[6];

        ctrl_b[0] = m_converter.IntToOneByte(ctrl == true ? 1 : 0);
        shift_b[0] = m_converter.IntToOneByte(shift == true ? 1 : 0);
        alt_b[0] = m_converter.IntToOneByte(alt == true ? 1 : 0);
        window_b[0] = m_converter.IntToOneByte(window == true ? 1 : 0);
        reserved_b[0] = m_converter.IntToOneByte(0);
        reserved2_b[0] = m_converter.IntToOneByte(0);
        // key_code must hold at least six entries or an ArrayIndexOutOfBoundsException is thrown;
        // entries past the sixth are ignored.
        key_array_b[0] = m_converter.IntToOneByte(key_code[0]);
        key_array_b[1] = m_converter.IntToOneByte(key_code[1]);
        key_array_b[2] = m_converter.IntToOneByte(key_code[2]);
        key_array_b[3] = m_converter.IntToOneByte(key_code[3]);
        key_array_b[4] = m_converter.IntToOneByte(key_code[4]);
        key_array_b[5] = m_converter.IntToOneByte(key_code[5]);

        ou_stream.write(ctrl_b, 0, 1);
        ou_stream.write(shift_b, 0, 1);
        ou_stream.write(alt_b, 0, 1);
        ou_stream.write(window_b, 0, 1);
        ou_stream.write(reserved_b, 0, 1);
        ou_stream.write(reserved2_b, 0, 1);

        ou_stream.write(key_array_b, 0, key_array_b.length);

        return ou_stream.toByteArray();
    }

}
