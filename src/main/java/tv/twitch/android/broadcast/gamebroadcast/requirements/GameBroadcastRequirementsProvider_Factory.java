/*
 * Supplies GameBroadcastRequirementsProvider, which takes nine collaborators: the requirements
 * mapper, the ingest test runner, the stream key provider, the permissions provider, the stream
 * tips repository, user quality settings, the selected category repository, a StateObserver of
 * GameBroadcastRequirement and the mobile broadcasting experiment. The constructor and create only
 * keep the Provider handles. get() resolves all nine and hands them to newInstance, which calls
 * the class constructor in that fixed order. The mapper is also built from the experiment, so the
 * experiment reaches the provider both directly and through the mapper.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.StreamKeyProvider;
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryRepository;
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider;
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner;
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsProvider;
import tv.twitch.android.core.mvp.presenter.StateObserver;
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment;
import tv.twitch.android.shared.broadcast.GameBroadcastStreamTipsRepository;

public final class GameBroadcastRequirementsProvider_Factory implements Factory<GameBroadcastRequirementsProvider> {
  /**
   * Fed by the mapper type that GameBroadcastRequirementsMapper_Factory builds.
   */
  private final Provider<GameBroadcastRequirementsMapper> mapperProvider;

  private final Provider<IngestTestRunner> ingestTestRunnerProvider;

  private final Provider<StreamKeyProvider> streamKeyProvider;

  private final Provider<GameBroadcastPermissionsProvider> permissionsProvider;

  private final Provider<GameBroadcastStreamTipsRepository> streamTipsRepositoryProvider;

  private final Provider<UserQualitySettingsProvider> userQualitySettingsProvider;

  private final Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider;

  /**
   * Provider of a StateObserver typed to GameBroadcastRequirement; Dagger keys bindings by the
   * full generic type, so the type argument must match the binding exactly.
   */
  private final Provider<StateObserver<GameBroadcastRequirement>> requirementRepositoryProvider;

  /**
   * Same type the mapper receives; whether the two are one instance depends on how
   * MobileBroadcastingExperiment is bound.
   */
  private final Provider<MobileBroadcastingExperiment> experimentProvider;

  public GameBroadcastRequirementsProvider_Factory(
      Provider<GameBroadcastRequirementsMapper> mapperProvider,
      Provider<IngestTestRunner> ingestTestRunnerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<GameBroadcastPermissionsProvider> permissionsProvider,
      Provider<GameBroadcastStreamTipsRepository> streamTipsRepositoryProvider,
      Provider<UserQualitySettingsProvider> userQualitySettingsProvider,
      Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider,
      Provider<StateObserver<GameBroadcastRequirement>> requirementRepositoryProvider,
      Provider<MobileBroadcastingExperiment> experimentProvider) {
    this.mapperProvider = mapperProvider;
    this.ingestTestRunnerProvider = ingestTestRunnerProvider;
    this.streamKeyProvider = streamKeyProvider;
    this.permissionsProvider = permissionsProvider;
    this.streamTipsRepositoryProvider = streamTipsRepositoryProvider;
    this.userQualitySettingsProvider = userQualitySettingsProvider;
    this.selectedCategoryRepositoryProvider = selectedCategoryRepositoryProvider;
    this.requirementRepositoryProvider = requirementRepositoryProvider;
    this.experimentProvider = experimentProvider;
  }

  /**
   * Resolves the nine Providers in declaration order, once per call, so a Provider that throws
   * stops the construction before the GameBroadcastRequirementsProvider constructor runs.
   */
  @Override
  public GameBroadcastRequirementsProvider get() {
    return newInstance(mapperProvider.get(), ingestTestRunnerProvider.get(), streamKeyProvider.get(), permissionsProvider.get(), streamTipsRepositoryProvider.get(), userQualitySettingsProvider.get(), selectedCategoryRepositoryProvider.get(), requirementRepositoryProvider.get(), experimentProvider.get());
  }

  public static GameBroadcastRequirementsProvider_Factory create(
      Provider<GameBroadcastRequirementsMapper> mapperProvider,
      Provider<IngestTestRunner> ingestTestRunnerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<GameBroadcastPermissionsProvider> permissionsProvider,
      Provider<GameBroadcastStreamTipsRepository> streamTipsRepositoryProvider,
      Provider<UserQualitySettingsProvider> userQualitySettingsProvider,
      Provider<GameBroadcastCategoryRepository> selectedCategoryRepositoryProvider,
      Provider<StateObserver<GameBroadcastRequirement>> requirementRepositoryProvider,
      Provider<MobileBroadcastingExperiment> experimentProvider) {
    return new GameBroadcastRequirementsProvider_Factory(mapperProvider, ingestTestRunnerProvider, streamKeyProvider, permissionsProvider, streamTipsRepositoryProvider, userQualitySettingsProvider, selectedCategoryRepositoryProvider, requirementRepositoryProvider, experimentProvider);
  }

  /**
   * Arguments are positional; adding or reordering a GameBroadcastRequirementsProvider constructor
   * parameter needs the same change here, in get(), in create and in the factory constructor.
   */
  public static GameBroadcastRequirementsProvider newInstance(
      GameBroadcastRequirementsMapper mapper, IngestTestRunner ingestTestRunner,
      StreamKeyProvider streamKeyProvider, GameBroadcastPermissionsProvider permissionsProvider,
      GameBroadcastStreamTipsRepository streamTipsRepository,
      UserQualitySettingsProvider userQualitySettingsProvider,
      GameBroadcastCategoryRepository selectedCategoryRepository,
      StateObserver<GameBroadcastRequirement> requirementRepository,
      MobileBroadcastingExperiment experiment) {
    return new GameBroadcastRequirementsProvider(mapper, ingestTestRunner, streamKeyProvider, permissionsProvider, streamTipsRepository, userQualitySettingsProvider, selectedCategoryRepository, requirementRepository, experiment);
  }
}
