/*
 * Turns the editor's argument Bundle into an Optional of ScheduleSegmentItem through the module's
 * provideOptionalSegment, taking the Bundle from a provider on every get call. Consumers receive
 * an Optional rather than a bare item, so the absence of a segment travels inside the Optional
 * instead of as null.
 */
package tv.twitch.android.feature.schedule.management.impl.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.profile.ScheduleSegmentItem;
import tv.twitch.android.util.Optional;

public final class EditScheduleSegmentFragmentModule_ProvideOptionalSegmentFactory implements Factory<Optional<ScheduleSegmentItem>> {
    private final EditScheduleSegmentFragmentModule module;
    private final Provider<Bundle> argsProvider;

    public EditScheduleSegmentFragmentModule_ProvideOptionalSegmentFactory(EditScheduleSegmentFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public Optional<ScheduleSegmentItem> get() {
        return provideOptionalSegment(module, argsProvider.get());
    }

    public static EditScheduleSegmentFragmentModule_ProvideOptionalSegmentFactory create(EditScheduleSegmentFragmentModule module, Provider<Bundle> argsProvider) {
        return new EditScheduleSegmentFragmentModule_ProvideOptionalSegmentFactory(module, argsProvider);
    }

    public static Optional<ScheduleSegmentItem> provideOptionalSegment(EditScheduleSegmentFragmentModule module, Bundle args) {
        // Only the Optional itself is null-checked: an empty Optional passes through, while a null
        // Optional throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideOptionalSegment(args));
    }
}
