/*
 * Starts an AsyncTask on the shared thread pool where the API level allows it, so several tasks
 * can run at the same time.
 */
package com.bridedex.offercal.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public class TaskExecutor {
    @SuppressWarnings("unchecked")
    @SuppressLint("NewApi")
    public static <Params, Progress, Result> void executeTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        // From API 11, execute() runs tasks one by one on a single thread; THREAD_POOL_EXECUTOR
        // lets them run side by side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
