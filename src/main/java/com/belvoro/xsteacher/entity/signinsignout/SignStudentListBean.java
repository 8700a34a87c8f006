/*
 * Holds one page of SignStudentBean rows with page and total page counts, plus a single extra
 * SignStudentBean held apart from the list.
 */
package com.belvoro.xsteacher.entity.signinsignout;

import java.util.List;

public class SignStudentListBean {
    private int page;
    private int totalPage;
    private List<SignStudentBean> studentSignList;
    /**
     * Despite its name this holds one SignStudentBean, not a list, and stays null unless set, so
     * readers must check it separately from studentSignList.
     */
    private SignStudentBean studentOneToOneSignList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<SignStudentBean> getStudentSignList() {
        return studentSignList;
    }

    public void setStudentSignList(List<SignStudentBean> studentSignList) {
        this.studentSignList = studentSignList;
    }

    public SignStudentBean getStudentOneToOneSignList() {
        return studentOneToOneSignList;
    }

    public void setStudentOneToOneSignList(SignStudentBean studentOneToOneSignList) {
        this.studentOneToOneSignList = studentOneToOneSignList;
    }
}
