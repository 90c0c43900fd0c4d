/*
 * Models a wrapper VAST Creative: the shared identifiers plus its linear part.
 */
package tv.twitch.android.shared.ads.models.sdk

class CreativeWrapperType : CreativeBaseType() {
    var linear: LinearWrapperType? = null

    override fun toString() = "CreativeWrapperType{id=$id, adId=$adId, sequence=$sequence, linear=$linear}"
}
