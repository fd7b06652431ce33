/*
 * Compares two strings character by character, ignoring case, and puts null before any string. If
 * both characters are ASCII, lowercase letters are folded to uppercase with a bit flip. Other
 * characters are folded through CharacterUtils, first to upper case and then back to lower case.
 * If one string is a prefix of the other, the shorter one sorts first.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.CharacterUtils;

import java.util.Comparator;

public class LinguisticStringComparer implements Comparator {

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    static final Comparator INSTANCE = new LinguisticStringComparer();

    private LinguisticStringComparer() {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        if (obj1 == obj2) {
            return 0;
        } else if (obj1 == null) {
            return -1;
        } else if (obj2 == null) {
            return 1;
        }

        String str1 = (String) obj1;
        String str2 = (String) obj2;

        final int len1 = str1.length();
        final int len2 = str2.length();

        for (int i1 = 0, i2 = 0; i1 < len1 && i2 < len2; i1++, i2++) {
            int ch1 = str1.charAt(i1);
            int ch2 = str2.charAt(i2);

            // Both characters are ASCII only when their OR fits in seven bits. XOR with 0x20 turns
            // 'a' (0x61) into 'A' (0x41), so comparing 'a' with 'B' gives 0x41 - 0x42 = -1.
            if ((ch1 | ch2) <= 0x7f) {
                if (ch1 >= 'a' && ch1 <= 'z')
                    ch1 ^= 0x20;
                if (ch2 >= 'a' && ch2 <= 'z')
                    ch2 ^= 0x20;
                if (ch1 != ch2) {
                    return ch1 - ch2;
                }
                continue;
            }

            if (ch1 == ch2)
                continue;

            // Non-ASCII characters that match after upper-casing are equal. Otherwise the lowered
            // forms of the upper-cased characters decide the order.
            char up1 = CharacterUtils.toUpper((char) ch1);
            char up2 = CharacterUtils.toUpper((char) ch2);
            if (up1 == up2) {
                continue;
            }

            char low1 = CharacterUtils.toLower(up1);
            char low2 = CharacterUtils.toLower(up2);
            if (low1 == low2) {
                continue;
            }

            return low1 - low2;
        }

        // All shared positions matched, so length decides: "ab" against "ABC" gives 2 - 3 = -1.
        return len1 - len2;
    }
}
