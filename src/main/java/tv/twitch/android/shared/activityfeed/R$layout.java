/*
 * Integer IDs for this module's layout resources, passed to inflation.
 */
package tv.twitch.android.shared.activityfeed;

public final class R$layout {
    public static final int activity_feed_bottom_sheet = 2131623971;
    public static final int activity_feed_item = 2131623972;

    private R$layout() {
    }
}
