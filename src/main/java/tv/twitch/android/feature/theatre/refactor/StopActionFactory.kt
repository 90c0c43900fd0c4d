package tv.twitch.android.feature.theatre.refactor

/**
 * Supplies the Stop action on each call; every call returns the same singleton object.
 */
private object StopActionFactory : () -> RxStreamPlayerPresenter.Action.Stop {
    override fun invoke(): RxStreamPlayerPresenter.Action.Stop {
        return RxStreamPlayerPresenter.Action.Stop
    }
}
