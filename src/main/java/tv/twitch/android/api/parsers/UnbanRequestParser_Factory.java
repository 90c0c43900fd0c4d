/*
 * Creates UnbanRequestParser objects on demand by resolving a CoreDateUtil from its provider
 * inside get and passing it to the parser's constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class UnbanRequestParser_Factory implements Factory<UnbanRequestParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public UnbanRequestParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public UnbanRequestParser get() {
    return newInstance(coreDateUtilProvider.get());
  }

  public static UnbanRequestParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new UnbanRequestParser_Factory(coreDateUtilProvider);
  }

  /**
   * Skips the provider entirely, so callers that already hold a CoreDateUtil can build the parser
   * directly; get also routes through here.
   */
  public static UnbanRequestParser newInstance(CoreDateUtil coreDateUtil) {
    return new UnbanRequestParser(coreDateUtil);
  }
}
