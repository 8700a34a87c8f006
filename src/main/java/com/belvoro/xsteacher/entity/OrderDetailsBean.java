/*
 * Wraps one order's details under the key orderDetail. The nested bean stores the student's name
 * and age, the grade, class and course names, the course type, the date and both prices as
 * strings. It stores status and course_model as ints and room_date as a long, all of which stay 0
 * if the payload leaves them out.
 */
package com.belvoro.xsteacher.entity;

//订单详情
public class OrderDetailsBean {
    private OrderDetailBean orderDetail;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Field names follow the payload's snake_case keys, and the accessors keep them, for example
     * getStu_name for stu_name.
     */
    public static class OrderDetailBean {
        private String stu_name;
        /**
         * Age is stored as text, not as a number.
         */
        private String age;
        private String grade_name;
        private String class_name;
        private String course_name;
        private String coursesType;
        private String date;
        /**
         * Both prices are strings, so any arithmetic or comparison needs them parsed first, and
         * they display exactly as received.
         */
        private String total_price;
        private String refund_price;
        /**
         * No meanings for status values are defined in this class; it only carries the number.
         */
        private int status;
        private int course_model;
        /**
         * Kept as a long, so a numeric value beyond int range parses without overflow.
         */
        private long room_date;

        public String getStu_name() {
            return stu_name;
        }

        public void setStu_name(String stu_name) {
            this.stu_name = stu_name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCoursesType() {
            return coursesType;
        }

        public void setCoursesType(String coursesType) {
            this.coursesType = coursesType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(String refund_price) {
            this.refund_price = refund_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCourse_model() {
            return course_model;
        }

        public void setCourse_model(int course_model) {
            this.course_model = course_model;
        }

        public long getRoom_date() {
            return room_date;
        }

        public void setRoom_date(long room_date) {
            this.room_date = room_date;
        }
    }
}
