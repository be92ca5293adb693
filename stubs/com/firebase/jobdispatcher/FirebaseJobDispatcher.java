/*
 * Stand-in for the job-scheduling library's FirebaseJobDispatcher, which no registry here serves.
 * A job is an AlarmManager alarm (ELAPSED_REALTIME_WAKEUP) whose PendingIntent starts the given
 * JobService with the job's tag; scheduling a tag again replaces its alarm, and cancelByTag
 * removes it.
 */
package com.firebase.jobdispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class FirebaseJobDispatcher {
    /** Service class of each scheduled tag, needed to rebuild its PendingIntent when cancelling. */
    private static final Map<String, Class<? extends JobService>> SERVICES = new HashMap<>();

    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void schedule(Class<? extends JobService> service, String tag, int delaySeconds) {
        if (service == null || tag == null) throw new IllegalArgumentException("service and tag are required");
        Class<? extends JobService> previous;
        synchronized (SERVICES) {
            previous = SERVICES.put(tag, service);
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) return;
        if (previous != null && previous != service) cancel(alarms, previous, tag);
        long at = SystemClock.elapsedRealtime() + Math.max(0, delaySeconds) * 1000L;
        alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pendingIntent(service, tag));
    }

    public void cancelByTag(String tag) {
        Class<? extends JobService> service;
        synchronized (SERVICES) {
            service = tag == null ? null : SERVICES.remove(tag);
        }
        if (service == null) return;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) cancel(alarms, service, tag);
    }

    private void cancel(AlarmManager alarms, Class<? extends JobService> service, String tag) {
        PendingIntent pending = pendingIntent(service, tag);
        alarms.cancel(pending);
        pending.cancel();
    }

    private PendingIntent pendingIntent(Class<? extends JobService> service, String tag) {
        // The action names the tag so two tags never share a PendingIntent, even if hashes collide.
        Intent intent = new Intent(context, service).setAction("com.firebase.jobdispatcher.JOB." + tag);
        return PendingIntent.getService(context, tag.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
