/*
 * An empty abstract base type with only an empty companion object.
 */
package tv.twitch.android.shared.chat.messageinput.autocomplete

abstract class AutoCompleteRule {
    companion object
}
