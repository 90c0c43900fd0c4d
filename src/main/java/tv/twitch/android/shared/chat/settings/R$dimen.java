/*
 * Integer resource ids for two dimensions used by chat settings; the private constructor blocks
 * instantiation.
 */
package tv.twitch.android.shared.chat.settings;

public final class R$dimen {
    public static final int chat_settings_badge_item_width = 2131165444;
    public static final int chat_settings_bottom_sheet_width = 2131165445;

    private R$dimen() {
    }
}
