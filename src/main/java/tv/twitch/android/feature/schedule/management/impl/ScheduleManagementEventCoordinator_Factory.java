/*
 * Supplies ScheduleManagementEventCoordinator instances to Dagger, each wrapping an
 * EventDispatcher of ScheduleManagementEvent taken from a single provider. get asks the provider
 * on every call and builds a new coordinator, so coordinators share one dispatcher only if that
 * provider returns the same object each time. create wraps a provider, and newInstance skips the
 * provider entirely.
 */
package tv.twitch.android.feature.schedule.management.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEvent;

public final class ScheduleManagementEventCoordinator_Factory implements Factory<ScheduleManagementEventCoordinator> {
    private final Provider<EventDispatcher<ScheduleManagementEvent>> eventDispatcherProvider;

    public ScheduleManagementEventCoordinator_Factory(Provider<EventDispatcher<ScheduleManagementEvent>> eventDispatcherProvider) {
        this.eventDispatcherProvider = eventDispatcherProvider;
    }

    @Override
    public ScheduleManagementEventCoordinator get() {
        return newInstance(eventDispatcherProvider.get());
    }

    public static ScheduleManagementEventCoordinator_Factory create(Provider<EventDispatcher<ScheduleManagementEvent>> eventDispatcherProvider) {
        return new ScheduleManagementEventCoordinator_Factory(eventDispatcherProvider);
    }

    public static ScheduleManagementEventCoordinator newInstance(EventDispatcher<ScheduleManagementEvent> eventDispatcher) {
        return new ScheduleManagementEventCoordinator(eventDispatcher);
    }
}
