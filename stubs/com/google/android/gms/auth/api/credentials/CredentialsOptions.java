// Stand-in for Play services' saved-credentials CredentialsOptions (a sign-in service, not rebuilt): calls fail as
// "API not connected" (README, Stand-ins).
package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for the Play services sign-in CredentialsOptions (a sign-in service; not served by
 * Maven Central). Only the members the code calls.
 */
public class CredentialsOptions {
    public static final CredentialsOptions DEFAULT = new Builder().build();

    private final boolean forceEnableSaveDialog;

    private CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    public boolean isForceEnableSaveDialog() {
        return forceEnableSaveDialog;
    }

    public static class Builder {
        private boolean forceEnableSaveDialog;

        public Builder forceEnableSaveDialog() {
            forceEnableSaveDialog = true;
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }
    }
}
