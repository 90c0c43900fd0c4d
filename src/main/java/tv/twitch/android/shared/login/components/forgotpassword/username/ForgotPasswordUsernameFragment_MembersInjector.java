/*
 * Fills the presenter and span helper fields of an existing ForgotPasswordUsernameFragment from
 * two providers; it does not construct the fragment. injectMembers resolves both providers and
 * hands each value to a static setter that assigns the fragment's field directly. For that to
 * compile, those fields must stay visible to this package.
 */
package tv.twitch.android.shared.login.components.forgotpassword.username;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.shared.ui.elements.span.ISpanHelper;

public final class ForgotPasswordUsernameFragment_MembersInjector implements MembersInjector<ForgotPasswordUsernameFragment> {
    private final Provider<ForgotPasswordUsernamePresenter> presenterProvider;
    private final Provider<ISpanHelper> twitchUrlSpanHelperProvider;

    public ForgotPasswordUsernameFragment_MembersInjector(Provider<ForgotPasswordUsernamePresenter> presenterProvider, Provider<ISpanHelper> twitchUrlSpanHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.twitchUrlSpanHelperProvider = twitchUrlSpanHelperProvider;
    }

    public static MembersInjector<ForgotPasswordUsernameFragment> create(Provider<ForgotPasswordUsernamePresenter> presenterProvider, Provider<ISpanHelper> twitchUrlSpanHelperProvider) {
        return new ForgotPasswordUsernameFragment_MembersInjector(presenterProvider, twitchUrlSpanHelperProvider);
    }

    /**
     * This must run on the fragment before any code reads presenter or twitchUrlSpanHelper. Each
     * call resolves both providers again and overwrites whatever the fields held.
     */
    @Override
    public void injectMembers(ForgotPasswordUsernameFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectTwitchUrlSpanHelper(instance, twitchUrlSpanHelperProvider.get());
    }

    public static void injectPresenter(ForgotPasswordUsernameFragment forgotPasswordUsernameFragment, ForgotPasswordUsernamePresenter forgotPasswordUsernamePresenter) {
        forgotPasswordUsernameFragment.presenter = forgotPasswordUsernamePresenter;
    }

    /**
     * Static so that a caller with a span helper already in hand can set the field without a
     * provider.
     */
    public static void injectTwitchUrlSpanHelper(ForgotPasswordUsernameFragment forgotPasswordUsernameFragment, ISpanHelper iSpanHelper) {
        forgotPasswordUsernameFragment.twitchUrlSpanHelper = iSpanHelper;
    }
}
