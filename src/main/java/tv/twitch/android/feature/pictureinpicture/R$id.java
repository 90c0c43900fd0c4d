/*
 * Holds integer constants that identify the picture-in-picture views, such as its buttons,
 * containers, progress and loading indicator, for lookups by identifier.
 */
package tv.twitch.android.feature.pictureinpicture;

public final class R$id {
    public static final int close_button = 2131428264;
    public static final int expand_button = 2131428798;
    public static final int pause_button = 2131429797;
    public static final int pip_container = 2131429841;
    public static final int pip_progress = 2131429842;
    public static final int pip_vod_recommendation = 2131429845;
    public static final int playback_view_container = 2131429856;
    public static final int player_loading = 2131429863;

    /**
     * A private constructor means the class is used only for its static constants.
     */
    private R$id() {}
}
