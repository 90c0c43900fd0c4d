package tv.twitch.android.network.graphql.cronet

/**
 * Interface to define the Cronet experiment configuration
 */
interface CronetExperimentProvider {

    /**
     * Whether we should checkForGooglePlayCronet
     */
    fun checkForGooglePlayCronet(): Boolean

    /**
     * Whether we should use the CDN endpoint
     */
    fun useCdnEndpoint(): Boolean

    /**
     * Whether we should use Cronet for GraphQL requests
     */
    fun useCronetForGql(): Boolean

    /**
     * Whether we should use HTTP/3 for Cronet requests
     */
    fun useHttp3ForGql(): Boolean
}
