package com.hyphenate.easeui.model.huanxin;

// No caller reads its members yet.
public class HunXinUserInfoBean {
}
