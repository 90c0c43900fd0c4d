/*
 * Builds the ClipsFeedAdapterBinder through the module from an activity, a player type and the
 * clip autoplay presenter. get resolves the activity and the player type at once. The autoplay
 * presenter is passed on as its Provider instead, so the module and the binder decide when the
 * presenter is obtained, or whether it is obtained at all.
 */
package tv.twitch.android.feature.category.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.shared.clips.list.ClipAutoPlayPresenter;
import tv.twitch.android.shared.clips.list.ClipsFeedAdapterBinder;

public final class CategoryFragmentModule_ProvideClipsFeedAdapterBinderFactory implements Factory<ClipsFeedAdapterBinder> {
  private final CategoryFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<VideoRequestPlayerType> playerTypeProvider;

  /**
   * Never called in this class; it is only forwarded to the module.
   */
  private final Provider<ClipAutoPlayPresenter> clipAutoPlayPresenterProvider;

  public CategoryFragmentModule_ProvideClipsFeedAdapterBinderFactory(CategoryFragmentModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<VideoRequestPlayerType> playerTypeProvider,
      Provider<ClipAutoPlayPresenter> clipAutoPlayPresenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.playerTypeProvider = playerTypeProvider;
    this.clipAutoPlayPresenterProvider = clipAutoPlayPresenterProvider;
  }

  @Override
  public ClipsFeedAdapterBinder get() {
    // The last argument is the provider itself, not its get(). Resolving it here would force the
    // presenter to be obtained on every get, even when the binder never uses it.
    return provideClipsFeedAdapterBinder(module, activityProvider.get(), playerTypeProvider.get(), clipAutoPlayPresenterProvider);
  }

  public static CategoryFragmentModule_ProvideClipsFeedAdapterBinderFactory create(
      CategoryFragmentModule module, Provider<FragmentActivity> activityProvider,
      Provider<VideoRequestPlayerType> playerTypeProvider,
      Provider<ClipAutoPlayPresenter> clipAutoPlayPresenterProvider) {
    return new CategoryFragmentModule_ProvideClipsFeedAdapterBinderFactory(module, activityProvider, playerTypeProvider, clipAutoPlayPresenterProvider);
  }

  public static ClipsFeedAdapterBinder provideClipsFeedAdapterBinder(CategoryFragmentModule instance,
      FragmentActivity activity, VideoRequestPlayerType playerType,
      Provider<ClipAutoPlayPresenter> clipAutoPlayPresenterProvider) {
    // Throws a NullPointerException if the module returns null, so the binder handed out is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideClipsFeedAdapterBinder(activity, playerType, clipAutoPlayPresenterProvider));
  }
}
