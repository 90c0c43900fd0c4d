/*
 * Supplies the ArrayList of VideoContentType values that MainVideoListModule lists for the main
 * video list; it takes no inputs, and get() forwards to the static helper.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import tv.twitch.android.shared.videos.list.VideoContentType;

public final class MainVideoListModule_ProvideVideoContentTypesFactory implements Factory<ArrayList<VideoContentType>> {
    private final MainVideoListModule module;

    public MainVideoListModule_ProvideVideoContentTypesFactory(MainVideoListModule mainVideoListModule) {
        this.module = mainVideoListModule;
    }

    @Override
    public ArrayList<VideoContentType> get() {
        return provideVideoContentTypes(this.module);
    }

    public static MainVideoListModule_ProvideVideoContentTypesFactory create(MainVideoListModule mainVideoListModule) {
        return new MainVideoListModule_ProvideVideoContentTypesFactory(mainVideoListModule);
    }

    public static ArrayList<VideoContentType> provideVideoContentTypes(MainVideoListModule mainVideoListModule) {
        // The module is asked again on every get(); a null list is rejected with
        // NullPointerException, while an empty list passes through unchanged.
        return Preconditions.checkNotNullFromProvides(mainVideoListModule.provideVideoContentTypes());
    }
}
