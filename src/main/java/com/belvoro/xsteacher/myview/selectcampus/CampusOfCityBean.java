/*
 * Mutable holder for one city entry, with a no-argument constructor and plain get/set pairs and no
 * logic of its own. Callers must fill the pinyin and its first letter themselves, for example from
 * PinyinUtils.getPingYin in this package, before the entries can be sorted or grouped under
 * SideBar letters.
 */
package com.belvoro.xsteacher.myview.selectcampus;

/**
 * A city row of the campus picker, with its pinyin for sorting and the side index.
 */
public class CampusOfCityBean {
    private String name;
    private String pinYin;
    /**
     * Nothing here derives this from pinYin; the two are set separately and stay null until set.
     */
    private String firstPinYin;
    private String city_ID;
    private String city_name;
    private String provinceID;
    private String province_name;
    /**
     * Defaults to false, so a new entry starts unselected until setSelect(true).
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public String getCity_ID() {
        return city_ID;
    }

    public void setCity_ID(String city_ID) {
        this.city_ID = city_ID;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
