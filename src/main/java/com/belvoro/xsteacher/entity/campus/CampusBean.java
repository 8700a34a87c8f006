/*
 * Describes one campus by id and name plus the province and city ids it belongs to, all as
 * strings. It implements Serializable, so whole instances can pass through Java object
 * serialization.
 */
package com.belvoro.xsteacher.entity.campus;

import java.io.Serializable;

public class CampusBean implements Serializable {
    private String id;
    private String name;
    /**
     * Province and city ids are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    private String dictionaryMiAreaProvinceid;
    private String dictionaryMiAreaCityid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDictionaryMiAreaProvinceid() {
        return dictionaryMiAreaProvinceid;
    }

    public void setDictionaryMiAreaProvinceid(String dictionaryMiAreaProvinceid) {
        this.dictionaryMiAreaProvinceid = dictionaryMiAreaProvinceid;
    }

    public String getDictionaryMiAreaCityid() {
        return dictionaryMiAreaCityid;
    }

    public void setDictionaryMiAreaCityid(String dictionaryMiAreaCityid) {
        this.dictionaryMiAreaCityid = dictionaryMiAreaCityid;
    }
}
