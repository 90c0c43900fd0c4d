/*
 * Builds SpendPrimeSubSubscriptionCreditResponseParser instances with no dependencies; create()
 * always returns the same factory, and each get() makes a new parser.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class SpendPrimeSubSubscriptionCreditResponseParser_Factory implements Factory<SpendPrimeSubSubscriptionCreditResponseParser> {
  @Override
  public SpendPrimeSubSubscriptionCreditResponseParser get() {
    return newInstance();
  }

  public static SpendPrimeSubSubscriptionCreditResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpendPrimeSubSubscriptionCreditResponseParser newInstance() {
    return new SpendPrimeSubSubscriptionCreditResponseParser();
  }

  /**
   * The JVM runs this holder's initializer only once, on first access, so every create() caller
   * shares one factory.
   */
  private static final class InstanceHolder {
    private static final SpendPrimeSubSubscriptionCreditResponseParser_Factory INSTANCE = new SpendPrimeSubSubscriptionCreditResponseParser_Factory();
  }
}
