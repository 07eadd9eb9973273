// A stand-in for firebase-jobdispatcher's SimpleJobService (com.firebase.jobdispatcher); not the real library.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A job service whose onRunJob runs off the main thread. The stand-in has no dispatcher:
 * starting the service (startService) runs the job once, then the service stops.
 */
public abstract class SimpleJobService extends Service {
    public abstract int onRunJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            onRunJob(new JobParameters() { });
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
