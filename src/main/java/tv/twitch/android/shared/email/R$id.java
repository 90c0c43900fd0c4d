/*
 * Holds int identifier constants for views in the email module, one field per identifier name. The
 * class only carries values and cannot be instantiated.
 */
package tv.twitch.android.shared.email;

public final class R$id {
    /**
     * These are compile-time constants, so javac copies the values into any class that reads them.
     * A changed value reaches those classes only after they are recompiled.
     */
    public static final int change_email = 2131428109;
    public static final int change_email_button = 2131428110;
    public static final int done_button = 2131428562;
    public static final int email_cannot_be_updated = 2131428675;
    public static final int email_verified_sub_title = 2131428678;
    public static final int email_verified_title = 2131428679;
    public static final int error_banner_container = 2131428757;
    public static final int hide_banner = 2131429077;
    public static final int input_view = 2131429204;
    public static final int loading_spinner = 2131429338;
    public static final int resend_code = 2131430148;
    public static final int resend_code_button = 2131430149;
    public static final int submit_authentication = 2131430614;
    public static final int submit_button = 2131430615;
    public static final int subtitle = 2131430659;
    public static final int title = 2131430810;
    public static final int toolbar = 2131430830;
    public static final int unverified_subtitle = 2131430921;
    public static final int verify_account_email = 2131430966;
    public static final int verify_account_input_view = 2131430967;

    /**
     * The private constructor blocks instantiation; the class is used only through its static
     * fields.
     */
    private R$id() {
    }
}
