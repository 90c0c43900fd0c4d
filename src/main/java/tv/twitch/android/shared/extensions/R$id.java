/*
 * Holds Android view ID constants for elements of the extensions screens, such as buttons, the web
 * view, the pager and the tab strip. Code refers to each element through a named constant instead
 * of a literal number.
 */
package tv.twitch.android.shared.extensions;

public final class R$id {
    public static final int accept_button=2131427469;
    public static final int bits_icon=2131427823;
    public static final int decline_button=2131428482;
    public static final int default_button=2131428488;
    public static final int extension_icons_container=2131428825;
    public static final int extension_overflow_icon=2131428826;
    public static final int extension_overlay_container=2131428827;
    public static final int extension_single_icon=2131428828;
    public static final int extension_title=2131428829;
    /**
     * Like every field here, this is a compile-time constant. Code that reads it gets the value
     * copied in at build time, so changing a value means recompiling the code that uses it.
     */
    public static final int extension_webview=2131428830;
    public static final int extensions_close_button=2131428831;
    public static final int extensions_pager=2131428833;
    public static final int extensions_tabs=2131428834;
    public static final int grant_access=2131429036;
    public static final int grant_access_toggle=2131429037;
    public static final int more_extension_text=2131429493;
    public static final int price_amount=2131429939;
    public static final int product_title=2131429969;
    public static final int progress_indicator=2131430015;
    public static final int report=2131430127;
    public static final int title=2131430810;
    public static final int view_details=2131431014;

    /**
     * The private constructor keeps the class from being instantiated; only its static constants
     * are of use.
     */
    private R$id() {
    }
}
