/*
 * Fills a CreatorHomeFragment's presenter, menu helper and experience fields from Dagger
 * providers. injectMembers asks each provider for one value per call and assigns them in that
 * order. The static inject methods each set a single field, so other code can inject one
 * dependency directly.
 */
package tv.twitch.android.feature.creator.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.routing.routers.menu.CreatorModeMenuHelper;

public final class CreatorHomeFragment_MembersInjector implements MembersInjector<CreatorHomeFragment> {
  private final Provider<CreatorHomePresenter> creatorHomePresenterProvider;

  private final Provider<CreatorModeMenuHelper> creatorMenuHelperProvider;

  private final Provider<Experience> experienceProvider;

  public CreatorHomeFragment_MembersInjector(
      Provider<CreatorHomePresenter> creatorHomePresenterProvider,
      Provider<CreatorModeMenuHelper> creatorMenuHelperProvider,
      Provider<Experience> experienceProvider) {
    this.creatorHomePresenterProvider = creatorHomePresenterProvider;
    this.creatorMenuHelperProvider = creatorMenuHelperProvider;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public void injectMembers(CreatorHomeFragment instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope, not on this class.
    injectPresenter(instance, creatorHomePresenterProvider.get());
    injectMenuHelper(instance, creatorMenuHelperProvider.get());
    injectExperience(instance, experienceProvider.get());
  }

  public static void injectPresenter(CreatorHomeFragment instance,
      CreatorHomePresenter presenter) {
    // Fields are written directly, so they must stay visible to this package on the fragment.
    instance.presenter = presenter;
  }

  public static void injectMenuHelper(CreatorHomeFragment instance,
      CreatorModeMenuHelper menuHelper) {
    instance.menuHelper = menuHelper;
  }

  public static void injectExperience(CreatorHomeFragment instance, Experience experience) {
    instance.experience = experience;
  }
}
