package tv.twitch.android.broadcast.dagger

import javax.inject.Scope

/**
 * One instance per running game broadcast service: bindings with this scope live as long as the
 * service's subcomponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GamecastingServiceScope
