/*
 * Holds the integer identifier for the picture-in-picture player layout.
 */
package tv.twitch.android.feature.pictureinpicture;

public final class R$layout {
    public static final int pip_player_view_delegate = 2131624523;

    private R$layout() {}
}
