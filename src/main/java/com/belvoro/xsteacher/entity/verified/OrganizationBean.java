/*
 * Holds an organization's id and name as Strings, set without checks; it is the element type of
 * OrganizationListBean.
 */
package com.belvoro.xsteacher.entity.verified;

import java.io.Serializable;

public class OrganizationBean implements Serializable {
    private String id;
    private String org_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }
}
