/*
 * Holds one material's URL as a settable string property, with no logic of its own.
 */
package com.belvoro.xsteacher.entity.materialofstudy;

public class StudyMaterialDetailParentBean {
    private String materialUrl;

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }
}
