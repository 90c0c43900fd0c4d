/*
 * Builds an AudioAdsDebugPresenter for Dagger from six injected providers: debug
 * SharedPreferences, an ExperimentHelper, the AudioAdsForegroundPresenter, a Context, and a VAST
 * parser and converter. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get pulls one value from each provider and hands them to newInstance in
 * a fixed order. newInstance can also be called directly with ready-made dependencies, which skips
 * the providers.
 */
package tv.twitch.android.feature.foreground.audio.ads;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ad.vast.parser.pub.VastConverter;
import tv.twitch.android.shared.ad.vast.parser.pub.VastParser;

public final class AudioAdsDebugPresenter_Factory implements Factory<AudioAdsDebugPresenter> {
    private final Provider<SharedPreferences> debugPreferencesProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<AudioAdsForegroundPresenter> audioAdsForegroundPresenterProvider;
    private final Provider<Context> contextProvider;
    private final Provider<VastParser> vastParserProvider;
    private final Provider<VastConverter> vastConverterProvider;

    /**
     * Each argument's generic type matches exactly one field, so passing the providers in the
     * wrong order fails to compile instead of wiring the wrong dependency.
     */
    public AudioAdsDebugPresenter_Factory(Provider<SharedPreferences> provider, Provider<ExperimentHelper> provider2, Provider<AudioAdsForegroundPresenter> provider3, Provider<Context> provider4, Provider<VastParser> provider5, Provider<VastConverter> provider6) {
        this.debugPreferencesProvider = provider;
        this.experimentHelperProvider = provider2;
        this.audioAdsForegroundPresenterProvider = provider3;
        this.contextProvider = provider4;
        this.vastParserProvider = provider5;
        this.vastConverterProvider = provider6;
    }

    @Override
    public AudioAdsDebugPresenter get() {
        // Resolves all six providers on every call, so a fresh presenter is built each time even
        // when some providers hand back shared instances.
        return newInstance(this.debugPreferencesProvider.get(), this.experimentHelperProvider.get(), this.audioAdsForegroundPresenterProvider.get(), this.contextProvider.get(), this.vastParserProvider.get(), this.vastConverterProvider.get());
    }

    public static AudioAdsDebugPresenter_Factory create(Provider<SharedPreferences> provider, Provider<ExperimentHelper> provider2, Provider<AudioAdsForegroundPresenter> provider3, Provider<Context> provider4, Provider<VastParser> provider5, Provider<VastConverter> provider6) {
        return new AudioAdsDebugPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Parameter order here mirrors the AudioAdsDebugPresenter constructor, so keep the two aligned
     * whenever that constructor changes.
     */
    public static AudioAdsDebugPresenter newInstance(SharedPreferences sharedPreferences, ExperimentHelper experimentHelper, AudioAdsForegroundPresenter audioAdsForegroundPresenter, Context context, VastParser vastParser, VastConverter vastConverter) {
        return new AudioAdsDebugPresenter(sharedPreferences, experimentHelper, audioAdsForegroundPresenter, context, vastParser, vastConverter);
    }
}
