/*
 * Holds int constants that name onboarding layouts. The recycler items return onboarding_game_item
 * and onboarding_selected_game_item from getViewHolderResId.
 */
package tv.twitch.android.feature.onboarding;

public final class R$layout {
    public static final int onboarding_fragment = 2131624502;
    public static final int onboarding_game_item = 2131624503;
    public static final int onboarding_selected_game_item = 2131624504;
    public static final int selected_games_list_fragment = 2131624645;
    public static final int skippable_onboarding_offline = 2131624664;

    private R$layout() {
    }
}
