package tv.twitch.android.shared.player.ads;

import javax.inject.Inject;

/**
 * Keeps the player volume an ad plays at, so that an audio-focus reset can restore it after the
 * level was ducked.
 */
public class AudioLevelProvider {
    /** The share of the player volume kept while another app holds audio focus with ducking. */
    private static final float DUCKED_SHARE = 0.2f;

    private float playerVolume = 1f;

    @Inject
    public AudioLevelProvider() {
    }

    public float getPlayerVolume() {
        return playerVolume;
    }

    public void setPlayerVolume(float playerVolume) {
        this.playerVolume = playerVolume;
    }

    public float getDuckedAudioLevel() {
        return playerVolume * DUCKED_SHARE;
    }
}
