/*
 * Builds SelectedTagsPresenter objects by combining a TagScope from the caller with five
 * dependencies taken from providers. Unlike the other factories here, it implements no provider
 * interface, because get() needs the scope argument. SelectedTagsPresenter_Factory_Impl wraps it
 * to expose the presenter's own Factory interface. Each get() pulls a fresh value from every
 * provider and passes them, with the scope, to newInstance, which calls the presenter's
 * constructor.
 */
package tv.twitch.android.shared.tags;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import tv.twitch.android.models.TagScope;
import tv.twitch.android.routing.routers.TagsRouter;

public final class SelectedTagsPresenter_Factory {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TagsRouter> tagsRouterProvider;

  private final Provider<TagsListPresenter> tagsListPresenterProvider;

  private final Provider<SelectedTagsViewDelegateFactory> selectedTagsViewDelegateFactoryProvider;

  private final Provider<MusicTagsSelectionViewDelegateFactory> musicTagsSelectionViewDelegateFactoryProvider;

  public SelectedTagsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TagsRouter> tagsRouterProvider, Provider<TagsListPresenter> tagsListPresenterProvider,
      Provider<SelectedTagsViewDelegateFactory> selectedTagsViewDelegateFactoryProvider,
      Provider<MusicTagsSelectionViewDelegateFactory> musicTagsSelectionViewDelegateFactoryProvider) {
    this.activityProvider = activityProvider;
    this.tagsRouterProvider = tagsRouterProvider;
    this.tagsListPresenterProvider = tagsListPresenterProvider;
    this.selectedTagsViewDelegateFactoryProvider = selectedTagsViewDelegateFactoryProvider;
    this.musicTagsSelectionViewDelegateFactoryProvider = musicTagsSelectionViewDelegateFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in this order: activity,
   * router, list presenter, view delegate factory, music factory. The scope sits fourth in the
   * list, between the list presenter and the view delegate factory.
   */
  public SelectedTagsPresenter get(TagScope scope) {
    return newInstance(activityProvider.get(), tagsRouterProvider.get(), tagsListPresenterProvider.get(), scope, selectedTagsViewDelegateFactoryProvider.get(), musicTagsSelectionViewDelegateFactoryProvider.get());
  }

  public static SelectedTagsPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<TagsRouter> tagsRouterProvider, Provider<TagsListPresenter> tagsListPresenterProvider,
      Provider<SelectedTagsViewDelegateFactory> selectedTagsViewDelegateFactoryProvider,
      Provider<MusicTagsSelectionViewDelegateFactory> musicTagsSelectionViewDelegateFactoryProvider) {
    return new SelectedTagsPresenter_Factory(activityProvider, tagsRouterProvider, tagsListPresenterProvider, selectedTagsViewDelegateFactoryProvider, musicTagsSelectionViewDelegateFactoryProvider);
  }

  /**
   * A static entry point for callers that already hold every dependency. The argument order
   * matches the constructor call below, with scope fourth.
   */
  public static SelectedTagsPresenter newInstance(FragmentActivity activity, TagsRouter tagsRouter,
      TagsListPresenter tagsListPresenter, TagScope scope,
      SelectedTagsViewDelegateFactory selectedTagsViewDelegateFactory,
      MusicTagsSelectionViewDelegateFactory musicTagsSelectionViewDelegateFactory) {
    return new SelectedTagsPresenter(activity, tagsRouter, tagsListPresenter, scope, selectedTagsViewDelegateFactory, musicTagsSelectionViewDelegateFactory);
  }
}
