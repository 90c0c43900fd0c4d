/*
 * Supplies the timer Scheduler from a WatchPartySdkModule instance. get and the static
 * provideTimerScheduler both call the module's provideTimerScheduler. They fail if that method
 * returns null.
 */
package tv.twitch.android.shared.watchpartysdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class WatchPartySdkModule_ProvideTimerSchedulerFactory implements Factory<Scheduler> {
  private final WatchPartySdkModule module;

  public WatchPartySdkModule_ProvideTimerSchedulerFactory(WatchPartySdkModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideTimerScheduler(module);
  }

  /**
   * Only wraps the module; no scheduler is obtained until get is called.
   */
  public static WatchPartySdkModule_ProvideTimerSchedulerFactory create(WatchPartySdkModule module) {
    return new WatchPartySdkModule_ProvideTimerSchedulerFactory(module);
  }

  public static Scheduler provideTimerScheduler(WatchPartySdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimerScheduler());
  }
}
