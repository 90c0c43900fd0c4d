/*
 * Fills four fields of a ProfileViewPagerFragment: a DispatchingAndroidInjector, the menu item
 * provider, an Experience and the view pager presenter. The providers are stored at construction.
 * injectMembers resolves each once, in a fixed order, and passes it to a static setter that writes
 * the field directly. The dispatching injector comes first, so it is in place before the later
 * fields are set.
 */
package tv.twitch.android.feature.profile;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class ProfileViewPagerFragment_MembersInjector implements MembersInjector<ProfileViewPagerFragment> {
  /**
   * Provides the DispatchingAndroidInjector that dagger.android uses to inject child fragments
   * hosted by this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider;
  private final Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider;
  private final Provider<Experience> experienceProvider;
  private final Provider<ProfileViewPagerPresenter> profileViewPagerPresenterProvider;

  /**
   * Only keeps the four providers; resolving is deferred to injectMembers, so building the
   * injector creates no presenter or experience object.
   */
  public ProfileViewPagerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<Experience> experienceProvider, Provider<ProfileViewPagerPresenter> profileViewPagerPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
    this.experienceProvider = experienceProvider;
    this.profileViewPagerPresenterProvider = profileViewPagerPresenterProvider;
  }

  /**
   * Static form of the constructor, with identical parameters in identical order.
   */
  public static MembersInjector<ProfileViewPagerFragment> create(Provider<DispatchingAndroidInjector<Object>> supportFragmentInjectorProvider, Provider<PrimaryFragmentActivityMenuItemProvider> menuItemProviderProvider, Provider<Experience> experienceProvider, Provider<ProfileViewPagerPresenter> profileViewPagerPresenterProvider) {
    return new ProfileViewPagerFragment_MembersInjector(supportFragmentInjectorProvider, menuItemProviderProvider, experienceProvider, profileViewPagerPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileViewPagerFragment instance) {
    // The order of these four calls is the order the fields are written; each provider is asked
    // again on every injection, so results follow each binding's scope.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectMenuItemProvider(instance, menuItemProviderProvider.get());
    injectExperience(instance, experienceProvider.get());
    injectProfileViewPagerPresenter(instance, profileViewPagerPresenterProvider.get());
  }

  /**
   * Assigns the injector field without a null check; whatever the provider returned, null
   * included, is stored as-is.
   */
  public static void injectSupportFragmentInjector(
      ProfileViewPagerFragment instance,
      DispatchingAndroidInjector<Object> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectMenuItemProvider(
      ProfileViewPagerFragment instance,
      PrimaryFragmentActivityMenuItemProvider menuItemProvider) {
    instance.menuItemProvider = menuItemProvider;
  }

  public static void injectExperience(
      ProfileViewPagerFragment instance, Experience experience) {
    instance.experience = experience;
  }

  /**
   * Sets the presenter last; nothing here reads the earlier fields, so the order only matters to
   * code that watches the assignments.
   */
  public static void injectProfileViewPagerPresenter(
      ProfileViewPagerFragment instance,
      ProfileViewPagerPresenter profileViewPagerPresenter) {
    instance.profileViewPagerPresenter = profileViewPagerPresenter;
  }
}
