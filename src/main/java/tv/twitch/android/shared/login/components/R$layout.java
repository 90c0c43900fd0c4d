/*
 * Holds integer Android layout IDs for the login component screens, from change_password_fragment
 * through verify_two_factor_auth_view, with values that rise in the same alphabetical name order
 * as the view IDs.
 */
package tv.twitch.android.shared.login.components;

public final class R$layout {
    public static final int change_password_fragment = 2131624072;
    public static final int contact_support = 2131624149;
    /**
     * Two-factor setup has separate layouts for the education, main and success steps when
     * enabling, and for the education and success steps when disabling.
     */
    public static final int disable_two_factor_auth_edu_view = 2131624195;
    public static final int disable_two_factor_auth_success_view = 2131624196;
    public static final int enable_two_factor_auth_education_view = 2131624240;
    public static final int enable_two_factor_auth_success_view = 2131624241;
    public static final int enable_two_factor_auth_view = 2131624242;
    public static final int error_banner_view = 2131624245;
    /**
     * Password recovery is split into confirm, email, privileged-user email and username layouts.
     */
    public static final int forgot_password_confirm = 2131624276;
    public static final int forgot_password_email = 2131624277;
    public static final int forgot_password_privileged_user_email = 2131624278;
    public static final int forgot_password_username = 2131624279;
    public static final int password_confirmation_fragment = 2131624512;
    public static final int password_reset_completion_view = 2131624514;
    public static final int phone_sign_up_view = 2131624520;
    public static final int two_factor_auth_view = 2131624772;
    public static final int verify_phone_number_view = 2131624790;
    public static final int verify_two_factor_auth_view = 2131624791;

    private R$layout() {
    }
}
