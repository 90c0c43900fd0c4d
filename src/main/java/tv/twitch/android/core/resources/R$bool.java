/*
 * Holds one boolean resource key; Resources.getBoolean returns its value for the current
 * configuration.
 */
package tv.twitch.android.core.resources;

public final class R$bool {
    public static final int isTablet = 2131034120;

    private R$bool() {}
}
