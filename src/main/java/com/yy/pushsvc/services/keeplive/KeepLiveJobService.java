/*
 * When the system runs the job, it renews the app's own push registration on the push thread pool
 * and then reports the job done, without asking for a reschedule.
 */
package com.yy.pushsvc.services.keeplive;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.services.report.YYTokenLoginHttp;

/**
 * A scheduled job that renews the device's push registration.
 */
public class KeepLiveJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                YYTokenLoginHttp.getinstance().registerYYPush(getApplicationContext());
                jobFinished(params, false);
            }
        });
        // True tells the system the work goes on in another thread until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
