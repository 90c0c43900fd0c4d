package tv.twitch.android.util;

import androidx.annotation.Nullable;

/**
 * Null-safe string checks. Written in Java so callers may pass and take nullable or non-null
 * strings alike.
 */
public final class StringUtils {

    private static final String VOD_ID_PREFIX = "v";

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when both are null, or both hold the same characters.
     */
    public static boolean equals(@Nullable CharSequence first, @Nullable CharSequence second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.toString().contentEquals(second);
    }

    /**
     * Drops the "v" that some VOD ids start with: "v12345" gives "12345". Other ids, and null,
     * come back unchanged.
     */
    public static String removeVodId(@Nullable String vodId) {
        if (vodId != null && vodId.startsWith(VOD_ID_PREFIX)) {
            return vodId.substring(VOD_ID_PREFIX.length());
        }
        return vodId;
    }

    /**
     * The number the text holds, or null when it holds none.
     */
    @Nullable
    public static Integer parseInt(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
