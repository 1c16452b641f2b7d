/*
 * Static helpers shared across screens: picking a random tile color, launching store, social,
 * share and web pages through view or send intents, and managing the periodic notification alarm.
 * The alarm path runs from notificationSettingDailog, which saves the chosen count and calls
 * initialiseAlarm, to AlarmManager firing AlarmReceiver. resetInitialisedAlarm cancels that alarm
 * by rebuilding an identical PendingIntent. scheduleJob is a separate JobScheduler route for
 * JokesJobService. Every method needs a Context from the caller and keeps no state of its own
 * beyond the fixed color table.
 */
package com.m.jokes.utils;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m.jokes.R;
import com.m.jokes.interfaces.OnDialogButtonClicked;
import com.m.jokes.prefrence.AppSharedPreference;
import com.m.jokes.prefrence.PrefConstants;
import com.m.jokes.receiver.AlarmReceiver;
import com.m.jokes.services.JokesJobService;

import java.util.Calendar;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Description:All generic methods
 */
public class Globalutils {


    /**
     * Seventeen hex color strings in #RRGGBB form, which Color.parseColor accepts.
     */
    static String[] colorList = {"#800000", "#8B0000", "#DC143C", "#FF0000", "#000080", "#00008B", "#0000CD", "#0000FF", "#8A2BE2", "#4B0082", "#483D8B", "#6A5ACD", "#8B008B", "#9400D3", "#800080", "#708090", "#778899"};

    public static int getRandonColor() {

        // A new Random per call; nextInt(17) returns an index from 0 to 16, so every entry can be
        // drawn.
        Random rnd = new Random();

        return Color.parseColor(colorList[rnd.nextInt(colorList.length)]);

    }

