/*
 * Builds the SectionedVideoListAdapterBinder for the category screen. It takes an activity, a list
 * of video content types and a resume-watching fetcher from their providers and passes them to the
 * module's provideAdapterBinder. The constructor and create only store the providers. get resolves
 * all three each time it is called, so every call asks the graph again.
 */
package tv.twitch.android.feature.category.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.videos.list.VideoContentType;
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder;

public final class CategoryFragmentModule_ProvideAdapterBinderFactory implements Factory<SectionedVideoListAdapterBinder> {
  /**
   * The module instance whose provideAdapterBinder does the building; this class only gathers that
   * method's arguments.
   */
  private final CategoryFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ArrayList<VideoContentType>> contentTypesProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  public CategoryFragmentModule_ProvideAdapterBinderFactory(CategoryFragmentModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.contentTypesProvider = contentTypesProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
  }

  @Override
  public SectionedVideoListAdapterBinder get() {
    // The three providers are resolved in argument order at each get, not at construction, so a
    // binder built later gets whatever they return at that time.
    return provideAdapterBinder(module, activityProvider.get(), contentTypesProvider.get(), resumeWatchingFetcherProvider.get());
  }

  public static CategoryFragmentModule_ProvideAdapterBinderFactory create(CategoryFragmentModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider) {
    return new CategoryFragmentModule_ProvideAdapterBinderFactory(module, activityProvider, contentTypesProvider, resumeWatchingFetcherProvider);
  }

  public static SectionedVideoListAdapterBinder provideAdapterBinder(CategoryFragmentModule instance,
      FragmentActivity activity, ArrayList<VideoContentType> contentTypes,
      IResumeWatchingFetcher resumeWatchingFetcher) {
    // The static form lets a caller that already holds the values skip the providers. If the
    // module returns null, checkNotNullFromProvides throws a NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterBinder(activity, contentTypes, resumeWatchingFetcher));
  }
}
