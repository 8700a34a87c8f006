/*
 * Wraps a single MismatchConditionBean under discrepancy; callers reach its four C-fields through
 * getDiscrepancy(), which returns null until set.
 */
package com.belvoro.xsteacher.entity.applygoodteacher;

public class MismatchConditionParentBean {
    private MismatchConditionBean discrepancy;

    public MismatchConditionBean getDiscrepancy() {
        return discrepancy;
    }

    public void setDiscrepancy(MismatchConditionBean discrepancy) {
        this.discrepancy = discrepancy;
    }
}
