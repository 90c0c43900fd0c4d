/*
 * Assembles the SectionedVideoListAdapterBinder for the main video list from three resolved
 * inputs: a PrimaryFragmentActivityProvider, a list of VideoContentType values and an
 * IResumeWatchingFetcher. get() resolves them in that order and MainVideoListModule builds the
 * binder, while the static helper adds the non-null check. The content-type list has the same type
 * that MainVideoListModule_ProvideVideoContentTypesFactory produces.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.videos.list.VideoContentType;
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder;

public final class MainVideoListModule_ProvideSectionedVideoListAdapterBinderFactory implements Factory<SectionedVideoListAdapterBinder> {
    private final MainVideoListModule module;
    /**
     * Despite its name, this field holds a javax Provider of PrimaryFragmentActivityProvider;
     * get() unwraps one level and the module receives the inner object.
     */
    private final Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider;
    /**
     * Typed as ArrayList rather than List, and dependency keys match on the exact generic type, so
     * the binding feeding it must supply exactly ArrayList<VideoContentType>.
     */
    private final Provider<ArrayList<VideoContentType>> contentTypesProvider;
    private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

    public MainVideoListModule_ProvideSectionedVideoListAdapterBinderFactory(MainVideoListModule mainVideoListModule, Provider<PrimaryFragmentActivityProvider> provider, Provider<ArrayList<VideoContentType>> provider2, Provider<IResumeWatchingFetcher> provider3) {
        this.module = mainVideoListModule;
        this.primaryFragmentActivityProvider = provider;
        this.contentTypesProvider = provider2;
        this.resumeWatchingFetcherProvider = provider3;
    }

    @Override
    public SectionedVideoListAdapterBinder get() {
        // All three providers are queried on every call and nothing is cached, so each binder is
        // built from freshly resolved dependencies.
        return provideSectionedVideoListAdapterBinder(this.module, this.primaryFragmentActivityProvider.get(), this.contentTypesProvider.get(), this.resumeWatchingFetcherProvider.get());
    }

    public static MainVideoListModule_ProvideSectionedVideoListAdapterBinderFactory create(MainVideoListModule mainVideoListModule, Provider<PrimaryFragmentActivityProvider> provider, Provider<ArrayList<VideoContentType>> provider2, Provider<IResumeWatchingFetcher> provider3) {
        return new MainVideoListModule_ProvideSectionedVideoListAdapterBinderFactory(mainVideoListModule, provider, provider2, provider3);
    }

    public static SectionedVideoListAdapterBinder provideSectionedVideoListAdapterBinder(MainVideoListModule mainVideoListModule, PrimaryFragmentActivityProvider primaryFragmentActivityProvider, ArrayList<VideoContentType> arrayList, IResumeWatchingFetcher iResumeWatchingFetcher) {
        // A null binder from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(mainVideoListModule.provideSectionedVideoListAdapterBinder(primaryFragmentActivityProvider, arrayList, iResumeWatchingFetcher));
    }
}
