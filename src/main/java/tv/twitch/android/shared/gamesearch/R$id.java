/*
 * Holds integer view identifiers for the game search layouts as constants, so code refers to views
 * such as the search view, toolbar and box art by name instead of by raw number.
 */
package tv.twitch.android.shared.gamesearch;

public final class R$id {
    public static final int category_box_art = 2131428062;
    public static final int category_tags_container = 2131428072;
    public static final int game_name = 2131428968;
    public static final int game_search_click_layout = 2131428970;
    public static final int game_search_content_container = 2131428972;
    public static final int game_search_search_view = 2131428973;
    public static final int game_search_toolbar = 2131428974;
    public static final int optional_text = 2131429735;
    public static final int summary_message = 2131430670;

    /**
     * The private constructor stops this constants holder from being instantiated.
     */
    private R$id() {
    }
}
