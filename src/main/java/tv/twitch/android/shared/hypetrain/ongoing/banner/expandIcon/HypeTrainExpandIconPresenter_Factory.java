/*
 * Supplies HypeTrainExpandIconPresenter instances; the presenter takes no dependencies, so one
 * shared factory object builds a new presenter on every get() call.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon;

import dagger.internal.Factory;

public final class HypeTrainExpandIconPresenter_Factory implements Factory<HypeTrainExpandIconPresenter> {
  @Override
  public HypeTrainExpandIconPresenter get() {
    return newInstance();
  }

  public static HypeTrainExpandIconPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HypeTrainExpandIconPresenter newInstance() {
    return new HypeTrainExpandIconPresenter();
  }

  /**
   * The holder defers creating the shared factory until create() first reads INSTANCE, and JVM
   * class initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final HypeTrainExpandIconPresenter_Factory INSTANCE = new HypeTrainExpandIconPresenter_Factory();
  }
}
