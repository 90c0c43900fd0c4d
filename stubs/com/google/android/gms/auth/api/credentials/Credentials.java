// Stand-in for Play services' saved-credentials Credentials (a sign-in service, not rebuilt): calls fail as
// "API not connected" (README, Stand-ins).
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Play services sign-in Credentials entry point (a sign-in service; not served
 * by Maven Central). Only the members the code calls.
 */
public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Context context) {
        return new CredentialsClient(CredentialsOptions.DEFAULT);
    }

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(CredentialsOptions.DEFAULT);
    }

    public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
        return new CredentialsClient(options);
    }
}
