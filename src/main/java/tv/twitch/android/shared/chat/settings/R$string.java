/*
 * Holds one string resource id, for an identity loading error message.
 */
package tv.twitch.android.shared.chat.settings;

public final class R$string {
    public static final int error_loading_identity_data = 2131952875;

    private R$string() {
    }
}
