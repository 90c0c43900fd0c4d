package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (not served by Maven Central): the result of an
 * asynchronous operation. Only the members the code calls. Tasks made by the stand-ins in this
 * build are already complete when returned, so listeners run at once.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** The result of a successful task; null for the stand-in tasks that carry none. */
    public TResult getResult() {
        return null;
    }

    /** Why the task failed, or null when it succeeded. */
    public Exception getException() {
        return null;
    }

    public boolean isCanceled() {
        return false;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful() && !task.isCanceled()) {
                Exception exception = task.getException();
                listener.onFailure(exception != null ? exception : new IllegalStateException("Task failed"));
            }
        });
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCompleteListener(task -> {
            if (task.isCanceled()) {
                listener.onCanceled();
            }
        });
    }
}
