/*
 * Middle level of the course type tree: a name plus the ThreeCoursesTypeListBean leaves under it,
 * itself listed inside CoursesTypeBean.
 */
package com.belvoro.xsteacher.entity.verified;

import java.io.Serializable;
import java.util.List;

public class TwoCoursesTypeListBean implements Serializable {
    private String name;
    /**
     * Null until set, so a bean whose leaves were never set returns null rather than an empty
     * list.
     */
    private List<ThreeCoursesTypeListBean> threeCoursesTypeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ThreeCoursesTypeListBean> getThreeCoursesTypeList() {
        return threeCoursesTypeList;
    }

    public void setThreeCoursesTypeList(List<ThreeCoursesTypeListBean> threeCoursesTypeList) {
        this.threeCoursesTypeList = threeCoursesTypeList;
    }
}
