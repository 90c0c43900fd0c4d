/*
 * Integer constants naming the game search dialog and list item layouts.
 */
package tv.twitch.android.shared.gamesearch;

public final class R$layout {
    public static final int dialog_games_search = 2131624194;
    public static final int game_search_recycler_item = 2131624314;

    private R$layout() {
    }
}
