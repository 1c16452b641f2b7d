/*
 * Key names for values kept in shared preferences; NOTIFICATION_COUNT, for one, holds the daily
 * notification count saved by the settings dialog in Globalutils.
 */
package com.m.jokes.prefrence;

/**
 * Description:pref keys
 */
public class PrefConstants {
    public static final String JOKES_PREF = "JOKES_PREF";
    public static final String IS_ADDS_FREE = "IS_ADDS_FREE";
    public static final String IS_ALARAM_INITIALISE = "ALARAM_INITIALISE";
    public static final String TEXT_SIZE = "TEXT_SIZE";
    public static final String RECEVED_NOTIFICATION_COUNT = "RECEVED_NOTIFICATION_COUNT";
    public static final String LAST_NOTIF_TIME_STAMP = "LAST_NOTIF_TIME_STAMP";
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";

}
