package tv.twitch.android.shared.login.components.forgotpassword.username;

import dagger.MembersInjector;

import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

/**
 * Writes straight to the fragment's fields, so presenter and twitchUrlSpanHelper must not be
 * private. Neither method checks for null.
 */
public final class ForgotPasswordUsernameFragment_MembersInjector implements MembersInjector<ForgotPasswordUsernameFragment> {
    public static void injectPresenter(ForgotPasswordUsernameFragment forgotPasswordUsernameFragment, ForgotPasswordUsernamePresenter forgotPasswordUsernamePresenter) {
        forgotPasswordUsernameFragment.presenter = forgotPasswordUsernamePresenter;
    }

    public static void injectTwitchUrlSpanHelper(ForgotPasswordUsernameFragment forgotPasswordUsernameFragment, ISpanHelper iSpanHelper) {
        forgotPasswordUsernameFragment.twitchUrlSpanHelper = iSpanHelper;
    }
}
