/*
 * Dagger factory that builds ClipAutoPlayPresenter from the activity, a clip player presenter, the
 * clips API and the app settings manager. create() only keeps the four providers; get() resolves
 * each one and hands the values to newInstance, which calls the constructor. The fields are
 * declared in a different order than the constructor takes them, so the constructor parameters set
 * the argument order, not the field list.
 */
package tv.twitch.android.shared.clips.list;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.clips.IClipsApi;
import tv.twitch.android.shared.player.presenters.ClipPlayerPresenter;
import tv.twitch.android.shared.preferences.AppSettingsManager;

public final class ClipAutoPlayPresenter_Factory implements Factory<ClipAutoPlayPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<AppSettingsManager> appSettingsManagerProvider;
    private final Provider<ClipPlayerPresenter> clipPlayerPresenterProvider;
    private final Provider<IClipsApi> clipsApiProvider;

    public ClipAutoPlayPresenter_Factory(Provider<Activity> provider, Provider<ClipPlayerPresenter> provider2, Provider<IClipsApi> provider3, Provider<AppSettingsManager> provider4) {
        this.activityProvider = provider;
        this.clipPlayerPresenterProvider = provider2;
        this.clipsApiProvider = provider3;
        this.appSettingsManagerProvider = provider4;
    }

    @Override
    public ClipAutoPlayPresenter get() {
        // Providers are resolved on every get() call, in constructor order; this factory caches
        // nothing.
        return newInstance(this.activityProvider.get(), this.clipPlayerPresenterProvider.get(), this.clipsApiProvider.get(), this.appSettingsManagerProvider.get());
    }

    public static ClipAutoPlayPresenter_Factory create(Provider<Activity> provider, Provider<ClipPlayerPresenter> provider2, Provider<IClipsApi> provider3, Provider<AppSettingsManager> provider4) {
        return new ClipAutoPlayPresenter_Factory(provider, provider2, provider3, provider4);
    }

    public static ClipAutoPlayPresenter newInstance(Activity activity, ClipPlayerPresenter clipPlayerPresenter, IClipsApi iClipsApi, AppSettingsManager appSettingsManager) {
        return new ClipAutoPlayPresenter(activity, clipPlayerPresenter, iClipsApi, appSettingsManager);
    }
}
