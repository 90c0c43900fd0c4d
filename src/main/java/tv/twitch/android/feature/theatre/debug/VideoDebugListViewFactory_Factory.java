/*
 * Supplies VideoDebugListViewFactory instances to Dagger from a LayoutInflater Provider, which is
 * read only when get runs.
 */
package tv.twitch.android.feature.theatre.debug;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDebugListViewFactory_Factory implements Factory<VideoDebugListViewFactory> {
    private final Provider<LayoutInflater> layoutInflaterProvider;

    public VideoDebugListViewFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider) {
        this.layoutInflaterProvider = layoutInflaterProvider;
    }

    /**
     * Each call asks the Provider for an inflater again and wraps it in a new view factory, with
     * nothing cached here.
     */
    @Override // javax.inject.Provider
    public VideoDebugListViewFactory get() {
        return newInstance(this.layoutInflaterProvider.get());
    }

    public static VideoDebugListViewFactory_Factory create(Provider<LayoutInflater> layoutInflaterProvider) {
        return new VideoDebugListViewFactory_Factory(layoutInflaterProvider);
    }

    /**
     * Builds the view factory directly from a supplied inflater without going through any
     * Provider.
     */
    public static VideoDebugListViewFactory newInstance(LayoutInflater layoutInflater) {
        return new VideoDebugListViewFactory(layoutInflater);
    }
}
