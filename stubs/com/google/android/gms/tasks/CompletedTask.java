package com.google.android.gms.tasks;

/**
 * Part of the Play services stand-ins (not served by Maven Central): a task that is already
 * complete, either with a result or with the exception that made it fail. Listeners run at once.
 */
public final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private CompletedTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> CompletedTask<TResult> success(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> CompletedTask<TResult> failure(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
