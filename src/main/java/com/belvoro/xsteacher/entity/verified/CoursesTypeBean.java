/*
 * Top of a three-level course type tree: it holds TwoCoursesTypeListBean items, and each of those
 * holds ThreeCoursesTypeListBean leaves.
 */
package com.belvoro.xsteacher.entity.verified;

import java.io.Serializable;
import java.util.List;

public class CoursesTypeBean implements Serializable {
    /**
     * Null until set.
     */
    private List<TwoCoursesTypeListBean> twoCoursesTypeList;

    public List<TwoCoursesTypeListBean> getTwoCoursesTypeList() {
        return twoCoursesTypeList;
    }

    public void setTwoCoursesTypeList(List<TwoCoursesTypeListBean> twoCoursesTypeList) {
        this.twoCoursesTypeList = twoCoursesTypeList;
    }
}
