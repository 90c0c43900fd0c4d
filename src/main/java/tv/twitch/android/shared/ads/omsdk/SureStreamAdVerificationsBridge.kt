/*
 * Builds an in-memory VAST object from SureStream verification data. The public method wraps
 * everything in a single ad, and a private helper converts the verifications. The helper maps each
 * SureStream verification one-to-one onto a VerificationType, copying its tracking events and
 * JavaScript resources. The class keeps no state, so one injected instance can serve any number of
 * ads.
 */
package tv.twitch.android.shared.ads.omsdk

import javax.inject.Inject
import tv.twitch.android.models.ads.SureStreamAdVerifications
import tv.twitch.android.models.ads.SureStreamVerification
import tv.twitch.android.shared.ads.models.sdk.AdVerifications
import tv.twitch.android.shared.ads.models.sdk.InlineType
import tv.twitch.android.shared.ads.models.sdk.VAST
import tv.twitch.android.shared.ads.models.sdk.VerificationType
import tv.twitch.android.shared.ads.models.vast.TrackingEventsVerificationType

class SureStreamAdVerificationsBridge @Inject constructor() {
    /**
     * The result always holds exactly one ad, keyed by adId. Only the ad's inline verification
     * list is filled; every other VAST field stays at its constructor default.
     */
    fun convertAdVerificationsToVast(adId: String, verifications: SureStreamAdVerifications): VAST {
        return VAST().apply {
            ads.add(
                VAST.Ad().apply {
                    addId(adId)
                    inLine = InlineType().apply {
                        adVerifications = AdVerifications().apply {
                            // Entries are appended in input order, so an empty verification list
                            // yields an ad with an empty verification section.
                            this.verification.addAll(convertFromSureStreamVerifications(verifications.verifications))
                        }
                    }
                }
            )
        }
    }

    /**
     * Preserves order and count: three input verifications give three VerificationType objects in
     * the same order.
     */
    private fun convertFromSureStreamVerifications(verifications: List<SureStreamVerification>): List<VerificationType> {
        return verifications.map { verification ->
            VerificationType().apply {
                vendor = verification.vendor
                verificationParameters = verification.verificationParams
                // Each tracking event is passed as value first and event second, matching the
                // Tracking constructor's argument order.
                trackingEvents = TrackingEventsVerificationType(
                    verification.trackingEvents.map { event ->
                        TrackingEventsVerificationType.Tracking(
                            event.value,
                            event.event
                        )
                    }.toMutableList()
                )
                // Each resource's uri becomes the resource value, and its apiFramework and
                // browserOptional flag are copied unchanged.
                javaScriptResource.addAll(verification.javaScriptResources.map { resource ->
                    VerificationType.JavaScriptResource().apply {
                        value = resource.uri
                        apiFramework = resource.apiFramework
                        isBrowserOptional = resource.browserOptional
                    }
                })
            }
        }
    }
}
