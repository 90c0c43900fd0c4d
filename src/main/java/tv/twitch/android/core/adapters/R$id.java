/*
 * Integer view ids for the layouts used by this package's adapters, kept as compile-time
 * constants.
 */
package tv.twitch.android.core.adapters;

public final class R$id {
    public static final int action_icon = 2131427532;
    public static final int action_icon_container = 2131427533;
    public static final int action_text = 2131427545;
    public static final int action_wrapper = 2131427546;
    public static final int header_container = 2131429063;
    public static final int header_text = 2131429068;
    public static final int horizontal_list = 2131429117;
    public static final int sort_by_text = 2131430454;

    /**
     * The private constructor keeps this a holder of constants that is never instantiated.
     */
    private R$id() {
    }
}
