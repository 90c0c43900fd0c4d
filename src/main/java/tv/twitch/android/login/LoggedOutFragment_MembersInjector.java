/*
 * Fills three fields of a LoggedOutFragment from Dagger providers: its presenter, its primary
 * fragment activity container controller and its experience. The constructor and create only store
 * the providers, and nothing is fetched until injectMembers runs. injectMembers calls get on each
 * provider once per call and hands each result to the matching static inject method. Those static
 * methods write the fragment's fields directly, so the fields must stay visible to this package.
 */
package tv.twitch.android.login;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController;

public final class LoggedOutFragment_MembersInjector implements MembersInjector<LoggedOutFragment> {
    private final Provider<LoggedOutPresenter> presenterProvider;
    private final Provider<PrimaryFragmentActivityContainerController> primaryFragmentActivityContainerControllerProvider;
    private final Provider<Experience> experienceProvider;

    public LoggedOutFragment_MembersInjector(Provider<LoggedOutPresenter> presenterProvider, Provider<PrimaryFragmentActivityContainerController> primaryFragmentActivityContainerControllerProvider, Provider<Experience> experienceProvider) {
        this.presenterProvider = presenterProvider;
        this.primaryFragmentActivityContainerControllerProvider = primaryFragmentActivityContainerControllerProvider;
        this.experienceProvider = experienceProvider;
    }

    public static MembersInjector<LoggedOutFragment> create(Provider<LoggedOutPresenter> presenterProvider, Provider<PrimaryFragmentActivityContainerController> primaryFragmentActivityContainerControllerProvider, Provider<Experience> experienceProvider) {
        return new LoggedOutFragment_MembersInjector(presenterProvider, primaryFragmentActivityContainerControllerProvider, experienceProvider);
    }

    @Override
    public void injectMembers(LoggedOutFragment instance) {
        // Values are fetched at injection time, so a provider that returns a new object on each
        // get gives every fragment its own. Fields are set presenter first, then controller, then
        // experience; if a get throws, the fields after it keep their old values.
        injectPresenter(instance, presenterProvider.get());
        injectPrimaryFragmentActivityContainerController(instance, primaryFragmentActivityContainerControllerProvider.get());
        injectExperience(instance, experienceProvider.get());
    }

    /**
     * Can be called on its own to set just the presenter, without the other two fields; it
     * replaces whatever the field held before.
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
