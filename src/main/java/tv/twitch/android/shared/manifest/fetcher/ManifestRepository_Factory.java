/*
 * Supplies ManifestRepository objects from the no-argument constructor, and create hands back one
 * shared factory.
 */
package tv.twitch.android.shared.manifest.fetcher;

import dagger.internal.Factory;

public final class ManifestRepository_Factory implements Factory<ManifestRepository> {
  @Override
  public ManifestRepository get() {
    return newInstance();
  }

  public static ManifestRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManifestRepository newInstance() {
    return new ManifestRepository();
  }

  /**
   * Builds the shared factory lazily, the first time create reads INSTANCE. JVM class
   * initialization runs that build only once.
   */
  private static final class InstanceHolder {
    private static final ManifestRepository_Factory INSTANCE = new ManifestRepository_Factory();
  }
}
