/*
 * Maps each player type to a default implementation. Because implementation is a var, reassigning
 * it changes that enum constant for the whole process.
 */
package tv.twitch.android.models.player

enum class PlayerType(var implementation: PlayerImplementation) {
    FallbackPlayer(PlayerImplementation.Exo2),
    Mp4Player(PlayerImplementation.Core),
    DrmPlayer(PlayerImplementation.Core),
    HlsPlayer(PlayerImplementation.Core),
    MultiStreamPlayer(PlayerImplementation.Core),
    Mp3Player(PlayerImplementation.Exo2)
}
