/*
 * Holds integer resource identifiers for onboarding layouts.
 */
package tv.twitch.android.shared.onboarding;

public final class R$layout {
    public static final int user_education_card = 2131624782;
    public static final int user_education_card_landscape = 2131624783;
    public static final int user_education_dialog = 2131624784;

    private R$layout() {}
}
