/*
 * Named int ids for the layouts used by chat settings, from bottom sheets to row and grid item
 * layouts; as compile-time constants, their values are copied into the code that uses them.
 */
package tv.twitch.android.shared.chat.settings;

public final class R$layout {
    public static final int badge_grid_item = 2131623996;
    public static final int chat_identity_view = 2131624079;
    public static final int chat_settings_bottom_sheet = 2131624088;
    public static final int checkable_radio_setting = 2131624096;
    public static final int icon_row_item = 2131624348;
    public static final int multi_option_settings_bottom_sheet = 2131624454;
    public static final int name_color_grid_item = 2131624473;
    public static final int toggle_row_item = 2131624764;
    public static final int value_row_item = 2131624788;
    public static final int wrapped_recyclerview_content_list = 2131624838;

    private R$layout() {
    }
}
