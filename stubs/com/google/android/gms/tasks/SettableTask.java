// Stand-in part for Play services' tasks: the one Task implementation, completed once through
// TaskCompletionSource or Tasks; each listener is posted to the main looper after completion.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class SettableTask<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    void setResult(TResult value) {
        complete(value, null);
    }

    void setException(Exception error) {
        complete(null, error);
    }

    private void complete(TResult value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                // Play services throws DuplicateTaskCompletionException, a subclass of
                // IllegalStateException.
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            post(runnable);
        }
    }

    private void whenComplete(Runnable runnable) {
        synchronized (lock) {
            if (!complete) {
                pending.add(runnable);
                return;
            }
        }
        post(runnable);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Play services throws RuntimeExecutionException here, not IllegalStateException.
                throw new IllegalStateException("Task failed", exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // The activity is ignored; Play services removes such listeners when the activity stops.
        return addOnCompleteListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            Exception error = getException();
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        SettableTask<TContinuationResult> next = new SettableTask<>();
        whenComplete(() -> {
            Exception error = getException();
            if (error != null) {
                next.setException(error);
                return;
            }
            Task<TContinuationResult> task;
            try {
                task = continuation.then(getResult());
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            task.addOnCompleteListener(done -> {
                if (done.isSuccessful()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
            });
        });
        return next;
    }
}
