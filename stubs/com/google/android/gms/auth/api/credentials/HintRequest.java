// Stand-in for Play services' saved-credentials HintRequest (a sign-in service, not rebuilt): calls fail as
// "API not connected" (README, Stand-ins).
package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for the Play services sign-in HintRequest (a sign-in service; not served by Maven
 * Central): which kinds of account id the hint picker may offer. Only the members the code calls.
 */
public class HintRequest {
    private final boolean phoneNumberIdentifierSupported;
    private final boolean emailAddressIdentifierSupported;
    private final CredentialPickerConfig hintPickerConfig;

    private HintRequest(Builder builder) {
        this.phoneNumberIdentifierSupported = builder.phoneNumberIdentifierSupported;
        this.emailAddressIdentifierSupported = builder.emailAddressIdentifierSupported;
        this.hintPickerConfig = builder.hintPickerConfig;
    }

    public boolean isPhoneNumberIdentifierSupported() {
        return phoneNumberIdentifierSupported;
    }

    public boolean isEmailAddressIdentifierSupported() {
        return emailAddressIdentifierSupported;
    }

    public CredentialPickerConfig getHintPickerConfig() {
        return hintPickerConfig;
    }

    public static class Builder {
        private boolean phoneNumberIdentifierSupported;
        private boolean emailAddressIdentifierSupported;
        private CredentialPickerConfig hintPickerConfig = new CredentialPickerConfig.Builder().build();

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            this.phoneNumberIdentifierSupported = supported;
            return this;
        }

        public Builder setEmailAddressIdentifierSupported(boolean supported) {
            this.emailAddressIdentifierSupported = supported;
            return this;
        }

        public Builder setHintPickerConfig(CredentialPickerConfig config) {
            this.hintPickerConfig = config;
            return this;
        }

        public HintRequest build() {
            return new HintRequest(this);
        }
    }
}
