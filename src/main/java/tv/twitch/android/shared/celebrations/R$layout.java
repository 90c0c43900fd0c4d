/*
 * Holds int resource identifiers for the celebration layouts: config, container, debug and
 * rainfall container.
 */
package tv.twitch.android.shared.celebrations;

public final class R$layout {
    public static final int celebrations_config = 2131624069;
    public static final int celebrations_container = 2131624070;
    public static final int celebrations_debug = 2131624071;
    public static final int rainfall_celebration_container = 2131624599;

    private R$layout() {
    }
}
