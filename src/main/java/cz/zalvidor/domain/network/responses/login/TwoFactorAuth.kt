package cz.zalvidor.domain.network.responses.login

/**
 * A login waiting for its second factor: the code is sent by SMS to the phone ending with [phoneEnd]
 * (or taken from an OTP app where [otpEnabled]) and authorized together with [temporaryToken].
 */
class TwoFactorAuth(
    val temporaryToken: String,
    val phoneEnd: String,
    val otpEnabled: Boolean
)
