/*
 * Supplies SortMethodContainerPresenter.Factory, which needs no dependencies. One shared instance
 * of this class serves every caller, while get still builds a new Factory each time.
 */
package tv.twitch.android.shared.filterable.content.filtersort.sort;

import dagger.internal.Factory;

public final class SortMethodContainerPresenter_Factory_Factory implements Factory<SortMethodContainerPresenter.Factory> {
  @Override
  public SortMethodContainerPresenter.Factory get() {
    return newInstance();
  }

  /**
   * The holder class is loaded only on first access, so INSTANCE is created lazily and only once,
   * and class initialization makes that creation thread-safe.
   */
  public static SortMethodContainerPresenter_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortMethodContainerPresenter.Factory newInstance() {
    return new SortMethodContainerPresenter.Factory();
  }

  private static final class InstanceHolder {
    private static final SortMethodContainerPresenter_Factory_Factory INSTANCE = new SortMethodContainerPresenter_Factory_Factory();
  }
}
