/*
 * Wraps a list of CoursesTypeBean entries, each a static nested id and name pair, and unlike the
 * paged list beans carries no page count.
 */
package com.belvoro.xsteacher.entity.mine;

import java.util.List;

public class PrimaryClassificationBean {
    /**
     * Null until setCoursesType is called; the getter hands back the stored list itself.
     */
    private List<CoursesTypeBean> coursesType;

    public List<CoursesTypeBean> getCoursesType() {
        return coursesType;
    }

    public void setCoursesType(List<CoursesTypeBean> coursesType) {
        this.coursesType = coursesType;
    }

    public static class CoursesTypeBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
