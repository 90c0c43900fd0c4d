/*
 * Holds three named int constants, read statically; the private constructor stops instances from
 * being made.
 */
package tv.twitch.android.feature.esports;

public final class R$dimen {
    public static final int min_width_game_cards = 2131165796;
    public static final int min_width_live_pro_cards = 2131165798;
    public static final int min_width_replay_cards = 2131165800;

    private R$dimen() {
    }
}
