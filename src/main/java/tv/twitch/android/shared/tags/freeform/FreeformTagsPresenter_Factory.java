/*
 * Builds a FreeformTagsPresenter from three providers: the tag list presenter, the text-input
 * presenter and the view-delegate factory. get() resolves them in that order and passes them to
 * newInstance, which callers holding concrete instances can also use directly. This class does no
 * caching, so each get() queries all three providers again and constructs a new presenter.
 */
package tv.twitch.android.shared.tags.freeform;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.tags.TagsListPresenter;

public final class FreeformTagsPresenter_Factory implements Factory<FreeformTagsPresenter> {
  private final Provider<TagsListPresenter> tagsListPresenterProvider;

  private final Provider<FreeformTagsTextInputPresenter> textInputPresenterProvider;

  private final Provider<FreeformTagsViewDelegateFactory> viewDelegateFactoryProvider;

  public FreeformTagsPresenter_Factory(Provider<TagsListPresenter> tagsListPresenterProvider,
      Provider<FreeformTagsTextInputPresenter> textInputPresenterProvider,
      Provider<FreeformTagsViewDelegateFactory> viewDelegateFactoryProvider) {
    this.tagsListPresenterProvider = tagsListPresenterProvider;
    this.textInputPresenterProvider = textInputPresenterProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
  }

  @Override
  public FreeformTagsPresenter get() {
    // If any provider throws, construction stops before the presenter exists, and the providers
    // after it are not queried.
    return newInstance(tagsListPresenterProvider.get(), textInputPresenterProvider.get(), viewDelegateFactoryProvider.get());
  }

  public static FreeformTagsPresenter_Factory create(
      Provider<TagsListPresenter> tagsListPresenterProvider,
      Provider<FreeformTagsTextInputPresenter> textInputPresenterProvider,
      Provider<FreeformTagsViewDelegateFactory> viewDelegateFactoryProvider) {
    return new FreeformTagsPresenter_Factory(tagsListPresenterProvider, textInputPresenterProvider, viewDelegateFactoryProvider);
  }

  /**
   * The parameters have distinct types, so passing them in the wrong order fails to compile.
   */
  public static FreeformTagsPresenter newInstance(TagsListPresenter tagsListPresenter,
      FreeformTagsTextInputPresenter textInputPresenter,
      FreeformTagsViewDelegateFactory viewDelegateFactory) {
    return new FreeformTagsPresenter(tagsListPresenter, textInputPresenter, viewDelegateFactory);
  }
}
