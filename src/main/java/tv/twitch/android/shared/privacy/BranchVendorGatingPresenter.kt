/*
 * Keeps the Branch SDK's tracking switch tied to server-side consent. On each consent value the
 * presenter passes whether GDPR consent for the Branch vendor is revoked into Branch's
 * disableTracking, and it does so before subscribing to a new provider.
 */
package tv.twitch.android.shared.privacy

import io.branch.referral.Branch
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.privacy.TrackingVendor

class BranchVendorGatingPresenter @Inject constructor() : BasePresenter() {

    fun bindServerSideConsentProvider(serverSideConsentProvider: ServerSideConsentProvider) {
        disposeAll()
        directSubscribe(serverSideConsentProvider.observeUserDataConsent(), onNext = { userDataConsent ->
            Branch.getInstance().disableTracking(userDataConsent.gdprConsentRevokedForVendor(TrackingVendor.Branch))
        })
    }
}
