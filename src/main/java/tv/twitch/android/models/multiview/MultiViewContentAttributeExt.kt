package tv.twitch.android.models.multiview

/**
 * Applies [transform] to the first attribute stored under [key]; null when there is none.
 */
fun <T> Map<String, List<MultiViewContentAttribute>>.getFirstOrNull(
    key: String,
    transform: (MultiViewContentAttribute) -> T?
): T? = this[key]?.firstOrNull()?.let(transform)
