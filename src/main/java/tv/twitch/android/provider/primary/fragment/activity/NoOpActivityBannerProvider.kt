/*
 * Every member does nothing, and the banner height is zero, so any space computed from that height
 * is also zero.
 */
package tv.twitch.android.provider.primary.fragment.activity

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter

/**
 * For activities that show no banner.
 */
class NoOpActivityBannerProvider @Inject constructor() : BasePresenter(), PrimaryFragmentActivityBannerProvider {
    override fun getBannerHeight(): Int = 0

    override fun handleBannerChatMargin(isMiniPlayerMode: Boolean) = Unit

    override fun hideAllBanners() = Unit

    override fun updateBanner() = Unit
}
