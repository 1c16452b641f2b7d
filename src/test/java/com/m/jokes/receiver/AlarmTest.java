/*
 * Robolectric tests of the reminder path: arming from MainActivity, from boot and from
 * Globalutils; the settings dialog that stores NOTIFICATION_COUNT; AlarmReceiver's daily limit and
 * day rollover; and JokesJobService handing its run on to the receiver. Robolectric gives each
 * test a fresh application, so preferences and scheduled alarms start empty.
 */
package com.m.jokes.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.m.jokes.R;
import com.m.jokes.prefrence.AppSharedPreference;
import com.m.jokes.prefrence.PrefConstants;
import com.m.jokes.services.JokesJobService;
import com.m.jokes.ui.activity.MainActivity;
import com.m.jokes.ui.activity.NotesActivity;
import com.m.jokes.utils.Globalutils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);

    /**
     * Idling the main looper delivers broadcasts queued by sendBroadcast or PendingIntent.send
     * before the posted notifications are read.
     */
    private List<Notification> notifications() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Serves both as a check and as an accessor: exactly one alarm, repeating every six hours,
     * whose intent targets AlarmReceiver.
     */
    private ShadowAlarmManager.ScheduledAlarm scheduledAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(6 * DateUtils.HOUR_IN_MILLIS, alarms.get(0).interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
        return alarms.get(0);
    }

    @Test
    public void firstStartArmsTheAlarmOnceAndItsNotificationOpensTheApp() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PendingIntent operation = scheduledAlarm().operation;
        // Fires the alarm by hand; the count is 0, so one notification is posted.
        operation.send();
        Notification notification = notifications().get(0);
        assertEquals("Jokes", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling and then starting the activity again shows the second start does not re-arm,
        // because IS_ALARAM_INITIALISE is already 1.
        alarmManager.cancel(operation);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
    }

    @Test
    public void settingsDialogShowsSavesTheCountAndRearms() {
        // Preset to 3, so the dialog must read the stored value rather than the default of 2.
        AppSharedPreference.putInt(PrefConstants.NOTIFICATION_COUNT, 3, context);
        Globalutils.notificationSettingDailog(Robolectric.setupActivity(NotesActivity.class), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView label = dialog.findViewById(R.id.txt_notifiy_me_x_times);
        TextView value = dialog.findViewById(R.id.rating_value);
        assertEquals("Notify me 3 times per day", label.getText().toString());
        assertEquals("3", value.getText().toString());

        DiscreteSeekBar seekBar = dialog.findViewById(R.id.rating_bar);
        // setProgress reports to the dialog's listener, which rewrites both labels; 1 uses the
        // singular "time".
        seekBar.setProgress(1);
        assertEquals("Notify me 1 time per day", label.getText().toString());
        assertEquals("1", value.getText().toString());
        seekBar.setProgress(4);
        assertEquals("Notify me 4 times per day", label.getText().toString());

        // performClick returns true only when a click listener is set; submitting stores 4,
        // dismisses the dialog and leaves exactly one armed alarm.
        assertTrue(dialog.findViewById(R.id.btn_submit).performClick());
        assertEquals(4, AppSharedPreference.getInt(PrefConstants.NOTIFICATION_COUNT, 0, context));
        assertFalse(dialog.isShowing());
        scheduledAlarm();
    }

    @Test
    public void alarmPostsNoMoreThanTheDailyCount() {
        AppSharedPreference.putInt(PrefConstants.NOTIFICATION_COUNT, 2, context);
        // With a limit of 2, the first two broadcasts see counts 0 and 1 and post; the third sees
        // 2 >= 2 and returns.
        for (int i = 0; i < 3; i++) {
            context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        }
        assertEquals(2, notifications().size());
    }

    @Test
    public void aCountFromYesterdayStartsAgain() {
        AppSharedPreference.putInt(PrefConstants.NOTIFICATION_COUNT, 2, context);
        AppSharedPreference.putInt(PrefConstants.RECEVED_NOTIFICATION_COUNT, 2, context);
        // A stamp one day back falls on another calendar day, so the stored count of 2 is ignored:
        // one notification is posted and the count becomes 1.
        AppSharedPreference.putLong(PrefConstants.LAST_NOTIF_TIME_STAMP, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS, context);
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        assertEquals(1, notifications().size());
        assertEquals(1, AppSharedPreference.getInt(PrefConstants.RECEVED_NOTIFICATION_COUNT, 0, context));
    }

    @Test
    public void bootRearmsTheAlarm() {
        // Only the boot broadcast is sent here, so the scheduled alarm must come from whatever
        // receives it.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        scheduledAlarm();
    }

    @Test
    public void scheduledJobRunsThroughTheAlarmReceiver() {
        Globalutils.scheduleJob(context);
        // The job is looked up by ID 0.
        JobInfo job = context.getSystemService(JobScheduler.class).getPendingJob(0);
        assertEquals(JokesJobService.class.getName(), job.getService().getClassName());

        // onStartJob ignores its parameters, so null is enough; false means finished, and its
        // broadcast still posts one notification.
        assertFalse(Robolectric.setupService(JokesJobService.class).onStartJob(null));
        assertEquals(1, notifications().size());
    }

    @Test
    public void resetCancelsTheArmedAlarm() {
        Globalutils.initialiseAlarm(context);
        // Cancelling must leave no scheduled alarm behind.
        Globalutils.resetInitialisedAlarm(context, 0);
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
    }
}
