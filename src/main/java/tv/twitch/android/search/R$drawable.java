/*
 * Holds int constants naming drawable resources for this package, passed wherever Android expects
 * a drawable resource id.
 */
package tv.twitch.android.search;

public final class R$drawable {
    public static final int ic_logo_glitch = 2131231509;
    public static final int ic_partner_badge_small = 2131231685;
    public static final int ic_round_channel_fallback_thumbnail = 2131231728;
    public static final int ic_search_history = 2131231730;
    public static final int vod_info_background = 2131232127;

    private R$drawable() {}
}
