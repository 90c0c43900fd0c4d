/*
 * Hands Dagger a single shared factory that builds a fresh MultiViewMultiStreamTitleParserImpl
 * through its no-argument constructor on each get().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class MultiViewMultiStreamTitleParserImpl_Factory implements Factory<MultiViewMultiStreamTitleParserImpl> {
  @Override
  public MultiViewMultiStreamTitleParserImpl get() {
    return newInstance();
  }

  public static MultiViewMultiStreamTitleParserImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiViewMultiStreamTitleParserImpl newInstance() {
    return new MultiViewMultiStreamTitleParserImpl();
  }

  /**
   * Lazy holder: the factory object is created on first use of create(), once, even if several
   * threads ask at the same time.
   */
  private static final class InstanceHolder {
    private static final MultiViewMultiStreamTitleParserImpl_Factory INSTANCE = new MultiViewMultiStreamTitleParserImpl_Factory();
  }
}
