/*
 * Starts an AsyncTask on the shared thread pool, so several tasks can run at once instead of one
 * by one on the default serial executor.
 */
package com.app.minecraftmods.utils;

import android.os.AsyncTask;

public class TaskExecutor {

    @SafeVarargs
    public static <Params> void execute(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
