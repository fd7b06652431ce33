/*
 * Maps license details to an integer code. It returns 4 once the expiry has passed or if the fixed
 * cutoff text fails to parse. A license issued before that cutoff gets a code derived from the
 * digits of its issue date, and any other license gets 0.
 */
package com.aspose.drawing.internal.geometry2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ExpiryChecker implements IndexResolver {
    ExpiryChecker() {
    }

    @Override
    public int resolveIndex(LicenseProvider.LicenseInfo context) {
        int result = 0;
        try {
            if (new Date().after(context.expires)) {
                return 4;
            }
            Date date = new SimpleDateFormat("yyyy.MM.dd").parse("2023.09.25");
            Date issued = context.issued;
            if (date.after(issued)) {
                long base = 1000000000L;
                long digits = 0L;
                String text = new SimpleDateFormat("ddMMyyyy").format(issued);
                // each digit is replaced by its complement to 9
                for (int i = 0; i < text.length(); i++) {
                    // The eight ddMMyyyy digits give at most 99,999,999, so the result stays
                    // between 1,000,000,000 and 1,099,999,999 and fits in an int.
                    digits = digits * 10L + (9 - (text.charAt(i) - '0'));
                }
                result = (int) (base + digits);
            }
            return result;
        } catch (ParseException e) {
            return 4;
        }
    }
}
