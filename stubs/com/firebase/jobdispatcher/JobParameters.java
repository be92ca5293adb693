/*
 * Stand-in for the job-scheduling library's JobParameters, which no registry here serves: it only
 * remembers which start of the JobService runs the job.
 */
package com.firebase.jobdispatcher;

public class JobParameters {
    final int startId;

    JobParameters(int startId) {
        this.startId = startId;
    }
}
