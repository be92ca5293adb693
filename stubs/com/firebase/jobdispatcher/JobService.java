/*
 * Stand-in for the job-scheduling library's JobService, which no registry here serves. It is a
 * plain started Service: each start (from the alarm set by FirebaseJobDispatcher) runs one job
 * through onStartJob, and the service stops that start when the job returns false or when
 * jobFinished is called.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** Ends the job and stops the service for its start. Rescheduling is not supported here. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        stopSelf(job.startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(startId))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
