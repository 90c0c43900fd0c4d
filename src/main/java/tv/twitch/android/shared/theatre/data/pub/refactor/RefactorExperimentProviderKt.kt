/*
 * Turns the experiment-gated provider into data sources, so callers always receive a provider or
 * updater and get an empty implementation when the Optional holds nothing.
 */
package tv.twitch.android.shared.theatre.data.pub.refactor

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.EmptyDataUpdater

fun <Data, P : DataProvider<Data>> RefactorExperimentProvider<out P>.provideOrEmpty(): DataProvider<Data> {
    // The Elvis operator treats a null from the Optional's get() as "experiment off", so each such
    // call builds a new EmptyDataProvider; updaterOrEmpty below does the same with
    // EmptyDataUpdater.
    return provideOptional().get() ?: EmptyDataProvider()
}

fun <Data : Any, P : DataUpdater<Data>> RefactorExperimentProvider<out P>.updaterOrEmpty(): DataUpdater<Data> {
    return provideOptional().get() ?: EmptyDataUpdater()
}
