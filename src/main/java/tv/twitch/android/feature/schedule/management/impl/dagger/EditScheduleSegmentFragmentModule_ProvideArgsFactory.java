/*
 * Obtains the argument Bundle for the schedule segment editing screen by handing the current
 * EditScheduleSegmentFragment to the module's provideArgs method. get fetches the fragment from
 * its provider on each call and asks the module again each time. The result is the Bundle type
 * that the schedule id and optional segment factories consume.
 */
package tv.twitch.android.feature.schedule.management.impl.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.schedule.management.impl.segment.EditScheduleSegmentFragment;

public final class EditScheduleSegmentFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
    private final EditScheduleSegmentFragmentModule module;
    private final Provider<EditScheduleSegmentFragment> fragmentProvider;

    public EditScheduleSegmentFragmentModule_ProvideArgsFactory(EditScheduleSegmentFragmentModule module, Provider<EditScheduleSegmentFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideArgs(module, fragmentProvider.get());
    }

    public static EditScheduleSegmentFragmentModule_ProvideArgsFactory create(EditScheduleSegmentFragmentModule module, Provider<EditScheduleSegmentFragment> fragmentProvider) {
        return new EditScheduleSegmentFragmentModule_ProvideArgsFactory(module, fragmentProvider);
    }

    public static Bundle provideArgs(EditScheduleSegmentFragmentModule module, EditScheduleSegmentFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // missing Bundle fails here rather than in a later consumer.
        return Preconditions.checkNotNullFromProvides(module.provideArgs(fragment));
    }
}
