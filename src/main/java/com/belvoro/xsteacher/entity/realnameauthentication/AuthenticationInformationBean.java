/*
 * Pairs one AuthenticationBaseInformationBean in realSignNoPassData with a list of CourseInfoBean
 * entries. The getters hand back the stored references rather than copies.
 */
package com.belvoro.xsteacher.entity.realnameauthentication;

import java.util.List;

public class AuthenticationInformationBean {
    private AuthenticationBaseInformationBean realSignNoPassData;
    /**
     * Null until setCoursesTypeList runs, so code that iterates over it has to handle null as well
     * as an empty list.
     */
    private List<CourseInfoBean> coursesTypeList;

    public AuthenticationBaseInformationBean getRealSignNoPassData() {
        return realSignNoPassData;
    }

    public void setRealSignNoPassData(AuthenticationBaseInformationBean realSignNoPassData) {
        this.realSignNoPassData = realSignNoPassData;
    }

    public List<CourseInfoBean> getCoursesTypeList() {
        return coursesTypeList;
    }

    public void setCoursesTypeList(List<CourseInfoBean> coursesTypeList) {
        this.coursesTypeList = coursesTypeList;
    }
}
