package tv.twitch.android.shared.ads.models.sdk

/**
 * The members an InLine and a Wrapper element of a VAST Ad share.
 */
open class AdDefinitionBaseType {
    var adSystem: AdSystem? = null
    val errors: MutableList<String> = mutableListOf()
    val impressions: MutableList<ImpressionType> = mutableListOf()
    var durationInSeconds: Int? = null

    val impressionUrls: List<String>
        get() = impressions.map { it.value }

    class AdSystem {
        var value: String? = null

        override fun toString() = "AdSystem{value=$value}"
    }

    /**
     * One Extension element: its lower-cased type attribute and the parsed values it holds.
     */
    data class Extension(val any: MutableList<Any> = mutableListOf(), var type: String? = null)
}
