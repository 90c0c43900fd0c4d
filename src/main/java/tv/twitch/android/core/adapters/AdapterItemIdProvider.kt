package tv.twitch.android.core.adapters

/**
 * An adapter item with a stable identifier, by which it can be found or removed.
 */
interface AdapterItemIdProvider {
    val itemIdentifier: String
}
