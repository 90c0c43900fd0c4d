/*
 * Creates LanguageTagManager objects, which need no dependencies. create() returns one shared
 * factory held in a nested holder class, which the JVM initializes lazily and only once. get()
 * still builds a new manager on each call.
 */
package tv.twitch.android.shared.tags;

import dagger.internal.Factory;

public final class LanguageTagManager_Factory implements Factory<LanguageTagManager> {
  @Override
  public LanguageTagManager get() {
    return newInstance();
  }

  public static LanguageTagManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageTagManager newInstance() {
    return new LanguageTagManager();
  }

  private static final class InstanceHolder {
    private static final LanguageTagManager_Factory INSTANCE = new LanguageTagManager_Factory();
  }
}
