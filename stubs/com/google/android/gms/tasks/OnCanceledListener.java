package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' OnCanceledListener (not served by Maven Central).
 */
public interface OnCanceledListener {
    void onCanceled();
}
