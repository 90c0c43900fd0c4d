/*
 * Builds StreamKeyProviderImpl objects for dependency injection from four providers: a
 * StreamKeyApi, a StateObserver of StreamKeyResponse, the broadcasting debug preferences and a
 * BuildConfigUtil. get() resolves them and forwards them through newInstance to the constructor in
 * that order. create wraps the providers in a new factory. Each get() call constructs a new
 * StreamKeyProviderImpl, since the factory holds only providers.
 */
package tv.twitch.android.shared.broadcast.streamkey;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.StreamKeyApi;
import tv.twitch.android.app.broadcast.StreamKeyResponse;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.mvp.presenter.StateObserver;
import tv.twitch.android.shared.broadcast.debug.BroadcastingDebugSharedPreferences;

public final class StreamKeyProviderImpl_Factory implements Factory<StreamKeyProviderImpl> {
  private final Provider<StreamKeyApi> streamKeyApiProvider;

  /**
   * The generic type argument is part of the binding key, so only a StateObserver bound for
   * StreamKeyResponse satisfies this provider.
   */
  private final Provider<StateObserver<StreamKeyResponse>> streamKeyRepositoryProvider;

  private final Provider<BroadcastingDebugSharedPreferences> creatorDebugPreferencesProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  public StreamKeyProviderImpl_Factory(Provider<StreamKeyApi> streamKeyApiProvider,
      Provider<StateObserver<StreamKeyResponse>> streamKeyRepositoryProvider,
      Provider<BroadcastingDebugSharedPreferences> creatorDebugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    this.streamKeyApiProvider = streamKeyApiProvider;
    this.streamKeyRepositoryProvider = streamKeyRepositoryProvider;
    this.creatorDebugPreferencesProvider = creatorDebugPreferencesProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
  }

  /**
   * The provider calls run left to right in argument order, which matches the field order above.
   */
  @Override
  public StreamKeyProviderImpl get() {
    return newInstance(streamKeyApiProvider.get(), streamKeyRepositoryProvider.get(), creatorDebugPreferencesProvider.get(), buildConfigUtilProvider.get());
  }

  public static StreamKeyProviderImpl_Factory create(Provider<StreamKeyApi> streamKeyApiProvider,
      Provider<StateObserver<StreamKeyResponse>> streamKeyRepositoryProvider,
      Provider<BroadcastingDebugSharedPreferences> creatorDebugPreferencesProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    return new StreamKeyProviderImpl_Factory(streamKeyApiProvider, streamKeyRepositoryProvider, creatorDebugPreferencesProvider, buildConfigUtilProvider);
  }

  /**
   * Accepts resolved values so callers can build the implementation without going through
   * providers.
   */
  public static StreamKeyProviderImpl newInstance(StreamKeyApi streamKeyApi,
      StateObserver<StreamKeyResponse> streamKeyRepository,
      BroadcastingDebugSharedPreferences creatorDebugPreferences,
      BuildConfigUtil buildConfigUtil) {
    return new StreamKeyProviderImpl(streamKeyApi, streamKeyRepository, creatorDebugPreferences, buildConfigUtil);
  }
}
