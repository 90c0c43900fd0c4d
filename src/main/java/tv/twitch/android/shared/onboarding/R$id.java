/*
 * Holds integer resource identifiers for the onboarding module's views, referenced through static
 * constant fields.
 */
package tv.twitch.android.shared.onboarding;

public final class R$id {
    public static final int education_continue = 2131428666;
    public static final int education_cta = 2131428667;
    public static final int education_icon = 2131428668;
    public static final int education_preview_layout = 2131428669;
    public static final int education_skip = 2131428670;
    public static final int education_skip_and_cta = 2131428671;
    public static final int education_text = 2131428672;
    public static final int education_title = 2131428673;
    public static final int illustration_barrier = 2131429156;
    public static final int user_education_card = 2131430935;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$id() {}
}
