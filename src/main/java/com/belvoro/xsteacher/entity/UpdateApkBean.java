/*
 * Carries a version label and a download address as two independent strings; because the version
 * is text, comparing versions needs parsing by the reader.
 */
package com.belvoro.xsteacher.entity;

//app更新
public class UpdateApkBean {
    private String versionNum;
    private String url;

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
