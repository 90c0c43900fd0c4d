/*
 * Loads a channel's extensions and keeps the latest loading state in a BehaviorSubject that
 * observers read. An experiment flag chooses between the GQL list and the legacy response, which
 * needs per-extension tokens. Either way, only active entries become view models, and each carries
 * the account's current user id and auth token. Each fetch moves the state to Loading and then to
 * DataReady, Empty or Error. Fetch and observer subscriptions share one CompositeDisposable, so
 * cleanup() ends both.
 */
package tv.twitch.android.shared.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.extensions.ExtensionModelParser
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.models.extensions.ExtensionsResponse
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.extensions.ExtensionsApi
import tv.twitch.android.util.Logger
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async

/**
 * Fetches the list of active extensions for a channel and publishes the loading state to its observers.
 */
class ExtensionsFetcher @Inject constructor(
    private val extensionsApi: ExtensionsApi,
    private val accountManager: TwitchAccountManager,
    private val extensionModelParser: ExtensionModelParser,
    private val experimentHelper: ExperimentHelper
) {
    private var channelId: Int? = null
    /**
     * Starts at Init and replays its latest value, so late observers still get the current state
     * and hasExtensions() can read it synchronously.
     */
    private val state = BehaviorSubject.createDefault<NetworkState<List<ExtensionViewModel>>>(NetworkState.Init())
    private var disposables = CompositeDisposable()
    private var fetchDisposable: Disposable? = null

    fun fetchExtensions(channelId: Int) {
        this.channelId = channelId
        // CompositeDisposable.remove also disposes, so a request still in flight for an earlier
        // channel is cancelled and cannot overwrite the new state.
        fetchDisposable?.let { disposables.remove(it) }

        // Experiment on: inactive entries are dropped before mapping, so a channel whose
        // extensions are all inactive ends up Empty, not DataReady.
        fetchDisposable = (if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.EXTENSIONS_TO_GQL)) {
            extensionsApi.getExtensions(channelId).map { extensions ->
                extensions.filter { it.isActive }.map {
                    ExtensionViewModel(
                        channelId = channelId,
                        userId = accountManager.userId,
                        authToken = accountManager.authToken,
                        extension = it.extensionModel,
                        isReleasedExtension = it.isReleasedExtension,
                        isActive = it.isActive
                    )
                }
            }
        } else {
            // Experiment off: the legacy response is converted by
            // toViewModelFromLegacyExtensionModel, which also drops entries without a token.
            extensionsApi.getLegacyExtensions(channelId).map { extensionsResponse ->
                extensionsResponse.toViewModelFromLegacyExtensionModel(channelId)
            }
        }).async()
            .doOnSubscribe { publishState(NetworkState.Loading()) }
            .subscribe({ extensions ->
                if (extensions.isNotEmpty()) {
                    // DataReady is only used for a non-empty list, so consumers never get
                    // DataReady with zero extensions.
                    publishState(NetworkState.DataReady(extensions))
                } else {
                    publishState(NetworkState.Empty())
                }
            }, { error ->
                Logger.e("Fail to load extensions: $error")
                // Errors arrive as a state value rather than terminating the subject, so a later
                // fetchExtensions call can still publish.
                publishState(NetworkState.Error(error))
            }).addTo(disposables)
    }

    /**
     * Reads only the latest state, so it is false while a refetch is Loading, even if the previous
     * fetch had data.
     */
    fun hasExtensions() = state.value is NetworkState.DataReady

    fun observe(consumer: (NetworkState<List<ExtensionViewModel>>) -> Unit) {
        // The consumer is called at once with the current state. Because this subscription sits in
        // the same composite, cleanup() ends it and observe must be called again.
        state.subscribe {
            consumer(it)
        }.addTo(disposables)
    }

    /**
     * clear() rather than dispose() keeps the composite usable, so fetchExtensions and observe can
     * still be called after cleanup.
     */
    fun cleanup() = disposables.clear()

    private fun publishState(state: NetworkState<List<ExtensionViewModel>>) {
        this.state.onNext(state)
    }

    private fun ExtensionsResponse.toViewModelFromLegacyExtensionModel(channelId: Int) =
        this.installedExtensions
            .filter { it.isActive }
            .mapNotNull { extensionData ->
                val extension = extensionModelParser.from(extensionData.extension)
                // An installed extension without a matching token is skipped entirely. If several
                // tokens share its id, the first one is used.
                val token = this.tokens.find { it.extensionId == extension.id }?.token ?: return@mapNotNull null

                // Configuration is looked up by the parsed extension's id and falls back to an
                // empty map when the response has none.
                ExtensionViewModel.LegacyExtensionViewModel(
                    channelId = channelId,
                    userId = accountManager.userId,
                    extensionProperties = extensionData.extension,
                    anchor = extensionData.anchor,
                    extensionToken = token,
                    authToken = accountManager.authToken,
                    configuration = configurations[extension.id] ?: emptyMap(),
                    abilities = extensionData.abilities,
                    extension = extension,
                    isReleasedExtension = extensionData.isReleased,
                    isActive = extensionData.isActive
                )
            }
}
