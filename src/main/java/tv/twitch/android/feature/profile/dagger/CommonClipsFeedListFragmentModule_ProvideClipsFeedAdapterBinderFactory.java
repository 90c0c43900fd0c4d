/*
 * Creates the ClipsFeedAdapterBinder for a clips feed list from the activity, the
 * VideoRequestPlayerType and a source of ClipAutoPlayPresenter. Activity and player type are
 * resolved eagerly in get(), whereas the auto-play presenter is handed over as its Provider.
 * CommonClipsFeedListFragmentModule builds the binder and the static helper enforces a non-null
 * result.
 */
package tv.twitch.android.feature.profile.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.shared.clips.list.ClipAutoPlayPresenter;
import tv.twitch.android.shared.clips.list.ClipsFeedAdapterBinder;

public final class CommonClipsFeedListFragmentModule_ProvideClipsFeedAdapterBinderFactory implements Factory<ClipsFeedAdapterBinder> {
    private final CommonClipsFeedListFragmentModule module;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<VideoRequestPlayerType> playerTypeProvider;
    /**
     * Kept as a Provider and never resolved inside this class, so obtaining the presenter is left
     * entirely to the module.
     */
    private final Provider<ClipAutoPlayPresenter> clipAutoPlayPresenterProvider;

    public CommonClipsFeedListFragmentModule_ProvideClipsFeedAdapterBinderFactory(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, Provider<FragmentActivity> provider, Provider<VideoRequestPlayerType> provider2, Provider<ClipAutoPlayPresenter> provider3) {
        this.module = commonClipsFeedListFragmentModule;
        this.activityProvider = provider;
        this.playerTypeProvider = provider2;
        this.clipAutoPlayPresenterProvider = provider3;
    }

    @Override
    public ClipsFeedAdapterBinder get() {
        // Passing the provider rather than calling get() on it means building the binder does not
        // itself create a ClipAutoPlayPresenter; the module decides when, and how often, to
        // request one.
        return provideClipsFeedAdapterBinder(this.module, this.activityProvider.get(), this.playerTypeProvider.get(), this.clipAutoPlayPresenterProvider);
    }

    public static CommonClipsFeedListFragmentModule_ProvideClipsFeedAdapterBinderFactory create(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, Provider<FragmentActivity> provider, Provider<VideoRequestPlayerType> provider2, Provider<ClipAutoPlayPresenter> provider3) {
        return new CommonClipsFeedListFragmentModule_ProvideClipsFeedAdapterBinderFactory(commonClipsFeedListFragmentModule, provider, provider2, provider3);
    }

    public static ClipsFeedAdapterBinder provideClipsFeedAdapterBinder(CommonClipsFeedListFragmentModule commonClipsFeedListFragmentModule, FragmentActivity fragmentActivity, VideoRequestPlayerType videoRequestPlayerType, Provider<ClipAutoPlayPresenter> provider) {
        // A null binder from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(commonClipsFeedListFragmentModule.provideClipsFeedAdapterBinder(fragmentActivity, videoRequestPlayerType, provider));
    }
}
