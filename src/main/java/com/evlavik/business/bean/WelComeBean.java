package com.evlavik.business.bean;

/**
 * Welcome picture; no caller reads any field.
 */
public class WelComeBean {

}
