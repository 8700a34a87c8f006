package com.belvoro.xsteacher.myutils;

public class RegexUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
