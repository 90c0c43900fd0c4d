package tv.twitch.android.core.mvp.viewfactory

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * A [ViewDelegateFactory] whose delegates are made by [create].
 */
fun <VD : BaseViewDelegate> viewDelegateFactory(create: () -> VD): ViewDelegateFactory<VD> =
    object : ViewDelegateFactory<VD>() {
        override fun createViewDelegate(): VD = create()
    }
