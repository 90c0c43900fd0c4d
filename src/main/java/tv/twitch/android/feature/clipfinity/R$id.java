/*
 * Holds int constants naming view IDs for the clipfinity feature, sorted by name with values
 * rising in that order. Being literal static final ints, they are copied into code that uses them
 * when that code is compiled.
 */
package tv.twitch.android.feature.clipfinity;

/**
 * The class is final with a private constructor, so it only groups static fields and cannot be
 * extended or instantiated from outside.
 */
public final class R$id {
    public static final int background_thumbnail = 2131427769;
    public static final int bottom_space = 2131427878;
    public static final int channel_avatar = 2131428112;
    public static final int chat_container = 2131428149;
    public static final int chevron_1 = 2131428209;
    public static final int clip_channel = 2131428245;
    public static final int clip_info_container = 2131428251;
    public static final int clip_info_overlap = 2131428253;
    public static final int clip_thumbnail = 2131428255;
    public static final int clip_title = 2131428256;
    /**
     * The three clipfinity_catchup fields take consecutive values, 2131428258 to 2131428260, while
     * clipped_by skips to 2131428262.
     */
    public static final int clipfinity_catchup_preview_1 = 2131428258;
    public static final int clipfinity_catchup_preview_2 = 2131428259;
    public static final int clipfinity_catchup_title = 2131428260;
    public static final int clipped_by = 2131428262;
    public static final int close_button = 2131428264;
    public static final int error_label = 2131428765;
    public static final int extra_view_container = 2131428839;
    public static final int feed_title = 2131428848;
    public static final int filter_button = 2131428856;
    public static final int filter_sort = 2131428859;
    public static final int follow_icon_button = 2131428911;
    public static final int follow_text_button = 2131428916;
    public static final int fullscreen_overlay_container = 2131428947;
    public static final int keep_watching_button = 2131429229;
    public static final int left_space = 2131429288;
    public static final int left_spacing = 2131429289;
    public static final int live_indicator = 2131429318;
    public static final int loader = 2131429329;
    public static final int notifications_button = 2131429696;
    public static final int overflow_button = 2131429762;
    public static final int pager = 2131429780;
    public static final int play_pause_button = 2131429851;
    public static final int playback_controls_container = 2131429855;
    public static final int player_container = 2131429859;
    public static final int right_space = 2131430206;
    public static final int share_button = 2131430371;
    public static final int show_chat_button = 2131430390;
    public static final int sort_icon = 2131430455;
    public static final int subscribe_button = 2131430626;
    public static final int swipe_up_label = 2131430674;
    /**
     * title_barrier_end and title_barrier_start are one apart, at 2131430812 and 2131430813, and
     * like every field here their values cannot be derived from their names.
     */
    public static final int title_barrier_end = 2131430812;
    public static final int title_barrier_start = 2131430813;
    public static final int top_bar_bottom_barrier = 2131430845;
    public static final int top_drop_shadow = 2131430851;
    /**
     * top_space and top_spacing, at 2131430853 and 2131430854, are separate constants, so a
     * reference to one never resolves to the other.
     */
    public static final int top_space = 2131430853;
    public static final int top_spacing = 2131430854;
    public static final int touch_indicator = 2131430870;
    public static final int video_progress = 2131431003;

    /**
     * Not called anywhere in the class, so no instance of it is made here.
     */
    private R$id() {
    }
}
