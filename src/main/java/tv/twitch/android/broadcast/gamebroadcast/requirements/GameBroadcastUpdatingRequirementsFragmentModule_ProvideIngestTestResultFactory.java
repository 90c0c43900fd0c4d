/*
 * Exposes, as a Dagger Factory, the IngestTestResult that
 * GameBroadcastUpdatingRequirementsFragmentModule derives from the fragment. Unlike the other
 * factories here, it holds the module itself as a plain instance and keeps only the fragment
 * behind a Provider. Each get() fetches the fragment and passes it to the module's
 * provideIngestTestResult method.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.ingest.IngestTestResult;

public final class GameBroadcastUpdatingRequirementsFragmentModule_ProvideIngestTestResultFactory implements Factory<IngestTestResult> {
  private final GameBroadcastUpdatingRequirementsFragmentModule module;

  private final Provider<GameBroadcastUpdatingRequirementsFragment> fragmentProvider;

  public GameBroadcastUpdatingRequirementsFragmentModule_ProvideIngestTestResultFactory(
      GameBroadcastUpdatingRequirementsFragmentModule module,
      Provider<GameBroadcastUpdatingRequirementsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IngestTestResult get() {
    return provideIngestTestResult(module, fragmentProvider.get());
  }

  public static GameBroadcastUpdatingRequirementsFragmentModule_ProvideIngestTestResultFactory create(
      GameBroadcastUpdatingRequirementsFragmentModule module,
      Provider<GameBroadcastUpdatingRequirementsFragment> fragmentProvider) {
    return new GameBroadcastUpdatingRequirementsFragmentModule_ProvideIngestTestResultFactory(module, fragmentProvider);
  }

  /**
   * Static path that skips the Provider; the value comes entirely from the module method, and this
   * factory adds no checks or caching of its own.
   */
  public static IngestTestResult provideIngestTestResult(
      GameBroadcastUpdatingRequirementsFragmentModule module,
      GameBroadcastUpdatingRequirementsFragment fragment) {
    return module.provideIngestTestResult(fragment);
  }
}
