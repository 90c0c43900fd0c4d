/*
 * Supplies SocialLinkResponseParser objects to Dagger through one shared factory, while each get()
 * call builds a new parser that takes no arguments.
 */
package tv.twitch.android.shared.socialmedia.network;

import dagger.internal.Factory;

public final class SocialLinkResponseParser_Factory implements Factory<SocialLinkResponseParser> {
  @Override
  public SocialLinkResponseParser get() {
    return newInstance();
  }

  public static SocialLinkResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialLinkResponseParser newInstance() {
    return new SocialLinkResponseParser();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE,
   * relying on the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final SocialLinkResponseParser_Factory INSTANCE = new SocialLinkResponseParser_Factory();
  }
}
