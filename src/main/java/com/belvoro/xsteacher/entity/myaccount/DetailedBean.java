/*
 * Describes one account detail row by two int type codes, a creation time and a double amount;
 * nothing here ties the codes to the sign of the amount.
 */
package com.belvoro.xsteacher.entity.myaccount;

public class DetailedBean {
    private int consume_type;
    /**
     * A long with no unit fixed here; 0 when never set.
     */
    private long create_time;
    private int f_type;
    private double price;

    public int getConsume_type() {
        return consume_type;
    }

    public void setConsume_type(int consume_type) {
        this.consume_type = consume_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getF_type() {
        return f_type;
    }

    public void setF_type(int f_type) {
        this.f_type = f_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
