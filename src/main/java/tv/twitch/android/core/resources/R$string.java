/*
 * String resource keys; the fields are lookup keys, and Resources.getString returns the text for
 * the current locale.
 */
package tv.twitch.android.core.resources;

public final class R$string {
    public static final int feedback_email_address_beta = 2131953010;
    public static final int feedback_email_address_internal = 2131953011;

    private R$string() {}
}
