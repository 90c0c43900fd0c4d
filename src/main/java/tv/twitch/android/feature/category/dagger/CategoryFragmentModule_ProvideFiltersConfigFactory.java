/*
 * Assembles the category screen's FiltersConfig from four inputs: the streams list presenter, the
 * category videos content provider, the clips feed presenter and the fragment argument Bundle. get
 * resolves all four providers and then lets the module combine them. Because nothing is deferred,
 * each request for a FiltersConfig obtains all three presenters at once, whichever of them the
 * config later uses.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.category.CategoryVideosContentProvider;
import tv.twitch.android.shared.clips.list.ClipsFeedPresenter;
import tv.twitch.android.shared.filterable.content.FiltersConfig;
import tv.twitch.android.shared.streams.list.StreamsListPresenter;

public final class CategoryFragmentModule_ProvideFiltersConfigFactory implements Factory<FiltersConfig> {
  private final CategoryFragmentModule module;

  private final Provider<StreamsListPresenter> streamsListPresenterProvider;

  /**
   * Supplies the video content source, passed to the module as the second argument.
   */
  private final Provider<CategoryVideosContentProvider> videoListPresenterProvider;

  private final Provider<ClipsFeedPresenter> clipsFeedPresenterProvider;

  /**
   * The argument Bundle, passed last to the module; the args factory can supply this Bundle.
   */
  private final Provider<Bundle> argsProvider;

  public CategoryFragmentModule_ProvideFiltersConfigFactory(CategoryFragmentModule module,
      Provider<StreamsListPresenter> streamsListPresenterProvider,
      Provider<CategoryVideosContentProvider> videoListPresenterProvider,
      Provider<ClipsFeedPresenter> clipsFeedPresenterProvider, Provider<Bundle> argsProvider) {
    this.module = module;
    this.streamsListPresenterProvider = streamsListPresenterProvider;
    this.videoListPresenterProvider = videoListPresenterProvider;
    this.clipsFeedPresenterProvider = clipsFeedPresenterProvider;
    this.argsProvider = argsProvider;
  }

  @Override
  public FiltersConfig get() {
    // Java evaluates the arguments left to right: streams, videos, clips, then args. A provider
    // that throws stops the later ones from being resolved.
    return provideFiltersConfig(module, streamsListPresenterProvider.get(), videoListPresenterProvider.get(), clipsFeedPresenterProvider.get(), argsProvider.get());
  }

  public static CategoryFragmentModule_ProvideFiltersConfigFactory create(
      CategoryFragmentModule module, Provider<StreamsListPresenter> streamsListPresenterProvider,
      Provider<CategoryVideosContentProvider> videoListPresenterProvider,
      Provider<ClipsFeedPresenter> clipsFeedPresenterProvider, Provider<Bundle> argsProvider) {
    return new CategoryFragmentModule_ProvideFiltersConfigFactory(module, streamsListPresenterProvider, videoListPresenterProvider, clipsFeedPresenterProvider, argsProvider);
  }

  public static FiltersConfig provideFiltersConfig(CategoryFragmentModule instance,
      StreamsListPresenter streamsListPresenter, CategoryVideosContentProvider videoListPresenter,
      ClipsFeedPresenter clipsFeedPresenter, Bundle args) {
    // A null FiltersConfig from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFiltersConfig(streamsListPresenter, videoListPresenter, clipsFeedPresenter, args));
  }
}
