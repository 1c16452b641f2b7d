/*
 * Posts the app's reminder notification, at most a stored number of times per calendar day.
 * onReceive compares the day of the stored last timestamp with today's day, both formatted as
 * yyyyMMdd in the default time zone; a different day restarts the count at zero. Below the limit
 * it stores count + 1 and the current time, then builds a notification whose tap opens
 * MainActivity.
 */
package com.m.jokes.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.m.jokes.R;
import com.m.jokes.prefrence.AppSharedPreference;
import com.m.jokes.prefrence.PrefConstants;
import com.m.jokes.ui.activity.MainActivity;
import com.m.jokes.utils.Constants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "jokes";

    /**
     * Posts a notification that opens the app while today's count is below NOTIFICATION_COUNT.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        int receivedCount = 0;
        // On the very first run the stored stamp is 0, the epoch's day, which never matches today,
        // so the count starts at 0; a stamp from yesterday likewise discards yesterday's count.
        if (dayFormat.format(new Date(AppSharedPreference.getLong(PrefConstants.LAST_NOTIF_TIME_STAMP, 0, context))).equals(dayFormat.format(new Date(now)))) {
            receivedCount = AppSharedPreference.getInt(PrefConstants.RECEVED_NOTIFICATION_COUNT, 0, context);
        }
        // Example: with a limit of 2 and two notifications already sent today, 2 >= 2 returns here
        // without posting or writing anything.
        if (receivedCount >= AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, context)) {
            return;
        }
        // Both values are saved before posting, so a broadcast that arrives right after this one
        // already sees the raised count.
        AppSharedPreference.putInt(PrefConstants.RECEVED_NOTIFICATION_COUNT, receivedCount + 1, context);
        AppSharedPreference.putLong(PrefConstants.LAST_NOTIF_TIME_STAMP, now, context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Oreo on, a notification needs a channel; creating it again with the same ID on
        // every broadcast is allowed and keeps the one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // FLAG_IMMUTABLE keeps the MainActivity intent fixed once it is handed to the
        // notification.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // each of the day's notifications stays until it is read
        notificationManager.notify(receivedCount, builder.build());
    }
}
