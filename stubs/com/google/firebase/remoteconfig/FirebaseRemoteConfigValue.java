// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served): serves the in-app defaults (README, Stand-ins).
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Stand-in for a Firebase Remote Config value (Firebase is not served by Maven Central): a string
 * with the source it came from, read as a String or a Boolean the way Remote Config reads them.
 */
public class FirebaseRemoteConfigValue {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    /**
     * @throws IllegalArgumentException when the value is not a boolean word.
     */
    public boolean asBoolean() throws IllegalArgumentException {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        if (FALSE.matcher(value).matches()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }

    public int getSource() {
        return source;
    }
}
