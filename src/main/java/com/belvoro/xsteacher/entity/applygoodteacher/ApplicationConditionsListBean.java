/*
 * Groups a list of ApplicationConditionsBean entries under systemDictionaryList with three more
 * values: apply_data, describes and the int excellent_audit. Each field is read and written only
 * through its own getter and setter, with no checks. The list setter keeps the caller's reference
 * itself, so later changes to that list show through the getter.
 */
package com.belvoro.xsteacher.entity.applygoodteacher;

import java.util.List;

public class ApplicationConditionsListBean {
    private List<ApplicationConditionsBean> systemDictionaryList;
    private String apply_data;
    private String describes;
    /**
     * Defaults to 0 when never set, so a caller cannot tell an unset value from an explicit 0.
     */
    private int excellent_audit;

    public List<ApplicationConditionsBean> getSystemDictionaryList() {
        return systemDictionaryList;
    }

    public void setSystemDictionaryList(List<ApplicationConditionsBean> systemDictionaryList) {
        this.systemDictionaryList = systemDictionaryList;
    }

    public String getApply_data() {
        return apply_data;
    }

    public void setApply_data(String apply_data) {
        this.apply_data = apply_data;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getExcellent_audit() {
        return excellent_audit;
    }

    public void setExcellent_audit(int excellent_audit) {
        this.excellent_audit = excellent_audit;
    }
}
