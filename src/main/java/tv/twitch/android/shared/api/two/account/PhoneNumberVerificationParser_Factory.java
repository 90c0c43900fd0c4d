/*
 * Supplies PhoneNumberVerificationParser objects, which need no inputs, so the factory holds no
 * fields and one shared factory serves every caller.
 */
package tv.twitch.android.shared.api.two.account;

import dagger.internal.Factory;

public final class PhoneNumberVerificationParser_Factory implements Factory<PhoneNumberVerificationParser> {
  @Override
  public PhoneNumberVerificationParser get() {
    return newInstance();
  }

  public static PhoneNumberVerificationParser_Factory create() {
    // The JVM initializes the nested holder class the first time it is used, so every create()
    // call returns that same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberVerificationParser newInstance() {
    return new PhoneNumberVerificationParser();
  }

  private static final class InstanceHolder {
    private static final PhoneNumberVerificationParser_Factory INSTANCE = new PhoneNumberVerificationParser_Factory();
  }
}
