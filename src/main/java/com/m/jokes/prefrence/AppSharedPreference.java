/*
 * Static get and put helpers for int and long values in one private SharedPreferences file; every
 * call reopens that file through getPreferences, so callers only need a Context.
 */
package com.m.jokes.prefrence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description:values kept in the PrefConstants.JOKES_PREF file
 */
public class AppSharedPreference {

    private static SharedPreferences getPreferences(Context mContext) {
        return mContext.getSharedPreferences(PrefConstants.JOKES_PREF, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue, Context mContext) {
        return getPreferences(mContext).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value, Context mContext) {
        // apply writes to disk in the background, but a later get in the same process already sees
        // the new value, which AlarmReceiver relies on between broadcasts.
        getPreferences(mContext).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue, Context mContext) {
        return getPreferences(mContext).getLong(key, defaultValue);
    }

    public static void putLong(String key, long value, Context mContext) {
        getPreferences(mContext).edit().putLong(key, value).apply();
    }
}
