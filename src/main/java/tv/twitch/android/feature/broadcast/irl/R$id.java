/*
 * Holds the integer resource identifier for the IRL preview container view.
 */
package tv.twitch.android.feature.broadcast.irl;

public final class R$id {
	public static final int irl_preview_container = 2131429217;

	private R$id() {
	}
}
