/*
 * Holds int constants that name views in the onboarding layouts. The recycler items in this
 * package pass game_cover, follow_indicator and game_name to findViewById to reach their child
 * views.
 */
package tv.twitch.android.feature.onboarding;

public final class R$id {
    public static final int channel_thumbnail = 2131428138;
    public static final int follow_count = 2131428906;
    public static final int follow_indicator = 2131428912;
    public static final int game_cover = 2131428964;
    public static final int game_name = 2131428968;
    public static final int games_container = 2131428977;
    public static final int instruction_text = 2131429206;
    public static final int navigation_button = 2131429634;
    public static final int no_longer_live = 2131429665;
    public static final int search_input = 2131430284;
    public static final int selected_games_container = 2131430340;
    public static final int skippable_onboarding_root = 2131430429;

    /**
     * The private constructor means this constants holder is never instantiated.
     */
    private R$id() {
    }
}
