/*
 * Holds the materialStudy list of MaterialBean entries; the setter stores the given reference and
 * the getter returns null until one is set.
 */
package com.belvoro.xsteacher.entity.materialofstudy;

import java.util.List;

public class MaterialListBean {
    private List<MaterialBean> materialStudy;

    public List<MaterialBean> getMaterialStudy() {
        return materialStudy;
    }

    public void setMaterialStudy(List<MaterialBean> materialStudy) {
        this.materialStudy = materialStudy;
    }
}
