/*
 * Holds the integer layout IDs used to inflate this feature's dialogs and list rows.
 */
package tv.twitch.android.feature.social;

public final class R$layout {
    public static final int new_whisper_dialog_fragment = 2131624479;
    public static final int whisper_settings_dialog_fragment = 2131624834;
    public static final int whispers_item = 2131624836;

    private R$layout() {
    }
}
