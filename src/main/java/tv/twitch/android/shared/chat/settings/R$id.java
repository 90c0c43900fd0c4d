/*
 * Named int ids for views in the chat settings screens, such as buttons, grids, toggle rows and
 * containers. Each field is a static final int with a constant value, so Java copies the value
 * into every class that reads it when that class is compiled, and a changed value only takes
 * effect in classes compiled against it.
 */
package tv.twitch.android.shared.chat.settings;

public final class R$id {
    public static final int back_button = 2131427761;
    public static final int channel_badge_text = 2131428113;
    public static final int channel_mode_title = 2131428120;
    public static final int channel_modes_container = 2131428121;
    public static final int chat_identity_preview_name = 2131428159;
    public static final int close_button = 2131428264;
    public static final int content_container = 2131428339;
    public static final int content_header = 2131428342;
    public static final int custom_badge_grid_title = 2131428431;
    public static final int custom_badge_toggle_row = 2131428432;
    public static final int custom_badges = 2131428433;
    public static final int description = 2131428502;
    public static final int empty_badge_row = 2131428717;
    /**
     * Three separate grid ids, one per grid, so each grid is looked up on its own.
     */
    public static final int grid_custom_badges = 2131429042;
    public static final int grid_global_badges = 2131429043;
    public static final int grid_name_colors = 2131429044;
    public static final int icon = 2131429140;
    public static final int identity_container = 2131429147;
    public static final int identity_text = 2131429148;
    public static final int loading_spinner_container = 2131429339;
    public static final int menu_item_title = 2131429418;
    public static final int multi_option_settings = 2131429574;
    public static final int off_option_container = 2131429708;
    public static final int on_options_container = 2131429713;
    public static final int preferences_container = 2131429929;
    public static final int role_badge_row = 2131430211;
    public static final int sub_badge_row = 2131430585;
    public static final int sub_flair_toggle_row = 2131430591;
    public static final int subtitle = 2131430659;
    public static final int title = 2131430810;
    public static final int toggle = 2131430826;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private R$id() {
    }
}
