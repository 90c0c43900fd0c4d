/*
 * Keeps a token-to-emote map filled from the user's emote sets and answers autocomplete lookups
 * against it. The constructor subscribes to the fetcher's emote-set stream. Each emission hands
 * the sets to Autocomplete.addOurEmotes and merges their emotes into the map, keyed by exact
 * token. getFilteredMap ranks matches for a typed fragment, while containsKey and getValue do
 * exact, case-sensitive lookups. cleanup drops the subscription, and clearMap empties the map
 * without stopping later emissions from refilling it.
 */
package tv.twitch.android.shared.chat.messageinput.autocomplete

import bttv.api.Autocomplete
import io.reactivex.disposables.CompositeDisposable
import java.util.Comparator
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.shared.chat.IAutoCompleteMapProvider
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe

class EmoteAutoCompleteMapProvider @Inject constructor(emoteFetcher: EmoteFetcher) :
    IAutoCompleteMapProvider<EmoteModel> {

    private val compositeDisposable = CompositeDisposable()

    private val emoteNamesToEmotes = mutableMapOf<String, EmoteModel>()

    /**
     * Orders emotes by token ignoring case, and sorts each of the two match groups.
     */
    private val comparator: Comparator<EmoteModel> =
        Comparator { a, b ->
            a.token.compareTo(b.token, ignoreCase = true)
        }

    init {
        compositeDisposable += emoteFetcher.getAllUserEmotesObservable().safeSubscribe { listEmoteSets ->
            Autocomplete.addOurEmotes(listEmoteSets)
            // putAll merges rather than replaces, so tokens from earlier emissions stay. A later
            // emote with the same token overwrites the earlier one, and within one emission
            // associateBy keeps the last emote per token.
            emoteNamesToEmotes.putAll(listEmoteSets.flatMap { it.emotes }.associateBy { it.token })
        }
    }

    fun cleanup() {
        compositeDisposable.clear()
    }

    override fun getFilteredMap(charSequence: CharSequence): List<EmoteModel> {
        // Only one leading colon is dropped, so ':Kap' filters on 'Kap' and '::Kap' filters on
        // ':Kap'.
        val filterPrefix = charSequence.removePrefix(":")
        // The first group holds prefix matches, compared after lowercasing both sides with
        // Locale.ROOT.
        val startingEmoteMap: MutableList<EmoteModel> =
            emoteNamesToEmotes.filter { entry ->
                entry.key.lowercase(Locale.ROOT).startsWith(filterPrefix.toString().lowercase(Locale.ROOT))
            }.map { it.value }.sortedWith(comparator).toMutableList()
        // Tokens that contain the fragment only past their start are added second, so no emote
        // appears twice. For 'pog', 'PogChamp' falls in the first group and 'NotPog' in the
        // second. An empty fragment puts every token in the first group.
        startingEmoteMap.addAll(
            emoteNamesToEmotes.filter { entry ->
                !entry.key.lowercase(Locale.ROOT).startsWith(filterPrefix.toString().lowercase(Locale.ROOT)) && entry.key.lowercase(Locale.ROOT).contains(
                    filterPrefix.toString().lowercase(Locale.ROOT)
                )
            }.map { it.value }.sortedWith(comparator).toMutableList()
        )
        return startingEmoteMap
    }

    override fun containsKey(key: String): Boolean {
        return emoteNamesToEmotes.containsKey(key)
    }

    override fun getValue(key: String): EmoteModel? {
        return emoteNamesToEmotes[key]
    }

    override fun clearMap() {
        emoteNamesToEmotes.clear()
    }
}
