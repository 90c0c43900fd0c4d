package com.google.firebase.iid;

/**
 * Stand-in for Firebase's InstanceIdResult (Firebase is not served by Maven Central): the app
 * instance id and the messaging token issued for it.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
