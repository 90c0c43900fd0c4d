/*
 * Int view identifiers for the audio ad screen, so code can look views up by field name instead of
 * by raw number.
 */
package tv.twitch.android.feature.foreground.audio.ads;

public final class R$id {
    public static final int ad_metadata_text = 2131427583;
    public static final int ad_timer = 2131427599;
    public static final int advertiser = 2131427615;
    public static final int audio_ad_overlay_view = 2131427704;
    public static final int audio_playing_animation_image = 2131427709;
    public static final int companion_image = 2131428295;

    /**
     * Private constructor blocks instantiation.
     */
    private R$id() {}
}
