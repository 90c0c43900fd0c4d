/*
 * Builds StreamPreloader objects for Dagger from an ActiveStreamProvider, a StreamManifestProvider
 * and a StreamPreloaderRepository. The factory stores one provider per dependency, and each get()
 * resolves all three and calls newInstance(). Resolving the ActiveStreamProvider in turn needs a
 * ChannelMetadataProvider. The repository factory creates a new repository on every call, so a
 * StreamPreloader shares its repository with others only if the repository provider is scoped.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.manifest.fetcher.StreamManifestProvider;

public final class StreamPreloader_Factory implements Factory<StreamPreloader> {
  private final Provider<ActiveStreamProvider> activeStreamProvider;

  private final Provider<StreamManifestProvider> manifestProvider;

  private final Provider<StreamPreloaderRepository> repositoryProvider;

  public StreamPreloader_Factory(Provider<ActiveStreamProvider> activeStreamProvider,
      Provider<StreamManifestProvider> manifestProvider,
      Provider<StreamPreloaderRepository> repositoryProvider) {
    this.activeStreamProvider = activeStreamProvider;
    this.manifestProvider = manifestProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StreamPreloader get() {
    // Dependencies are resolved in the order active stream, manifest, repository on every call;
    // none are cached by this factory.
    return newInstance(activeStreamProvider.get(), manifestProvider.get(), repositoryProvider.get());
  }

  public static StreamPreloader_Factory create(
      Provider<ActiveStreamProvider> activeStreamProvider,
      Provider<StreamManifestProvider> manifestProvider,
      Provider<StreamPreloaderRepository> repositoryProvider) {
    return new StreamPreloader_Factory(activeStreamProvider, manifestProvider, repositoryProvider);
  }

  /**
   * Static wrapper around the StreamPreloader constructor for callers that already hold the three
   * dependencies.
   */
  public static StreamPreloader newInstance(ActiveStreamProvider activeStreamProvider,
      StreamManifestProvider manifestProvider, StreamPreloaderRepository repository) {
    return new StreamPreloader(activeStreamProvider, manifestProvider, repository);
  }
}
