/*
 * Produces SendCheerParser objects, which take no dependencies, through one shared factory from
 * create().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class SendCheerParser_Factory implements Factory<SendCheerParser> {
  @Override
  public SendCheerParser get() {
    return newInstance();
  }

  public static SendCheerParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendCheerParser newInstance() {
    return new SendCheerParser();
  }

  /**
   * Initialized once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final SendCheerParser_Factory INSTANCE = new SendCheerParser_Factory();
  }
}
