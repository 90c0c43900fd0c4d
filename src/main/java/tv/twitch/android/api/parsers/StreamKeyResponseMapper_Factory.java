/*
 * Supplies StreamKeyResponseMapper objects from one shared factory; each get() calls the
 * no-argument constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class StreamKeyResponseMapper_Factory implements Factory<StreamKeyResponseMapper> {
  @Override
  public StreamKeyResponseMapper get() {
    return newInstance();
  }

  public static StreamKeyResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamKeyResponseMapper newInstance() {
    return new StreamKeyResponseMapper();
  }

  /**
   * Lazy holder: the factory object exists only after create() is first called.
   */
  private static final class InstanceHolder {
    private static final StreamKeyResponseMapper_Factory INSTANCE = new StreamKeyResponseMapper_Factory();
  }
}
