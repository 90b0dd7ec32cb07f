package com.evlavik.business.bean;

/**
 * Latest app version; no caller reads any field.
 */
public class VersionBean {

}
