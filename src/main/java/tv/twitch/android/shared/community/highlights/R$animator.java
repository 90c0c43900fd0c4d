/*
 * Gives the animator resource identifier used to animate the new event pill.
 */
package tv.twitch.android.shared.community.highlights;

public final class R$animator {
    public static final int new_event_pill = 2130837530;

    private R$animator() {}
}
