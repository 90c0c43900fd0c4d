/*
 * Holds int constants naming the login module's layout resources, which are passed wherever one of
 * these layouts is inflated. The class cannot be instantiated.
 */
package tv.twitch.android.login;

public final class R$layout {
    public static final int account_reactivation_view = 2131623966;
    public static final int logged_out_category_text = 2131624385;
    public static final int login_activity = 2131624386;
    /**
     * A layout, not the view id of the same name in R$id; the two values differ and cannot be
     * swapped.
     */
    public static final int login_view = 2131624387;
    public static final int signup_view = 2131624659;
    public static final int user_name_reset_success_view = 2131624785;
    public static final int username_reset_change_name_view = 2131624786;
    public static final int username_reset_introduction_view = 2131624787;

    private R$layout() {
    }
}
