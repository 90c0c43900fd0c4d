/*
 * Supplies BanUserFromChatRoomResponseParser objects, which need no inputs, through one factory
 * that all callers of create() share.
 */
package tv.twitch.android.shared.api.two.channelcapabilities;

import dagger.internal.Factory;

public final class BanUserFromChatRoomResponseParser_Factory implements Factory<BanUserFromChatRoomResponseParser> {
  @Override
  public BanUserFromChatRoomResponseParser get() {
    return newInstance();
  }

  public static BanUserFromChatRoomResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BanUserFromChatRoomResponseParser newInstance() {
    // Unlike create(), this builds a new parser on every call, and get() goes through it too.
    return new BanUserFromChatRoomResponseParser();
  }

  private static final class InstanceHolder {
    private static final BanUserFromChatRoomResponseParser_Factory INSTANCE = new BanUserFromChatRoomResponseParser_Factory();
  }
}
