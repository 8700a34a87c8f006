/*
 * The fieldless payload type of NetBean.EmptyResultEntity, used for replies that carry no data.
 */
package com.belvoro.xsteacher.entity;

public class EmptyResultBean {
}
