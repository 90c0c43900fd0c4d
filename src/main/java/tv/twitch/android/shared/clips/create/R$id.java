/*
 * Holds generated view id constants for this package; code refers to views by these ints, for
 * example through findViewById.
 */
package tv.twitch.android.shared.clips.create;

public final class R$id {
    public static final int bottom_clip_edit_container = 2131427855;
    public static final int close_button = 2131428264;
    public static final int creating_clip_progress_view = 2131428393;
    public static final int image_container = 2131429161;
    public static final int play_image_container = 2131429850;
    public static final int retry_button = 2131430173;
    public static final int retry_container = 2131430174;
    public static final int share_to_row = 2131430380;
    public static final int share_with_link_row = 2131430383;
    public static final int share_with_whisper_row = 2131430384;
    public static final int thumbnail = 2131430796;

    /**
     * The constructor is private, so the class only holds static constants.
     */
    private R$id() {
    }
}
