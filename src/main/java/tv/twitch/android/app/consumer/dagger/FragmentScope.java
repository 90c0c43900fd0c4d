package tv.twitch.android.app.consumer.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per fragment's subcomponent: what one screen's presenters share (a theatre's
 * radio state, whose provider and updater must reach the same repository).
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
