/*
 * Generated integer IDs for two string resources, used where this module looks up text.
 */
package tv.twitch.android.shared.ui.elements;

public final class R$string {
    public static final int annotation_span_helper_expected_spanned_for_x = 2131951809;
    public static final int transition_manager_internal_crash = 2131954926;

    private R$string() {
    }
}
