/*
 * Builds an OM SDK script resource from transformed verification data, passing vendorName and
 * params only when hasParams reports params are present.
 */
@file:JvmName("AdViewabilitySessionParserKt")

package com.amazon.ads.video.viewability

import com.iab.omid.library.amazon.adsession.VerificationScriptResource

internal fun createVerificationScriptResource(data: VerificationParamTransformer.VerificationData): VerificationScriptResource {
    return if (!data.hasParams()) {
        VerificationScriptResource.createVerificationScriptResourceWithoutParameters(data.url)
    } else {
        VerificationScriptResource.createVerificationScriptResourceWithParameters(
            data.vendorName,
            data.url,
            data.verificationParams
        )
    }
}
