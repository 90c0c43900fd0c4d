/*
 * Holds integer layout resource constants for the language picker package.
 */
package tv.twitch.android.shared.language.picker;

public final class R$layout {
    public static final int adapter_item_language = 2131623983;
    public static final int fragment_language_search = 2131624293;

    private R$layout() {
    }
}
