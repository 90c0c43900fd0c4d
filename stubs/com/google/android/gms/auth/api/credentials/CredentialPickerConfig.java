// Stand-in for Play services' saved-credentials CredentialPickerConfig (a sign-in service, not rebuilt): calls fail as
// "API not connected" (README, Stand-ins).
package com.google.android.gms.auth.api.credentials;

/**
 * Stand-in for the Play services sign-in CredentialPickerConfig (a sign-in service; not served
 * by Maven Central): how the picker is shown. Only the members the code calls.
 */
public class CredentialPickerConfig {
    private final int prompt;

    private CredentialPickerConfig(int prompt) {
        this.prompt = prompt;
    }

    public int getPrompt() {
        return prompt;
    }

    public static final class Prompt {
        public static final int CONTINUE = 1;
        public static final int SIGN_IN = 2;
        public static final int SIGN_UP = 3;

        private Prompt() {
        }
    }

    public static class Builder {
        private int prompt = Prompt.CONTINUE;

        public Builder setPrompt(int prompt) {
            this.prompt = prompt;
            return this;
        }

        public CredentialPickerConfig build() {
            return new CredentialPickerConfig(prompt);
        }
    }
}
