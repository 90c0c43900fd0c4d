/*
 * Holds int resource identifiers for views in the clips list layouts, such as titles, thumbnails,
 * author, length and view counts, criteria text and the moderation button, so code can look views
 * up by constant. Every field has its own distinct value, and the class acts only as a namespace
 * for these constants.
 */
package tv.twitch.android.shared.clips.list;

public final class R$id {
    public static final int bottom_content = 2131427857;
    public static final int broadcaster_name = 2131427974;
    public static final int category_name = 2131428067;
    public static final int clip_author = 2131428244;
    public static final int clip_length = 2131428254;
    public static final int clip_title = 2131428256;
    public static final int creation_date_text = 2131428394;
    public static final int criteria_selected = 2131428416;
    public static final int criteria_text = 2131428417;
    public static final int day_posted = 2131428454;
    public static final int game_name = 2131428968;
    public static final int moderation_button = 2131429480;
    public static final int player_container = 2131429859;
    public static final int profile_icon = 2131429974;
    public static final int root = 2131430212;
    public static final int thumbnail = 2131430796;
    public static final int title = 2131430810;
    public static final int view_count = 2131431013;
    public static final int viewers_count = 2131431039;

    /**
     * The private constructor blocks instances; callers read the constants statically.
     */
    private R$id() {}
}
