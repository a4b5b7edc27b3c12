// Stand-in for Play services' Task: the result of an asynchronous operation; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Lacks isComplete, isCanceled, addOnSuccessListener and continueWith from Play services' Task.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> continuation);
}
