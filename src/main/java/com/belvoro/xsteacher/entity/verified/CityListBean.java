/*
 * Serializable holder for a single list of CityBean entries, read and replaced through getpCity
 * and setpCity.
 */
package com.belvoro.xsteacher.entity.verified;

import java.io.Serializable;
import java.util.List;

public class CityListBean implements Serializable {
    private List<CityBean> pCity;

    public List<CityBean> getpCity() {
        return pCity;
    }

    public void setpCity(List<CityBean> pCity) {
        this.pCity = pCity;
    }
}
