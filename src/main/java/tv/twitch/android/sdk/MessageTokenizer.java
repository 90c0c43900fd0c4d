/*
 * Builds one shared ChatTokenizationOptions when the class loads, with emoticons, mentions, URLs
 * and bits enabled.
 */
package tv.twitch.android.sdk;

import tv.twitch.chat.ChatTokenizationOptions;

public class MessageTokenizer {
    private static ChatTokenizationOptions sDefaultTokenizationOptions;

    static {
        sDefaultTokenizationOptions = new ChatTokenizationOptions();
        sDefaultTokenizationOptions.emoticons = true;
        sDefaultTokenizationOptions.mentions = true;
        sDefaultTokenizationOptions.urls = true;
        sDefaultTokenizationOptions.bits = true;
    }

    /**
     * Returns the same mutable object each time, so a caller that changes a field alters the
     * defaults for every caller.
     */
    public static ChatTokenizationOptions defaultTokenizationOptions() {
        return sDefaultTokenizationOptions;
    }
}
