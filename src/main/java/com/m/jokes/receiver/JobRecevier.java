/*
 * Re-arms the repeating notification alarm whenever this receiver gets a broadcast, by delegating
 * to Globalutils.initialiseAlarm.
 */
package com.m.jokes.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.m.jokes.utils.Globalutils;

public class JobRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Globalutils.initialiseAlarm(context);
    }
}
