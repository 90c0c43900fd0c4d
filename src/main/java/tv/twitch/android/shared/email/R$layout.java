/*
 * Holds int identifier constants for four layouts in the email module. As compile-time constants
 * they are inlined into the classes that read them, and the private constructor blocks
 * instantiation.
 */
package tv.twitch.android.shared.email;

public final class R$layout {
    public static final int email_settings_unverified_view = 2131624224;
    public static final int email_settings_view = 2131624225;
    public static final int email_verified_view = 2131624226;
    public static final int verify_account_view = 2131624789;

    private R$layout() {
    }
}
