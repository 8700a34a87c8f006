/*
 * Describes one published material entry by id, name, title, creation time, price and review
 * status. It is a different class from the publishcourse IssueBean of the same simple name, so
 * imports must pick the right package.
 */
package com.belvoro.xsteacher.entity.learningmaterial;

public class IssueBean {
    private int id;
    private String name;
    private String title;
    private long create_time;
    /**
     * Held as a double, so decimal amounts such as 0.1 are stored only approximately.
     */
    private double price;
    private int audit_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }
}
