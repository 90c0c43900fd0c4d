/*
 * Supplies the CategorySelectorScope for the segment editor by asking the module directly, with no
 * other dependencies, so each get call simply repeats that one module call.
 */
package tv.twitch.android.feature.schedule.management.impl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.CategorySelectorScope;

public final class EditScheduleSegmentFragmentModule_ProvideCategorySelectorScopeFactory implements Factory<CategorySelectorScope> {
    private final EditScheduleSegmentFragmentModule module;

    public EditScheduleSegmentFragmentModule_ProvideCategorySelectorScopeFactory(EditScheduleSegmentFragmentModule module) {
        this.module = module;
    }

    @Override
    public CategorySelectorScope get() {
        return provideCategorySelectorScope(module);
    }

    public static EditScheduleSegmentFragmentModule_ProvideCategorySelectorScopeFactory create(EditScheduleSegmentFragmentModule module) {
        return new EditScheduleSegmentFragmentModule_ProvideCategorySelectorScopeFactory(module);
    }

    public static CategorySelectorScope provideCategorySelectorScope(EditScheduleSegmentFragmentModule module) {
        // A null from the module becomes a NullPointerException at this point, so the scope
        // binding never hands null to the code that injects it.
        return Preconditions.checkNotNullFromProvides(module.provideCategorySelectorScope());
    }
}
