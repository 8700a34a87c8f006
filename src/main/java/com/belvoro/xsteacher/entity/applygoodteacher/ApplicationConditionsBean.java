/*
 * Carries a d_code and d_value string pair through plain getters and setters with no checks; both
 * stay null until their setters run.
 */
package com.belvoro.xsteacher.entity.applygoodteacher;

public class ApplicationConditionsBean {
    private String d_code;
    private String d_value;

    public String getD_value() {
        return d_value;
    }

    public void setD_value(String d_value) {
        this.d_value = d_value;
    }

    public String getD_code() {
        return d_code;
    }

    public void setD_code(String d_code) {
        this.d_code = d_code;
    }
}
