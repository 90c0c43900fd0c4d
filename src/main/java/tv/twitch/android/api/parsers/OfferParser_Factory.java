/*
 * Builds OfferParser objects, which need no dependencies, from one shared factory returned by
 * create().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class OfferParser_Factory implements Factory<OfferParser> {
  @Override
  public OfferParser get() {
    return newInstance();
  }

  public static OfferParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferParser newInstance() {
    return new OfferParser();
  }

  /**
   * Initialized on first access, and only once, by the JVM.
   */
  private static final class InstanceHolder {
    private static final OfferParser_Factory INSTANCE = new OfferParser_Factory();
  }
}
