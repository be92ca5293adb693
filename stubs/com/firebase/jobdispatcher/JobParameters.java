/*
 * Stand-in for the job-scheduling library's JobParameters, which no registry here serves: it only
 * names the job being run by its tag.
 */
package com.firebase.jobdispatcher;

public class JobParameters {
    /** Intent extra that carries the tag from the alarm to the JobService. */
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private final String tag;

    public JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
