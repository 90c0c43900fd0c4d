/*
 * Supplies StreamPreloaderRepository objects to Dagger through one shared factory, while each
 * get() call creates a new repository with no arguments.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

public final class StreamPreloaderRepository_Factory implements Factory<StreamPreloaderRepository> {
  @Override
  public StreamPreloaderRepository get() {
    return newInstance();
  }

  public static StreamPreloaderRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamPreloaderRepository newInstance() {
    return new StreamPreloaderRepository();
  }

  /**
   * INSTANCE is created only when create() first reads it, through the JVM's lazy class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final StreamPreloaderRepository_Factory INSTANCE = new StreamPreloaderRepository_Factory();
  }
}
