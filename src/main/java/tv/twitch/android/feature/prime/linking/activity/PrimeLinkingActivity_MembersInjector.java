package tv.twitch.android.feature.prime.linking.activity;

import dagger.MembersInjector;

import tv.twitch.android.feature.prime.linking.routers.InternalPrimeLinkingRouter;
import tv.twitch.android.routing.routers.IFragmentRouter;

/**
 * Writes values straight into the activity's fields, so those fields must stay visible to this
 * package and must not be final.
 */
public final class PrimeLinkingActivity_MembersInjector implements MembersInjector<PrimeLinkingActivity> {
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
