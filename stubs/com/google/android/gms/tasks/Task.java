package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (not served by Maven Central): the result of an
 * asynchronous operation. Only the members the code calls. Tasks made by the stand-ins in this
 * build are already complete when returned, so listeners run at once.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
