/*
 * Creates CheermotesDisplayHelper objects, which need no dependencies. create always returns the
 * one shared factory held by InstanceHolder, while get() still builds a new helper on every call.
 */
package tv.twitch.android.shared.bits.cheermote;

import dagger.internal.Factory;

public final class CheermotesDisplayHelper_Factory implements Factory<CheermotesDisplayHelper> {
  @Override
  public CheermotesDisplayHelper get() {
    return newInstance();
  }

  public static CheermotesDisplayHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheermotesDisplayHelper newInstance() {
    return new CheermotesDisplayHelper();
  }

  /**
   * The holder class is not initialized until create first reads INSTANCE, so JVM class
   * initialization builds the factory exactly once and without locking.
   */
  private static final class InstanceHolder {
    private static final CheermotesDisplayHelper_Factory INSTANCE = new CheermotesDisplayHelper_Factory();
  }
}
