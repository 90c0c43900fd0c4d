/*
 * Fills the three injectable fields of PrimeLinkingActivity from providers supplied at
 * construction. create builds an injector. Each injectMembers call pulls one fresh value from
 * every provider and hands it to the matching static setter. The static setters write straight
 * into the activity's fields, so they can also be called on their own, for example in tests. This
 * direct assignment needs the activity's fields to be visible to this class.
 */
package tv.twitch.android.feature.prime.linking.activity;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;

public final class PrimeLinkingActivity_MembersInjector implements MembersInjector<PrimeLinkingActivity> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;
  private final Provider<PrimeLinkingActivityPresenter> presenterProvider;
  private final Provider<InternalPrimeLinkingRouter> primeLinkingRouterProvider;

  public PrimeLinkingActivity_MembersInjector(Provider<IFragmentRouter> fragmentRouterProvider, Provider<PrimeLinkingActivityPresenter> presenterProvider, Provider<InternalPrimeLinkingRouter> primeLinkingRouterProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.presenterProvider = presenterProvider;
    this.primeLinkingRouterProvider = primeLinkingRouterProvider;
  }

  public static MembersInjector<PrimeLinkingActivity> create(Provider<IFragmentRouter> fragmentRouterProvider, Provider<PrimeLinkingActivityPresenter> presenterProvider, Provider<InternalPrimeLinkingRouter> primeLinkingRouterProvider) {
    return new PrimeLinkingActivity_MembersInjector(fragmentRouterProvider, presenterProvider, primeLinkingRouterProvider);
  }

  @Override
  public void injectMembers(PrimeLinkingActivity instance) {
    // Fields are set in a fixed order: fragment router, then presenter, then prime linking router.
    // If a provider throws, the fields set before it keep their new values and the ones after it
    // stay unset.
    injectFragmentRouter(instance, fragmentRouterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPrimeLinkingRouter(instance, primeLinkingRouterProvider.get());
  }

    /**
     * This is a plain field write with no null check, so whatever value is passed replaces the
     * current one.
     */
    public static void injectFragmentRouter(PrimeLinkingActivity instance, IFragmentRouter fragmentRouter) {
        instance.fragmentRouter = fragmentRouter;
    }

    public static void injectPresenter(PrimeLinkingActivity instance, PrimeLinkingActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPrimeLinkingRouter(PrimeLinkingActivity instance, InternalPrimeLinkingRouter primeLinkingRouter) {
        instance.primeLinkingRouter = primeLinkingRouter;
    }
}
