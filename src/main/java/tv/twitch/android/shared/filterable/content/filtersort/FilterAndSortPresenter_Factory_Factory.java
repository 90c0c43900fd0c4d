/*
 * Builds FilterAndSortPresenter.Factory objects for dagger from five providers. These supply an
 * ExtraViewContainer, the factories for the tag selector and sort method container presenters, a
 * FilterableContentTracker and an optional game name. get resolves all five providers on each call
 * and passes the values to newInstance, which calls the Factory constructor with them in that same
 * order. Nothing is cached, so every get call produces a new FilterAndSortPresenter.Factory.
 */
package tv.twitch.android.shared.filterable.content.filtersort;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodContainerPresenter;
import tv.twitch.android.shared.filterable.content.filtersort.tags.TagSelectorContainerPresenter;
import tv.twitch.android.shared.filterable.content.tracking.FilterableContentTracker;
import tv.twitch.android.util.Optional;

public final class FilterAndSortPresenter_Factory_Factory implements Factory<FilterAndSortPresenter.Factory> {
  private final Provider<ExtraViewContainer> extraViewContainerProvider;

  /**
   * Supplies a TagSelectorContainerPresenter.Factory, which get passes as the second constructor
   * argument.
   */
  private final Provider<TagSelectorContainerPresenter.Factory> tagSelectorContainerPresenterProvider;

  private final Provider<SortMethodContainerPresenter.Factory> sortMethodContainerPresenterFactoryProvider;

  private final Provider<FilterableContentTracker> filterableContentTrackerProvider;

  /**
   * The game name arrives wrapped in the project's Optional type, so an absent name travels
   * through to the Factory constructor as an Optional value.
   */
  private final Provider<Optional<String>> gameNameProvider;

  public FilterAndSortPresenter_Factory_Factory(
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<TagSelectorContainerPresenter.Factory> tagSelectorContainerPresenterProvider,
      Provider<SortMethodContainerPresenter.Factory> sortMethodContainerPresenterFactoryProvider,
      Provider<FilterableContentTracker> filterableContentTrackerProvider,
      Provider<Optional<String>> gameNameProvider) {
    this.extraViewContainerProvider = extraViewContainerProvider;
    this.tagSelectorContainerPresenterProvider = tagSelectorContainerPresenterProvider;
    this.sortMethodContainerPresenterFactoryProvider = sortMethodContainerPresenterFactoryProvider;
    this.filterableContentTrackerProvider = filterableContentTrackerProvider;
    this.gameNameProvider = gameNameProvider;
  }

  /**
   * Each call resolves every provider anew and returns a distinct Factory; the argument order
   * matches the constructor of FilterAndSortPresenter.Factory exactly.
   */
  @Override
  public FilterAndSortPresenter.Factory get() {
    return newInstance(extraViewContainerProvider.get(), tagSelectorContainerPresenterProvider.get(), sortMethodContainerPresenterFactoryProvider.get(), filterableContentTrackerProvider.get(), gameNameProvider.get());
  }

  /**
   * Static wiring entry point; it only stores the providers and resolves none of them.
   */
  public static FilterAndSortPresenter_Factory_Factory create(
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<TagSelectorContainerPresenter.Factory> tagSelectorContainerPresenterProvider,
      Provider<SortMethodContainerPresenter.Factory> sortMethodContainerPresenterFactoryProvider,
      Provider<FilterableContentTracker> filterableContentTrackerProvider,
      Provider<Optional<String>> gameNameProvider) {
    return new FilterAndSortPresenter_Factory_Factory(extraViewContainerProvider, tagSelectorContainerPresenterProvider, sortMethodContainerPresenterFactoryProvider, filterableContentTrackerProvider, gameNameProvider);
  }

  /**
   * Builds the Factory directly from already resolved dependencies, bypassing the providers
   * entirely.
   */
  public static FilterAndSortPresenter.Factory newInstance(ExtraViewContainer extraViewContainer,
      TagSelectorContainerPresenter.Factory tagSelectorContainerPresenterFactory,
      SortMethodContainerPresenter.Factory sortMethodContainerPresenterFactory,
      FilterableContentTracker filterableContentTracker, Optional<String> gameName) {
    return new FilterAndSortPresenter.Factory(extraViewContainer, tagSelectorContainerPresenterFactory, sortMethodContainerPresenterFactory, filterableContentTracker, gameName);
  }
}
