/*
 * Supplies ChatWebSocketFactory objects to dependency injection: one shared factory, reached
 * through create(), builds a fresh ChatWebSocketFactory with no arguments on each get() call.
 */
package tv.twitch.android.shared.chat.sdk;

import dagger.internal.Factory;

public final class ChatWebSocketFactory_Factory implements Factory<ChatWebSocketFactory> {
  @Override
  public ChatWebSocketFactory get() {
    return newInstance();
  }

  public static ChatWebSocketFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatWebSocketFactory newInstance() {
    return new ChatWebSocketFactory();
  }

  /**
   * JVM class loading sets INSTANCE once, the first time create() touches this holder.
   */
  private static final class InstanceHolder {
    private static final ChatWebSocketFactory_Factory INSTANCE = new ChatWebSocketFactory_Factory();
  }
}
