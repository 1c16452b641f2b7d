package com.m.jokes.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.m.jokes.receiver.AlarmReceiver;

public class JokesJobService extends JobService {

    /**
     * Hands the run on to AlarmReceiver, so that a job follows the alarm's daily rule. Nothing is
     * left running, so the job is finished at once.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        sendBroadcast(new Intent(this, AlarmReceiver.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
