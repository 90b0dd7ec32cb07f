package com.evlavik.business.config;

/**
 * The shop the merchant entered from the shop list, read by every shop-scoped request.
 */
public class GlobalConfig {
    public static String currentShopId;
    public static int currentShopType;
    /** The shop's open/rest state as the console last reported it. */
    public static int currentBusinessState;
}
