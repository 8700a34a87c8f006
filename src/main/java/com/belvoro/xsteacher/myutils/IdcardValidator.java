package com.belvoro.xsteacher.myutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Chinese resident ID numbers: 15 digits (old form, 2-digit year) or 18 characters whose last one
 * is the ISO 7064 check character (0-9 or X). The birth date must be a real date, not in the future.
 */
public class IdcardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            return idcard.matches("[1-9]\\d{14}") && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18 && idcard.matches("[1-9]\\d{16}[0-9Xx]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
            }
            return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11)
                    && isValidDate(idcard.substring(6, 14));
        }
        return false;
    }

    /** yyyyMMdd, strictly parsed, from 1900 up to today. */
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
