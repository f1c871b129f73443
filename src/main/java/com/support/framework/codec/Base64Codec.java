/*
 * Encodes bytes to standard Base64 text and decodes it back. encode maps each 3-byte group to four
 * alphabet characters, pads a final partial group with '=' and adds a space after every 15 groups.
 * decodeInto skips any character at or below a space, so those spaces and line breaks are ignored
 * on the way back.
 */
package com.support.framework.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64 编解码
 *
 */
public class Base64Codec {

    /**
     * The index is the 6-bit value: 0-25 uppercase, 26-51 lowercase, 52-61 digits, 62 '+', 63 '/'.
     */
    private final char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private int decodeChar(char x) {
        if (x >= 'A' && x <= 'Z') {
            return x - 'A';
        } else if (x >= 'a' && x <= 'z') {
            return x - 'a' + 26;
        } else if (x >= '0' && x <= '9') {
            return x - '0' + 26 + 26;
        } else {
            switch (x) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    // Padding counts as zero bits, and the padding checks in decodeInto stop
                    // before those bits are written.
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + x);
            }
        }
    }

    private void decodeInto(String base64, OutputStream out) throws IOException {
        int len = base64.length();
        int i = 0;

        char c0;
        char c1;
        char c2;
        char c3;
        int shift;
        while (true) {
            // Skips spaces and control characters between groups.
            if (i < len && base64.charAt(i) <= ' ') {
                ++i;
                continue;
            }

            if (i == len) {
                break;
            }

            c0 = base64.charAt(i);
            // Reads a full four-character group, so after whitespace is skipped the input must
            // come in multiples of four characters.
            c1 = base64.charAt(i + 1);
            c2 = base64.charAt(i + 2);
            c3 = base64.charAt(i + 3);

            // Packs four 6-bit values into 24 bits, and the output bytes are taken from bits
            // 23-16, 15-8 and 7-0.
            shift = (decodeChar(c0) << 18) + (decodeChar(c1) << 12) + (decodeChar(c2) << 6) + decodeChar(c3);
            out.write(shift >> 16 & 255);
            // 61 is the code of '='. A padded third character means the group held one byte and a
            // padded fourth means two, and decoding ends there.
            if (base64.charAt(i + 2) == 61) {
                break;
            }

            out.write(shift >> 8 & 255);
            if (base64.charAt(i + 3) == 61) {
                break;
            }

            out.write(shift & 255);
            i += 4;
        }
    }

    public String encode(byte[] buffer) {
        int length = buffer.length;
        StringBuffer base64 = new StringBuffer(buffer.length * 3 / 2);

        // end is the last index where a full 3-byte group can start; for length 5 it is 2.
        int end = 0 + length - 3;
        int i = 0;
        int n = 0;
        int shift;

        while (i <= end) {
            // Bytes 0x4D, 0x61, 0x6E give 0x4D616E, whose 6-bit pieces 19, 22, 5 and 46 select
            // "TWFu".
            shift = (buffer[i] & 255) << 16 | (buffer[i + 1] & 255) << 8 | buffer[i + 2] & 255;
            base64.append(this.alphabet[shift >> 18 & 63]);
            base64.append(this.alphabet[shift >> 12 & 63]);
            base64.append(this.alphabet[shift >> 6 & 63]);
            base64.append(this.alphabet[shift & 63]);
            i += 3;

            // 每15组后插入一个空格
            if (n++ >= 14) {
                n = 0;
                base64.append(" ");
            }
        }

        // For length 5 the loop stops at i = 3 = length - 2, so the two leftover bytes give three
        // characters and one '='. For length 4, i = 3 = length - 1 gives two characters and '=='.
        // Empty input leaves i at 0 and returns an empty string.
        if (i == 0 + length - 2) {
            shift = (buffer[i] & 255) << 16 | (buffer[i + 1] & 255) << 8;
            base64.append(this.alphabet[shift >> 18 & 63]);
            base64.append(this.alphabet[shift >> 12 & 63]);
            base64.append(this.alphabet[shift >> 6 & 63]);
            base64.append("=");
        } else if (i == 0 + length - 1) {
            shift = (buffer[i] & 255) << 16;
            base64.append(this.alphabet[shift >> 18 & 63]);
            base64.append(this.alphabet[shift >> 12 & 63]);
            base64.append("==");
        }

        return base64.toString();
    }

    public byte[] decode(String base64) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();

        try {
            decodeInto(base64, o);
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not fail in practice; the catch handles the
            // checked exception declared by decodeInto.
            throw new RuntimeException();
        }

        byte[] ret = o.toByteArray();

        try {
            o.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return ret;
    }
}
