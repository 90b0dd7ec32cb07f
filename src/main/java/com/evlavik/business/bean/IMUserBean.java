package com.evlavik.business.bean;

/**
 * IM user info; no caller reads any field.
 */
public class IMUserBean {

}
