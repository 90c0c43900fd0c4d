/*
 * Supplies PhoneNumberChangedManager instances to Dagger. Both get and newInstance build a new
 * manager through its no-argument constructor, and create returns one shared factory held in a
 * lazily loaded holder class.
 */
package tv.twitch.android.core.user;

import dagger.internal.Factory;

public final class PhoneNumberChangedManager_Factory implements Factory<PhoneNumberChangedManager> {
  @Override
  public PhoneNumberChangedManager get() {
    return newInstance();
  }

  public static PhoneNumberChangedManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberChangedManager newInstance() {
    return new PhoneNumberChangedManager();
  }

  private static final class InstanceHolder {
    private static final PhoneNumberChangedManager_Factory INSTANCE = new PhoneNumberChangedManager_Factory();
  }
}
