/*
 * Packs the caller's device and ad tracking values into one ConnectAdIdentityInput and sends it as
 * RegisterAmazonIdentityMutation, reporting only success or failure.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.IAmazonIdentityApi
import tv.twitch.gql.RegisterAmazonIdentityMutation
import tv.twitch.gql.type.AdPlatform
import tv.twitch.gql.type.ConnectAdIdentityInput
import tv.twitch.gql.type.MobileAdIdentityInput
import tv.twitch.gql.type.MobileDeviceInfo

/**
 * Registers this device's advertising identity with the signed-in account.
 */
class AmazonIdentityApi @Inject constructor(
    private val graphQlService: GraphQlService
) : IAmazonIdentityApi {

    /**
     * The parameter names here differ from the interface's, and a named-argument call made through
     * the interface uses the interface's names.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun sendIdentityUpdate(
        amazonIds: String,
        limitAdTracking: Boolean,
        userAgent: String,
        isTablet: Boolean,
        manufacturer: String,
        marketingName: String,
        platform: String,
        osVersion: String
    ): Single<Unit> {
        // The same amazonIds value fills both mAID and targetDeviceID. manufacturer becomes make,
        // marketingName becomes model and platform becomes os. isTablet true selects
        // ANDROID_TABLET, and false selects ANDROID_PHONE.
        val input = ConnectAdIdentityInput(
            mobile = Optional.Present(
                MobileAdIdentityInput(
                    deviceInfo = MobileDeviceInfo(
                        make = manufacturer,
                        model = marketingName,
                        os = platform,
                        osVersion = osVersion
                    ),
                    lmt = limitAdTracking,
                    mAID = amazonIds,
                    platform = if (isTablet) AdPlatform.ANDROID_TABLET else AdPlatform.ANDROID_PHONE,
                    userAgent = userAgent
                )
            ),
            targetDeviceID = amazonIds
        )
        // The mapper ignores the response data and yields Unit, so callers learn only whether the
        // mutation succeeded.
        return graphQlService.singleForMutation(RegisterAmazonIdentityMutation(input), { Unit })
    }
}
