package com.seldaren.pos.broadcast;

import android.app.job.JobParameters;
import android.app.job.JobService;

/* Bare place of this job: it is written in full by the issue that owns it. */
public class SalesJob extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
