/*
 * Holds the int resource identifier of the audio ads view layout.
 */
package tv.twitch.android.feature.foreground.audio.ads;

public final class R$layout {
    public static final int audio_ads_view = 2131623990;

    private R$layout() {}
}
