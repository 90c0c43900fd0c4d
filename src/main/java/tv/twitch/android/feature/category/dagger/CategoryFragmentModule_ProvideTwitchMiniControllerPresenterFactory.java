/*
 * Supplies an optional TwitchMiniControllerPresenter for the category screen by passing the
 * activity from activityProvider to the module. The result is wrapped in Optional, so callers
 * handle the absent case through the Optional rather than through null.
 */
package tv.twitch.android.feature.category.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter;
import tv.twitch.android.util.Optional;

public final class CategoryFragmentModule_ProvideTwitchMiniControllerPresenterFactory implements Factory<Optional<TwitchMiniControllerPresenter>> {
  private final CategoryFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  public CategoryFragmentModule_ProvideTwitchMiniControllerPresenterFactory(
      CategoryFragmentModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Optional<TwitchMiniControllerPresenter> get() {
    // The activity is resolved on each get and given to the module.
    return provideTwitchMiniControllerPresenter(module, activityProvider.get());
  }

  public static CategoryFragmentModule_ProvideTwitchMiniControllerPresenterFactory create(
      CategoryFragmentModule module, Provider<FragmentActivity> activityProvider) {
    return new CategoryFragmentModule_ProvideTwitchMiniControllerPresenterFactory(module, activityProvider);
  }

  public static Optional<TwitchMiniControllerPresenter> provideTwitchMiniControllerPresenter(
      CategoryFragmentModule instance, FragmentActivity activity) {
    // The null check applies to the Optional itself. An empty Optional passes, but a null Optional
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTwitchMiniControllerPresenter(activity));
  }
}
