package com.hyphenate.easeui.model;

import com.belvoro.xsteacher.entity.MyBean;
import com.hyphenate.easeui.model.huanxin.HunXinUserBean;

/**
 * 
 * 
 * 网络请求返回的Entity集合
 *
 */
public class NetBean {

	/**
	 *
	 * 获取环信帐号的实体
	 *
	 */
	public static class HuanXinEntity extends MyBean<HunXinUserBean>{

	}


}
