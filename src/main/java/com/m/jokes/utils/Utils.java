package com.m.jokes.utils;

public class Utils {

    /**
     * The app's own store page.
     */
    public static String getPlayStoreLink() {
        return "https://play.google.com/store/apps/details?id=com.m.jokes";
    }
}
