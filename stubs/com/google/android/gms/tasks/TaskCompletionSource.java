// Stand-in for Play services' TaskCompletionSource: completes the Task it hands out.
package com.google.android.gms.tasks;

/**
 * Lacks Play services' trySetResult and trySetException.
 */
public class TaskCompletionSource<TResult> {
    private final SettableTask<TResult> task = new SettableTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception error) {
        task.setException(error);
    }
}
