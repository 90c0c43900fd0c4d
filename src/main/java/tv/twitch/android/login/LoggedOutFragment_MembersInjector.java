package tv.twitch.android.login;

import dagger.MembersInjector;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController;

/**
 * Each method writes one field of LoggedOutFragment directly, so those fields must stay
 * non-private and reachable from this package.
 */
public final class LoggedOutFragment_MembersInjector implements MembersInjector<LoggedOutFragment> {
    /**
     * There is no null check, so whatever is passed, null included, is stored as is.
     */
    public static void injectPresenter(LoggedOutFragment loggedOutFragment, LoggedOutPresenter loggedOutPresenter) {
        loggedOutFragment.presenter = loggedOutPresenter;
    }

    public static void injectPrimaryFragmentActivityContainerController(LoggedOutFragment loggedOutFragment, PrimaryFragmentActivityContainerController primaryFragmentActivityContainerController) {
        loggedOutFragment.primaryFragmentActivityContainerController = primaryFragmentActivityContainerController;
    }

    public static void injectExperience(LoggedOutFragment loggedOutFragment, Experience experience) {
        loggedOutFragment.experience = experience;
    }
}
