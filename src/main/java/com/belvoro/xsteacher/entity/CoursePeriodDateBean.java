/*
 * Holds a parsed list of period dates, each of which wraps only a days string. The private fields
 * are reached only through the accessors, and their names match the keys periodDate and days.
 */
package com.belvoro.xsteacher.entity;

import java.util.List;

public class CoursePeriodDateBean {
    private List<PeriodDateBean> periodDate;

    public List<PeriodDateBean> getPeriodDate() {
        return periodDate;
    }

    public void setPeriodDate(List<PeriodDateBean> periodDate) {
        this.periodDate = periodDate;
    }

    public static class PeriodDateBean {
        private String days;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
