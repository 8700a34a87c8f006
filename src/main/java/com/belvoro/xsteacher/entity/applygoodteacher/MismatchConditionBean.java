/*
 * Holds four strings, C10019 through C10022, each with a getter and setter that store or return
 * the value unchanged.
 */
package com.belvoro.xsteacher.entity.applygoodteacher;

public class MismatchConditionBean {
    /**
     * The setters assign without this. because their parameters are lower-case c10019 and so on,
     * which do not shadow these upper-case fields.
     */
    private String C10019;
    private String C10020;
    private String C10021;
    private String C10022;

    public String getC10020() {
        return C10020;
    }

    public void setC10020(String c10020) {
        C10020 = c10020;
    }

    public String getC10021() {
        return C10021;
    }

    public void setC10021(String c10021) {
        C10021 = c10021;
    }

    public String getC10022() {
        return C10022;
    }

    public void setC10022(String c10022) {
        C10022 = c10022;
    }

    public String getC10019() {
        return C10019;
    }

    public void setC10019(String c10019) {
        C10019 = c10019;
    }
}
