package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for Google Play services' Tasks (not served by Maven Central). Only the members the
 * code calls: await blocks until the task completes and fails with ExecutionException when the
 * task did not succeed. The stand-in tasks carry no result, so a successful await returns null.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(completed -> done.countDown());
        done.await();
        if (!task.isSuccessful()) {
            throw new ExecutionException(new IllegalStateException("Task failed"));
        }
        return null;
    }
}
