/*
 * Holds the generated layout resource id for the create clip panel.
 */
package tv.twitch.android.shared.clips.create;

public final class R$layout {
    public static final int create_clip_panel = 2131624159;

    private R$layout() {
    }
}
