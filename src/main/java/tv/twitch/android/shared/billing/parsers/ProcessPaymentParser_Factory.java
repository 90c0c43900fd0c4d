/*
 * Dagger factory for ProcessPaymentParser, which needs no dependencies. create therefore returns
 * one shared factory, built on first use by the nested holder, while get still creates a new
 * parser on each call.
 */
package tv.twitch.android.shared.billing.parsers;

import dagger.internal.Factory;

public final class ProcessPaymentParser_Factory implements Factory<ProcessPaymentParser> {
  @Override
  public ProcessPaymentParser get() {
    return newInstance();
  }

  public static ProcessPaymentParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessPaymentParser newInstance() {
    return new ProcessPaymentParser();
  }

  private static final class InstanceHolder {
    private static final ProcessPaymentParser_Factory INSTANCE = new ProcessPaymentParser_Factory();
  }
}
