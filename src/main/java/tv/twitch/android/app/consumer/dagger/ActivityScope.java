package tv.twitch.android.app.consumer.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per activity's subcomponent: what an activity's screens share (its fragments'
 * subcomponents are children of the activity's, so they see the same instance).
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
