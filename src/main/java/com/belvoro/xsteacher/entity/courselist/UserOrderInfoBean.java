/*
 * Pairs one list of OrderInfoBean rows with a total page count. The list is stored and returned by
 * reference and stays null until set.
 */
package com.belvoro.xsteacher.entity.courselist;

import java.util.List;

//用户订单信息
public class UserOrderInfoBean {
    private int totalPage;
    private List<OrderInfoBean> orderInfo;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }
}
