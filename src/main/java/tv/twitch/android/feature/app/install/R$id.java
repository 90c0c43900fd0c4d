/*
 * Holds int constants for the view ids of the app install feature; the private constructor keeps
 * the class from being instantiated, so the fields are only read statically.
 */
package tv.twitch.android.feature.app.install;

public final class R$id {
    public static final int app_install_ad_icon = 2131427672;
    public static final int app_install_close_ad = 2131427673;
    public static final int app_install_data_wrapper = 2131427674;
    public static final int app_install_install_button = 2131427675;
    public static final int app_install_overflow_button = 2131427676;
    public static final int app_install_product_name = 2131427677;
    public static final int app_install_space = 2131427678;
    public static final int tag_pill = 2131430706;

    private R$id() {
    }
}
