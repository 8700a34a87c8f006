/*
 * Wraps a list of OrganizationBean; unlike its elements, this wrapper is not Serializable.
 */
package com.belvoro.xsteacher.entity.verified;

import java.util.List;

public class OrganizationListBean {
    /**
     * Null until set.
     */
    private List<OrganizationBean> organizationList;

    public List<OrganizationBean> getOrganizationList() {
        return organizationList;
    }

    public void setOrganizationList(List<OrganizationBean> organizationList) {
        this.organizationList = organizationList;
    }
}
