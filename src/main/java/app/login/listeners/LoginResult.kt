package app.login.listeners

/**
 * message holds an error message on failure and is null on success.
 */
data class LoginResult(val message: String?, val state: LoginErrorType)
