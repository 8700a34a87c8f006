/*
 * Single-method callback that receives an integer verification status.
 */
package com.belvoro.xsteacher.mycallback;

/**
 * description ：实名认证接口(用于课程发布或实名认证提示框点击后)
 */ 
 public interface OnRealNameAuthenticationListener {
     void onAuthenticationListener(int verifyStatus);
 }
