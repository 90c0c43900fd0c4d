/*
 * Constant view identifiers that the prime linking layouts and code use to look up their buttons,
 * images, titles and text views. The values are fixed integers that are compared and passed to
 * lookup calls, never computed, so they must stay in step with the generated resource table.
 */
package tv.twitch.android.feature.prime.linking;

public final class R$id {
    public static final int close_button = 2131428264;
    public static final int dismiss_button = 2131428550;
    public static final int error_image = 2131428764;
    public static final int error_text = 2131428768;
    public static final int error_title = 2131428769;
    public static final int fragment_container = 2131428935;
    public static final int prime_linking_cancel_button = 2131429948;
    public static final int prime_linking_login_button = 2131429949;
    public static final int prime_subscribe_button = 2131429954;
    public static final int progress_image = 2131430014;
    public static final int progress_text = 2131430017;
    public static final int subscribe_text = 2131430636;
    public static final int success_image = 2131430665;
    public static final int success_title = 2131430666;
    public static final int terms_of_sale_text = 2131430734;

    /**
     * The private constructor keeps the class from being instantiated, so its static constants are
     * its only use.
     */
    private R$id() {
    }
}
