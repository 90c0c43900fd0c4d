/*
 * Names each player backend: toString gives the long name, and tag gives a short code.
 */
package tv.twitch.android.models.player

enum class PlayerImplementation(private val mName: String, val tag: String) {
    Core("playercore", "c"),
    Exo2("exoplayer_2", "e2");

    override fun toString(): String {
        return mName
    }
}
