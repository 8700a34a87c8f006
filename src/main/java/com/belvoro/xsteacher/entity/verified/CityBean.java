/*
 * Holds a city id and name together with its province id and name; all four are Strings set
 * without checks.
 */
package com.belvoro.xsteacher.entity.verified;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape, and
 * changing its fields can make earlier serialized copies unreadable.
 */
public class CityBean implements Serializable {
    private String cityId;
    private String cityName;
    private String provinceid;
    private String provinceName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
