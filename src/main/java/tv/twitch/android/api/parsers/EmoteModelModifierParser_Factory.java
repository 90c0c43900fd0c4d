/*
 * Dagger factory for EmoteModelModifierParser; because it has no dependencies, get() just returns
 * a new parser from newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class EmoteModelModifierParser_Factory implements Factory<EmoteModelModifierParser> {
  @Override
  public EmoteModelModifierParser get() {
    return newInstance();
  }

  public static EmoteModelModifierParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmoteModelModifierParser newInstance() {
    return new EmoteModelModifierParser();
  }

  /**
   * Initialized once, when create() first touches this class, and reused by every later create()
   * call.
   */
  private static final class InstanceHolder {
    private static final EmoteModelModifierParser_Factory INSTANCE = new EmoteModelModifierParser_Factory();
  }
}
