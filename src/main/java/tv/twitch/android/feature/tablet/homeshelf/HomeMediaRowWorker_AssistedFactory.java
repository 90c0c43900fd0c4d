/*
 * Adapts the assisted-injection worker interface to the provider-based factory. The constructor
 * wraps both injected providers in one delegate factory, and each createWorker call hands
 * WorkManager's context and parameters to that delegate, so the worker's dependencies are passed
 * as providers rather than resolved instances.
 */
package tv.twitch.android.feature.tablet.homeshelf;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.homemediarow.HomeMediaRowApi;

/**
 * The binding of {@link HomeMediaRowWorker.Factory} that HomeMediaRowModule binds: builds each
 * worker through the committed HomeMediaRowWorker_Factory with WorkManager's context and parameters.
 */
public final class HomeMediaRowWorker_AssistedFactory implements HomeMediaRowWorker.Factory {
    private final HomeMediaRowWorker_Factory delegateFactory;

    @Inject
    public HomeMediaRowWorker_AssistedFactory(Provider<HomeMediaRowApi> homeMediaRowApiProvider,
            Provider<PreviewChannelController> previewChannelControllerProvider) {
        this.delegateFactory = new HomeMediaRowWorker_Factory(homeMediaRowApiProvider, previewChannelControllerProvider);
    }

    @Override
    public HomeMediaRowWorker createWorker(Context appContext, WorkerParameters workerParameters) {
        // Builds a new worker on every call; nothing is cached between workers.
        return delegateFactory.get(appContext, workerParameters);
    }
}
