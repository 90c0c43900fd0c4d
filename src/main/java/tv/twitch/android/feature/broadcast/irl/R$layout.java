/*
 * Holds the integer resource identifier for the IRL broadcast layout.
 */
package tv.twitch.android.feature.broadcast.irl;

public final class R$layout {
	public static final int irl_broadcast_layout = 2131624362;

	private R$layout() {
	}
}
