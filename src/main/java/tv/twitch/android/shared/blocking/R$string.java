/*
 * Holds int constants read by name; the private constructor blocks instantiation, leaving only
 * static use.
 */
package tv.twitch.android.shared.blocking;

public final class R$string {
    public static final int block_user_failed = 2131951925;
    public static final int fetch_blocked_users_failed = 2131953016;
    public static final int unblock_user_failed = 2131955016;

    private R$string() {
    }
}
