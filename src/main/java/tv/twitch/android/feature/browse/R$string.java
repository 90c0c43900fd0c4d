/*
 * Holds the integer resource identifier for the unsupported vertical event error string.
 */
package tv.twitch.android.feature.browse;

public final class R$string {
	public static final int vertical_unsupported_event_error = 2131955184;

	private R$string() {
	}
}
