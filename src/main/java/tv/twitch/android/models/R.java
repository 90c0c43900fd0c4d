package tv.twitch.android.models;

public final class R {
    private R(){};
}
