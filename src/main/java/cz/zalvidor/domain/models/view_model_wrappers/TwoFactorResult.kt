package cz.zalvidor.domain.models.view_model_wrappers

/**
 * Result model for two-factor authentication.
 * Provides success or failure with a message.
 */
class TwoFactorResult(success: Boolean, message: String): ABaseResult(success, message)
