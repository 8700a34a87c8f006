/*
 * Holds the schoolAreaList of CampusBean entries; the setter keeps the given list reference, and
 * the getter returns null until one is set.
 */
package com.belvoro.xsteacher.entity.campus;

import java.util.List;

public class CampusListBean {
    private List<CampusBean> schoolAreaList;

    public List<CampusBean> getSchoolAreaList() {
        return schoolAreaList;
    }

    public void setSchoolAreaList(List<CampusBean> schoolAreaList) {
        this.schoolAreaList = schoolAreaList;
    }
}
