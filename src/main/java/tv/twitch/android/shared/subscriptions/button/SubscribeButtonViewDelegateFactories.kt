/*
 * Provides two injectable factories that build subscribe buttons from the injected activity. They
 * differ only in the SubscriptionScreen passed to create: theatre mode for the default factory and
 * squad mode for the overlay factory.
 */
package tv.twitch.android.shared.subscriptions.button

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.mvp.viewfactory.viewDelegateFactory
import tv.twitch.android.models.commerce.SubscriptionScreen

class SubscribeButtonViewDelegateFactories @Inject constructor(private val activity: FragmentActivity) {
    val defaultViewDelegateFactory: ViewDelegateFactory<SubscribeButtonViewDelegate> = viewDelegateFactory {
        SubscribeButtonViewDelegate.create(activity, SubscriptionScreen.THEATRE_MODE)
    }

    val squadsOverlayViewDelegateFactory: ViewDelegateFactory<SubscribeButtonViewDelegate> = viewDelegateFactory {
        SubscribeButtonViewDelegate.create(activity, SubscriptionScreen.SQUAD_MODE)
    }
}
