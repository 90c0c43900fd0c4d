/*
 * Assembles a VideoMoreOptionsMenuPresenter from an activity, an extra view container, a view
 * delegate factory and a delete option presenter. The four providers are held from construction,
 * and only get() resolves them, in that order, then hands the values to newInstance, which builds
 * a new presenter with `new`. A provider that is costly or scoped therefore pays its cost on each
 * get(), not when the factory is made. The delete option presenter is resolved once per menu
 * presenter, so each menu gets whichever instance its provider returns.
 */
package tv.twitch.android.shared.videos.list.optionsmenu;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;

public final class VideoMoreOptionsMenuPresenter_Factory implements Factory<VideoMoreOptionsMenuPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ExtraViewContainer> extraViewContainerProvider;

  private final Provider<VideoMoreOptionsMenuViewDelegate.Factory> viewDelegateFactoryProvider;

  private final Provider<DeleteVideoOptionPresenter> deleteOptionPresenterProvider;

  public VideoMoreOptionsMenuPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<VideoMoreOptionsMenuViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<DeleteVideoOptionPresenter> deleteOptionPresenterProvider) {
    this.activityProvider = activityProvider;
    this.extraViewContainerProvider = extraViewContainerProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.deleteOptionPresenterProvider = deleteOptionPresenterProvider;
  }

  @Override
  public VideoMoreOptionsMenuPresenter get() {
    // Provider order here matches the constructor's parameter order, so a reordered constructor
    // requires this line and newInstance to change together.
    return newInstance(activityProvider.get(), extraViewContainerProvider.get(), viewDelegateFactoryProvider.get(), deleteOptionPresenterProvider.get());
  }

  public static VideoMoreOptionsMenuPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<VideoMoreOptionsMenuViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<DeleteVideoOptionPresenter> deleteOptionPresenterProvider) {
    return new VideoMoreOptionsMenuPresenter_Factory(activityProvider, extraViewContainerProvider, viewDelegateFactoryProvider, deleteOptionPresenterProvider);
  }

  /**
   * Static builder for callers holding concrete dependencies; it performs no null checks on any
   * argument.
   */
  public static VideoMoreOptionsMenuPresenter newInstance(FragmentActivity activity,
      ExtraViewContainer extraViewContainer,
      VideoMoreOptionsMenuViewDelegate.Factory viewDelegateFactory,
      DeleteVideoOptionPresenter deleteOptionPresenter) {
    return new VideoMoreOptionsMenuPresenter(activity, extraViewContainer, viewDelegateFactory, deleteOptionPresenter);
  }
}
