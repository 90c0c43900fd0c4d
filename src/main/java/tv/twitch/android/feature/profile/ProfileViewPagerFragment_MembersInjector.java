package tv.twitch.android.feature.profile;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

/**
 * Assigns the four injected fields of ProfileViewPagerFragment as plain writes.
 */
public final class ProfileViewPagerFragment_MembersInjector implements MembersInjector<ProfileViewPagerFragment> {
  /**
   * The dispatching injector lets fragments hosted by the pager have their own members injected.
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

  public static void injectProfileViewPagerPresenter(
      ProfileViewPagerFragment instance,
      ProfileViewPagerPresenter profileViewPagerPresenter) {
    instance.profileViewPagerPresenter = profileViewPagerPresenter;
  }
}
