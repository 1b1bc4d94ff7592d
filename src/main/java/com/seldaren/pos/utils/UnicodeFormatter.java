package com.seldaren.pos.utils;

public class UnicodeFormatter {

    /** Two upper-case hex digits of one byte, e.g. (byte) 0xA2 gives "A2". */
    public static String byteToHex(byte b) {
        char[] hex = "0123456789ABCDEF".toCharArray();
        return new String(new char[]{hex[(b >> 4) & 0x0f], hex[b & 0x0f]});
    }
}
