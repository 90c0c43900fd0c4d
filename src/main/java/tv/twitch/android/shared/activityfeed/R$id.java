/*
 * Resource ID constants for the views that this module's activity-feed layouts declare, used to
 * look those views up at runtime; each value must match the app's packaged resource table.
 */
package tv.twitch.android.shared.activityfeed;

public final class R$id {
    public static final int action_and_description = 2131427515;
    public static final int banner = 2131427786;
    public static final int channel_avatar = 2131428112;
    public static final int channel_name = 2131428122;
    public static final int comment = 2131428279;
    public static final int content_body_text = 2131428337;
    public static final int content_view = 2131428346;
    public static final int follow = 2131428895;
    public static final int icon = 2131429140;
    public static final int overflow_menu = 2131429764;
    public static final int report = 2131430127;
    public static final int timestamp = 2131430808;
    public static final int username = 2131430945;

    /**
     * Private so the holder of constants is never instantiated.
     */
    private R$id() {
    }
}
