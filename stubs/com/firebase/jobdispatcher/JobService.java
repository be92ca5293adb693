/*
 * Stand-in for the job-scheduling library's JobService, which no registry here serves. It is a
 * plain started Service: each start (from the alarm set by FirebaseJobDispatcher) runs one job
 * through onStartJob, and the service stops that start when the job returns false or when
 * jobFinished is called. Jobs still running when the service is destroyed get onStopJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {
    /** Running jobs and the start id each one keeps alive (JobParameters compares by identity). */
    private final Map<JobParameters, Integer> running = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** Ends the job and stops the service for its start. Rescheduling is not supported here. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        Integer startId;
        synchronized (running) {
            startId = running.remove(job);
        }
        if (startId != null) stopSelf(startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        JobParameters job = new JobParameters(intent.getStringExtra(JobParameters.EXTRA_TAG));
        synchronized (running) {
            running.put(job, startId);
        }
        if (!onStartJob(job)) {
            Integer id;
            synchronized (running) {
                id = running.remove(job);
            }
            if (id != null) stopSelf(id);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        JobParameters[] left;
        synchronized (running) {
            left = running.keySet().toArray(new JobParameters[0]);
            running.clear();
        }
        for (JobParameters job : left) onStopJob(job);
        super.onDestroy();
    }
}
