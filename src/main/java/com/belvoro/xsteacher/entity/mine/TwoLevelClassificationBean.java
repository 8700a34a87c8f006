/*
 * Wraps one CoursesTypeBean under coursesType and is Serializable; when the field is set,
 * serializing this object also writes the wrapped CoursesTypeBean, so that type must itself be
 * serializable.
 */
package com.belvoro.xsteacher.entity.mine;

import com.belvoro.xsteacher.entity.verified.CoursesTypeBean;

import java.io.Serializable;

public class TwoLevelClassificationBean implements Serializable{
    private CoursesTypeBean coursesType;

    public CoursesTypeBean getCoursesType() {
        return coursesType;
    }

    public void setCoursesType(CoursesTypeBean coursesType) {
        this.coursesType = coursesType;
    }
}
