/*
 * Supplies PlayerFactory with nine dependencies: an Android Context, a metadata parser, the core
 * player library, an ad-event parsing experiment, an FmpTracker, an HlsMetadataTracker, an
 * ExperimentHelper, AutoQualityPreferences and a ResourceAllocatorTracker. Two of these,
 * HlsMetadataTracker and AutoQualityPreferences, have factories earlier in this document that
 * build them from an AnalyticsTracker and a SharedPreferences. TwitchPlayerProvider_Factory below
 * takes a PlayerFactory provider, so this factory sits between those pieces. get resolves all nine
 * providers in constructor order and passes them to newInstance; create only stores the providers.
 */
package tv.twitch.android.shared.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment;
import tv.twitch.android.shared.analytics.ResourceAllocatorTracker;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.player.core.CorePlayerLibrary;
import tv.twitch.android.shared.player.parsers.PlayerMetadataParser;

public final class PlayerFactory_Factory implements Factory<PlayerFactory> {
  /**
   * The Context is resolved on each get call rather than captured when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlayerMetadataParser> playerMetadataParserProvider;

  private final Provider<CorePlayerLibrary> corePlayerLibraryProvider;

  private final Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  /**
   * Asked again on each get, so the tracker passed to PlayerFactory is whatever this provider
   * returns at that call.
   */
  private final Provider<HlsMetadataTracker> hlsMetadataTrackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<AutoQualityPreferences> autoQualityPreferencesProvider;

  private final Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider;

  public PlayerFactory_Factory(Provider<Context> contextProvider,
      Provider<PlayerMetadataParser> playerMetadataParserProvider,
      Provider<CorePlayerLibrary> corePlayerLibraryProvider,
      Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AutoQualityPreferences> autoQualityPreferencesProvider,
      Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider) {
    this.contextProvider = contextProvider;
    this.playerMetadataParserProvider = playerMetadataParserProvider;
    this.corePlayerLibraryProvider = corePlayerLibraryProvider;
    this.parseAdPlayerEventExperimentProvider = parseAdPlayerEventExperimentProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.hlsMetadataTrackerProvider = hlsMetadataTrackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.autoQualityPreferencesProvider = autoQualityPreferencesProvider;
    this.resourceAllocatorTrackerProvider = resourceAllocatorTrackerProvider;
  }

  @Override
  public PlayerFactory get() {
    // All nine providers are called on every get, in constructor-parameter order, and a new
    // PlayerFactory is returned each time. A provider that throws stops construction before the
    // PlayerFactory constructor runs, and the providers after it are not asked.
    return newInstance(contextProvider.get(), playerMetadataParserProvider.get(), corePlayerLibraryProvider.get(), parseAdPlayerEventExperimentProvider.get(), fmpTrackerProvider.get(), hlsMetadataTrackerProvider.get(), experimentHelperProvider.get(), autoQualityPreferencesProvider.get(), resourceAllocatorTrackerProvider.get());
  }

  /**
   * Wraps the nine providers without calling any of them.
   */
  public static PlayerFactory_Factory create(Provider<Context> contextProvider,
      Provider<PlayerMetadataParser> playerMetadataParserProvider,
      Provider<CorePlayerLibrary> corePlayerLibraryProvider,
      Provider<ParseAdPlayerEventExperiment> parseAdPlayerEventExperimentProvider,
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<HlsMetadataTracker> hlsMetadataTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AutoQualityPreferences> autoQualityPreferencesProvider,
      Provider<ResourceAllocatorTracker> resourceAllocatorTrackerProvider) {
    return new PlayerFactory_Factory(contextProvider, playerMetadataParserProvider, corePlayerLibraryProvider, parseAdPlayerEventExperimentProvider, fmpTrackerProvider, hlsMetadataTrackerProvider, experimentHelperProvider, autoQualityPreferencesProvider, resourceAllocatorTrackerProvider);
  }

  /**
   * Builds a PlayerFactory straight from ready values. get reaches the constructor only through
   * this method.
   */
  public static PlayerFactory newInstance(Context context,
      PlayerMetadataParser playerMetadataParser, CorePlayerLibrary corePlayerLibrary,
      ParseAdPlayerEventExperiment parseAdPlayerEventExperiment, FmpTracker fmpTracker,
      HlsMetadataTracker hlsMetadataTracker, ExperimentHelper experimentHelper,
      AutoQualityPreferences autoQualityPreferences,
      ResourceAllocatorTracker resourceAllocatorTracker) {
    return new PlayerFactory(context, playerMetadataParser, corePlayerLibrary, parseAdPlayerEventExperiment, fmpTracker, hlsMetadataTracker, experimentHelper, autoQualityPreferences, resourceAllocatorTracker);
  }
}
