/*
 * Builds a message header in this order: protocol version from Data_Constant, major type, minor
 * type, and message length.
 */
package com.jalvalio.eltwomonusb;

import java.io.ByteArrayOutputStream;

public class MakePacket_Header {
    Util_Converter m_converter;

    public MakePacket_Header() {
        m_converter = new Util_Converter();
    }
    
    public byte[] make_Header(int order_major, int order_minor, int msg_len){
        
        ByteArrayOutputStream m_OutputStream = new ByteArrayOutputStream();
        short protocol_ver = Data_Constant.LONGAN_PROTOCOL_VERSION;
        // The int type codes are narrowed to short, keeping only the low 16 bits, e.g. 65537
        // becomes 1.
        short major_type = (short) order_major;
        short minor_type = (short) order_minor;
        int message_length = msg_len;
        
        byte[] protocol_ver_b;
        byte[] major_type_b;
        byte[] minor_type_b;
        byte[] message_length_b;
        
        protocol_ver_b = m_converter.ShortToTwoBytes(protocol_ver);
        major_type_b = m_converter.ShortToTwoBytes(major_type);
        minor_type_b = m_converter.ShortToTwoBytes(minor_type);
        // The length field is the only one built with the explicitly little-endian four-byte
        // conversion.
        message_length_b = m_converter.IntToFourBytes_littleEndian(message_length);

        m_OutputStream.write(protocol_ver_b, 0, protocol_ver_b.length);
        m_OutputStream.write(major_type_b, 0, major_type_b.length);
        m_OutputStream.write(minor_type_b, 0, minor_type_b.length);
        m_OutputStream.write(message_length_b, 0, message_length_b.length);
        
        return m_OutputStream.toByteArray();
    }

}
