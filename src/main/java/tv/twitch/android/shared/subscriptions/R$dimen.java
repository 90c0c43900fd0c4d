/*
 * Holds the int resource ids of two subscription overlay dimensions; the private constructor
 * blocks instantiation.
 */
package tv.twitch.android.shared.subscriptions;

public final class R$dimen {
    public static final int landscape_subscription_overlay_margin = 2131165744;
    public static final int landscape_subscription_overlay_tab_view_margin = 2131165746;

    private R$dimen() {
    }
}
