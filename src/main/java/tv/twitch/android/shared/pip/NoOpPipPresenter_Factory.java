/*
 * Provides NoOpPipPresenter instances; the factory needs no inputs, so one shared factory object
 * serves every caller of create.
 */
package tv.twitch.android.shared.pip;

import dagger.internal.Factory;

public final class NoOpPipPresenter_Factory implements Factory<NoOpPipPresenter> {
  @Override
  public NoOpPipPresenter get() {
    return newInstance();
  }

  public static NoOpPipPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpPipPresenter newInstance() {
    return new NoOpPipPresenter();
  }

  /**
   * The JVM initializes this holder once, on the first call to create, which builds the single
   * factory at that point.
   */
  private static final class InstanceHolder {
    private static final NoOpPipPresenter_Factory INSTANCE = new NoOpPipPresenter_Factory();
  }
}
