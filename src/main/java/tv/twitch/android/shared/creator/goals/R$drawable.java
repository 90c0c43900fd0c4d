/*
 * Holds one drawable resource identifier constant; the class is never instantiated.
 */
package tv.twitch.android.shared.creator.goals;

public final class R$drawable {
    public static final int ic_creator_goal_info_dialog = 2131231377;

    private R$drawable() {
    }
}
