// Stand-in for Play services' Tasks: a completed task, or a callable run on an executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        SettableTask<TResult> task = new SettableTask<>();
        task.setResult(result);
        return task;
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        SettableTask<TResult> task = new SettableTask<>();
        executor.execute(() -> {
            TResult result;
            try {
                // A null callable is caught here and fails the task, while Play services'
                // Tasks.call throws at once for a null callable.
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task;
    }
}
