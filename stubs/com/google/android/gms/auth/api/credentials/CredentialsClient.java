// Stand-in for Play services' saved-credentials CredentialsClient (a sign-in service, not rebuilt): calls fail as
// "API not connected" (README, Stand-ins).
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play services sign-in CredentialsClient (a sign-in service; not served by
 * Maven Central). The build has no Play services to hold saved credentials, so every call fails
 * at once with API_NOT_CONNECTED (not resolvable: no save prompt is offered). Only the members the
 * code calls.
 */
public class CredentialsClient {
    private final CredentialsOptions options;

    CredentialsClient(CredentialsOptions options) {
        this.options = options;
    }

    public CredentialsOptions getOptions() {
        return options;
    }

    public Task<Void> save(Credential credential) {
        return notConnected();
    }

    public Task<Void> delete(Credential credential) {
        return notConnected();
    }

    public Task<Void> disableAutoSignIn() {
        return notConnected();
    }

    /**
     * There is no hint picker without Play services; callers check that they are available first.
     */
    public PendingIntent getHintPickerIntent(HintRequest request) {
        throw new IllegalStateException("Play services are not available: no hint picker");
    }

    private static Task<Void> notConnected() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Play services are not available")));
    }
}
