/*
 * Holds integer identifiers for views in the share panel as static constants; the private
 * constructor blocks instantiation.
 */
package tv.twitch.android.shared.share.panel;

public final class R$id {
    public static final int copy_link_row = 2131428377;
    public static final int host_channel = 2131429120;
    public static final int share_to_row = 2131430380;
    public static final int share_vod_at_current_checkbox = 2131430381;
    public static final int share_vod_at_start_checkbox = 2131430382;
    public static final int share_with_whisper_row = 2131430384;

    private R$id() {
    }
}
