/*
 * Holds one titled entry with an int id and free text, stored and returned unchanged by plain
 * accessors.
 */
package com.belvoro.xsteacher.entity.accountrelated;

/**
 * One common problem and its answer; content is filled by lookCallCenterAccount.
 */
public class AccountRelatedInfoBean {
    private int id;
    private String title;
    /**
     * Stays null until setContent is called, so a list can carry entries that have titles but no
     * bodies.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
