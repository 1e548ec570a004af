package app.lifecycle;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.nio.ByteBuffer;
import java.util.List;

import adinternal.MalformedUtf8Exception;

/**
 * Helpers for codec formats, toolbars and UTF-8 decoding.
 */
public class CodecUtils {
    /**
     * Returns the substring of {@code mimeType} after the last dot, or an empty string if there
     * are no dots.
     * Returns {@code null} if input is {@code null}.
     */
    public static String stripPackage(String mimeType) {
        if (mimeType == null) {
            return null;
        }

        // "audio.mp4a" gives i = 6 and returns "mp4a". "a." returns "". No dot gives i = 0 and
        // returns "".
        final int i = mimeType.lastIndexOf(".") + 1;
        return i >= 1 ? mimeType.substring(i) : "";
    }

    /**
     * Find the text view in the toolbar by text.
     */
    public static TextView findTextView(final Toolbar toolbar,
            final CharSequence text) {
        // Only direct children are searched. The first match wins, and null comes back when none
        // matches.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * Each array is wrapped, not copied, so later changes to it show in the format. An empty list
     * sets nothing.
     */
    public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
        // csd-0, csd-1, etc
        int index = 0;
        for (byte[] csdBuffer : csdBuffers) {
            format.setByteBuffer("csd-" + index++, ByteBuffer.wrap(csdBuffer));
        }
    }

    /**
     * Returns {@code true} if the given {@code byte} is an ASCII character.
     */
    public static boolean isAscii(byte value) {
        // As signed bytes, 0x00 to 0x7F are non-negative and 0x80 to 0xFF are negative.
        return value >= 0;
    }

    /**
     * Returns {@code true} if the given {@code byte} is not a UTF-8 continuation byte.
     */
    public static boolean isNotContinuation(byte value) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed values. For example, 0xBF is
        // -65 and returns false.
        return value > -65;
    }

    /**
     * Puts a key/value pair in {@code mediaFormat} if the {@code value} is not -1.
     */
    public static void putIntIfSet(MediaFormat mediaFormat, String key, int value) {
        // Only -1 means unset. Other negative values are still written.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    /**
     * Decodes a 2-byte sequence into a char.
     */
    public static void decodeTwoByte(byte byte1, byte byte2, char[] resultArr, int resultPos)
            throws MalformedUtf8Exception {
        // Lead bytes 0x80 to 0xC1 are rejected; 0xC0 and 0xC1 could only give overlong forms of
        // values below 0x80.
        if (byte1 < (byte) 0xC2 || isNotContinuation(byte2)) {
            throw MalformedUtf8Exception.invalidUtf8();
        }
        // Example: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    /**
     * Decodes a 3-byte sequence into a char.
     */
    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] resultArr,
            int resultPos) throws MalformedUtf8Exception {
        // Lead 0xE0 needs a second byte of at least 0xA0 to avoid overlong forms. Lead 0xED with a
        // second byte of 0xA0 or more would encode a surrogate, 0xD800 to 0xDFFF.
        if (isNotContinuation(byte2) || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) || isNotContinuation(byte3)) {
            throw MalformedUtf8Exception.invalidUtf8();
        }
        // Example: 0xE2 0x82 0xAC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
        resultArr[resultPos] =
                (char) (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    /**
     * Decodes a 4-byte sequence into two chars.
     */
    public static void decodeFourByte(
            byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
            throws MalformedUtf8Exception {
        // The shift test rejects code points below 0x10000 and above 0x10FFFF. Lead 0xF0 needs a
        // second byte of 0x90 or more. Lead 0xF4 needs one below 0x90, and higher leads always
        // fail.
        if (isNotContinuation(byte2)
                || (((byte1 << 28) + (byte2 + 0x70)) >> 30) != 0
                || isNotContinuation(byte3)
                || isNotContinuation(byte4)) {
            throw MalformedUtf8Exception.invalidUtf8();
        }
        int codePoint =
                ((byte1 & 0x07) << 18)
                        | ((byte2 & 0x3F) << 12)
                        | ((byte3 & 0x3F) << 6)
                        | (byte4 & 0x3F);
        // resultArr needs room at resultPos + 1. Example: 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D,
        // then 0x200 + 0xDC00 = 0xDE00.
        resultArr[resultPos] = (char) ((codePoint >>> 10) + 0xD7C0);
        resultArr[resultPos + 1] = (char) ((codePoint & 0x03FF) + 0xDC00);
    }
}
