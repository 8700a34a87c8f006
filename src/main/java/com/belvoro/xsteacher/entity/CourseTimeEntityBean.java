/*
 * Mirrors a payload that lists time periods. The outer bean holds the period list, and each
 * ListTimeBean carries an id, a days string and start and end times. The snake_case field names
 * match the payload keys, so accessors such as getStart_time keep those names.
 */
package com.belvoro.xsteacher.entity;

import java.util.List;

public class CourseTimeEntityBean {
    private List<ListTimeBean> period;

    public List<ListTimeBean> getPeriod() {
        return period;
    }

    public void setPeriod(List<ListTimeBean> period) {
        this.period = period;
    }

    public static class ListTimeBean {
        /**
         * A primitive int, so if the key is absent the id stays at 0 instead of null.
         */
        private int id;
        private String days;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
