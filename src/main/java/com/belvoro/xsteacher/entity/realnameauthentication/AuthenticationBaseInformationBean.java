/*
 * Holds one set of identity details as flat fields: name, sex, birthday, card number and image,
 * school record image, organization, region and course choices, plus a reject reason. Each
 * accessor reads or writes its field directly, with no parsing or checks, so values such as
 * birthday and card_no stay in whatever String form they were set.
 */
package com.belvoro.xsteacher.entity.realnameauthentication;

public class AuthenticationBaseInformationBean {
    private int id;
    private String name;
    /**
     * sex, job_type and card_type are plain ints with no range check, so any int is kept, and each
     * reads 0 before its setter runs.
     */
    private int sex;
    private String birthday;
    /**
     * The identifiers do not share one type: organization_id and courses_type_id are Strings while
     * dictionary_school_area_id is an int, so callers convert between the two forms themselves.
     */
    private String organization_id;
    private int dictionary_school_area_id;
    private String courses_type_id;
    private String typical_course;
    private int job_type;
    private String typical_password;
    private String card_no;
    private String card_img;
    private String school_record_img;
    private int card_type;
    /**
     * is_coach is the only boolean flag here, while is_real_sign is an int. This field is exposed
     * through two getters, isIs_coach() and is_coach(), which return the same value.
     */
    private boolean is_coach;
    private int is_real_sign;
    private String org_name;
    private String rejectReason;

    /**
     * selectRegion and cityId are Strings that are not checked against each other or against
     * dictionary_school_area_id.
     */
    private String selectRegion;
    private String cityId;

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCourses_type_id() {
        return courses_type_id;
    }

    public void setCourses_type_id(String courses_type_id) {
        this.courses_type_id = courses_type_id;
    }

    /**
     * Under JavaBean naming, this getter and setIs_coach together define a boolean property called
     * is_coach.
     */
    public boolean isIs_coach() {
        return is_coach;
    }

    public void setIs_coach(boolean is_coach) {
        this.is_coach = is_coach;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSelectRegion() {
        return selectRegion;
    }

    public void setSelectRegion(String selectRegion) {
        this.selectRegion = selectRegion;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getSchool_record_img() {
        return school_record_img;
    }

    public void setSchool_record_img(String school_record_img) {
        this.school_record_img = school_record_img;
    }

    public int getJob_type() {
        return job_type;
    }

    public void setJob_type(int job_type) {
        this.job_type = job_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypical_course() {
        return typical_course;
    }

    public void setTypical_course(String typical_course) {
        this.typical_course = typical_course;
    }

    public int getDictionary_school_area_id() {
        return dictionary_school_area_id;
    }

    public void setDictionary_school_area_id(int dictionary_school_area_id) {
        this.dictionary_school_area_id = dictionary_school_area_id;
    }

    public String getCard_img() {
        return card_img;
    }

    public void setCard_img(String card_img) {
        this.card_img = card_img;
    }

    public int getIs_real_sign() {
        return is_real_sign;
    }

    public void setIs_real_sign(int is_real_sign) {
        this.is_real_sign = is_real_sign;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Reads the same is_coach field as isIs_coach(), so the two getters always agree, and
     * setIs_coach changes what both of them return.
     */
    public boolean is_coach() {
        return is_coach;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getTypical_password() {
        return typical_password;
    }

    public void setTypical_password(String typical_password) {
        this.typical_password = typical_password;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
