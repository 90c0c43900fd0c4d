/*
 * Reads the schedule id string out of the editor's argument Bundle through the module's
 * provideScheduleId, fetching the Bundle from its provider on each get call.
 */
package tv.twitch.android.feature.schedule.management.impl.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditScheduleSegmentFragmentModule_ProvideScheduleIdFactory implements Factory<String> {
    private final EditScheduleSegmentFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public EditScheduleSegmentFragmentModule_ProvideScheduleIdFactory(EditScheduleSegmentFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public String get() {
        return provideScheduleId(module, argsProvider.get());
    }

    public static EditScheduleSegmentFragmentModule_ProvideScheduleIdFactory create(EditScheduleSegmentFragmentModule module, Provider<Bundle> argsProvider) {
        return new EditScheduleSegmentFragmentModule_ProvideScheduleIdFactory(module, argsProvider);
    }

    public static String provideScheduleId(EditScheduleSegmentFragmentModule module, Bundle args) {
        // A null id throws a NullPointerException here, so a missing id fails when the string is
        // injected rather than where it is later used.
        return Preconditions.checkNotNullFromProvides(module.provideScheduleId(args));
    }
}
