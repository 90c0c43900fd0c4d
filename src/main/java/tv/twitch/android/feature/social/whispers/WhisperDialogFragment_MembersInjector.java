/*
 * Fills the three @Inject fields of WhisperDialogFragment by assigning them directly. That is
 * possible because those fields are not private and both classes share a package. injectMembers
 * takes one value from each provider, in the order experience, presenter, link helper. Each static
 * inject method sets one field on its own, so callers can set them individually.
 */
package tv.twitch.android.feature.social.whispers;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper;

public final class WhisperDialogFragment_MembersInjector implements MembersInjector<WhisperDialogFragment> {
  private final Provider<Experience> mExperienceProvider;

  private final Provider<WhispersPresenter> mPresenterProvider;

  private final Provider<DeeplinkUrlHelper> mDeeplinkUrlHelperProvider;

  public WhisperDialogFragment_MembersInjector(
      Provider<Experience> mExperienceProvider,
      Provider<WhispersPresenter> mPresenterProvider,
      Provider<DeeplinkUrlHelper> mDeeplinkUrlHelperProvider) {
    this.mExperienceProvider = mExperienceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDeeplinkUrlHelperProvider = mDeeplinkUrlHelperProvider;
  }

  @Override
  public void injectMembers(WhisperDialogFragment instance) {
    // Each provider is called once per injected instance. Whether that yields a shared or a new
    // object depends on how the provider is bound.
    injectMExperience(instance, mExperienceProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDeeplinkUrlHelper(instance, mDeeplinkUrlHelperProvider.get());
  }

  public static void injectMExperience(WhisperDialogFragment instance, Experience mExperience) {
    instance.mExperience = mExperience;
  }

  public static void injectMPresenter(WhisperDialogFragment instance, WhispersPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDeeplinkUrlHelper(WhisperDialogFragment instance,
      DeeplinkUrlHelper mDeeplinkUrlHelper) {
    instance.mDeeplinkUrlHelper = mDeeplinkUrlHelper;
  }
}
