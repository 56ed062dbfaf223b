package cz.zalvidor.domain.models.view_model_wrappers

/**
 * Outcome of a user action handed from a view model to its screen, with the message to show.
 */
abstract class ABaseResult(val isSuccess: Boolean, val message: String)