    public static void openGoogleplayStore(Context mContext) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getPlayStoreLink())));
        } catch (android.content.ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getPlayStoreLink())));
        }
    }

    public static void openFb(Context mContext) {
        try {
            // If no installed app handles the fb scheme, startActivity throws
            // ActivityNotFoundException, which is caught here to fall back to the web page in a
            // browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
            mContext.startActivity(intent);
        } catch (Exception e) {

            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/exampledeveloper")));
        }
    }

    public static void shareApp(Context mContext) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        final String pakcageName = mContext.getApplicationContext().getPackageName();
        // The store link is built from the running package name, so it follows whatever package
        // the app is built as.
        String shareBody = "I loved this app. Download \"" + mContext.getString(R.string.app_name) + "\" here : https://play.google.com/store/apps/details?id=" + pakcageName;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show its app picker each time instead of using a saved
        // default.
        mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }

    public static void resetInitialisedAlarm(Context mContext, int testStatus) {

        int cancelId = 123;

        // The class, data and action here, and request code 0, must match initialiseAlarm's,
        // because AlarmManager.cancel only removes alarms whose PendingIntent matches by
        // Intent.filterEquals; extras and flags are not part of that match.
        Intent alarmIntent = new Intent(mContext, AlarmReceiver.class);

        alarmIntent.setData(Uri.parse("custom://" + cancelId));
        alarmIntent.setAction(String.valueOf(cancelId));

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        PendingIntent displayIntent = PendingIntent.getBroadcast(mContext, 0, alarmIntent, 0);

        // cancel running alarm
        alarmManager.cancel(displayIntent);

    }

    /**
     * Shows a dialog with a seek bar for how many notifications per day, starting from the saved
     * NOTIFICATION_COUNT, or Constants.DEFAULT_NOTIFICATION_COUNT when none is saved.
     */
    public static void notificationSettingDailog(Context mContext, final OnDialogButtonClicked onDialogButtonClicked) {
        final Dialog dialogRating = new Dialog(mContext);
        dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRating.setContentView(R.layout.dialog_rate_us);
        DiscreteSeekBar ratingBar = dialogRating.findViewById(R.id.rating_bar);
        final TextView txtNotfiyMeXTimes = dialogRating.findViewById(R.id.txt_notifiy_me_x_times);
        RelativeLayout btnSubmit = dialogRating.findViewById(R.id.btn_submit);
        final TextView lblCount = dialogRating.findViewById(R.id.rating_value);

        // Singular wording only for a count of exactly 1, e.g. "Notify me 1 time per day" versus
        // "Notify me 3 times per day".
        if (AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, mContext) == 1) {
            txtNotfiyMeXTimes.setText("Notify me " + AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, mContext) + " time per day");
        } else {
            txtNotfiyMeXTimes.setText("Notify me " + AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, mContext) + " times per day");
        }
        ratingBar.setProgress(AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, mContext));
        lblCount.setText("" + AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, Constants.DEFAULT_NOTIFICATION_COUNT, mContext));
        ratingBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                if (value == 1) {
                    txtNotfiyMeXTimes.setText("Notify me " + value + " time per day");
                } else
                    txtNotfiyMeXTimes.setText("Notify me " + value + " times per day");
                // The label carries the current value for the submit handler, which reads it back
                // instead of reading the seek bar.
                lblCount.setText("" + value);

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label only ever holds a decimal integer set by this dialog, so parseInt
                // succeeds; after saving, the alarm is re-armed from the current time.
                AppSharedPreference.putInt(PrefConstants.NOTIFICATION_COUNT, Integer.parseInt(lblCount.getText().toString()), mContext);
                Globalutils.initialiseAlarm(mContext);
                dialogRating.dismiss();

            }
        });
        dialogRating.show();
    }

    public static void initialiseAlarm(Context mContext) {
        Log.e("Build.VERSION.SDK_INT", "" + Build.VERSION.SDK_INT);
        Log.e("Build.VERSION.SDK_INT", Build.MODEL);
        Log.e("Build.VERSION.SDK_INT", Build.MANUFACTURER);
        // every six hours
        long milisecondsToWakeUpAarm = 21600000L;
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Calendar.getInstance() is the current time, so the first alarm is due at once and then
        // every 21600000 ms (6 × 60 × 60 × 1000); the interval is fixed, and the saved
        // notification count is not read here.
        Calendar calendarFuture = Calendar.getInstance();
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        // the same data and action as in resetInitialisedAlarm, so that its cancel matches
        intent.setData(Uri.parse("custom://123"));
        intent.setAction("123");

        // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent and creates a fresh one,
        // so repeated calls leave a single scheduled alarm rather than stacking them.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Log.e("cal Future ", "" + calendarFuture.getTimeInMillis());
        Log.e("cal interval ", "" + milisecondsToWakeUpAarm);
        // API 19 to 22 use setRepeating; all other levels use setInexactRepeating, which lets the
        // system shift delivery to batch wakeups. RTC_WAKEUP fires on wall-clock time and wakes
        // the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarFuture.getTimeInMillis(), milisecondsToWakeUpAarm, pendingIntent);
        } else {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendarFuture.getTimeInMillis(), milisecondsToWakeUpAarm, pendingIntent);
        }
    }

    /**
     * Cancels every job this app has scheduled, then schedules job id 0 for JokesJobService to run
     * every 10,000 ms, but only on an unmetered network while the device is idle and charging.
     */
    public static void scheduleJob(Context context) {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        jobScheduler.cancelAll();

        long milisecondsToWakeUpAarm = 1000 * 10;
        ComponentName serviceName = new ComponentName(context, JokesJobService.class);
        JobInfo jobInfo = new JobInfo.Builder(0, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                .setRequiresDeviceIdle(true)
                .setRequiresCharging(true)
                .setPeriodic(milisecondsToWakeUpAarm)
                .build();

        jobScheduler.schedule(jobInfo);
    }

    /**
     * These link helpers open a URL from Constants with no catch, so ActivityNotFoundException
     * reaches the caller when no app can view it.
     */
    public static void shopNow(Context mContext) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SHOP_NOW_URL));
        mContext.startActivity(browserIntent);
    }

    public static void ourMoreApps(Context mContext) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.OUR_MORE_APPS));
        mContext.startActivity(browserIntent);
    }

    public static void openFacebookLink(Context mContext) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.FACEBOOK_LINK));
        mContext.startActivity(browserIntent);
    }

    public static void openUtubeLink(Context mContext) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.UTUBE_LINK));
        mContext.startActivity(browserIntent);
    }

    public static void openGoogleLink(Context mContext) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.GOOGLE_PLUS_LINK));
        mContext.startActivity(browserIntent);
    }
}
