package com.m.jokes.utils;

/**
 * Description:app wide values and links
 */
public class Constants {
    // from 1 to 4: the alarm fires every six hours
    public static final int DEFAULT_NOTIFICATION_COUNT = 2;
    public static final String SHOP_NOW_URL = "http://www.example.com/shop";
    public static final String OUR_MORE_APPS = "https://play.google.com/store/apps/developer?id=exampledeveloper";
    public static final String FACEBOOK_LINK = "http://www.facebook.com/exampledeveloper";
    public static final String UTUBE_LINK = "http://www.youtube.com/exampledeveloper";
    public static final String GOOGLE_PLUS_LINK = "https://plus.google.com/exampledeveloper";
}
