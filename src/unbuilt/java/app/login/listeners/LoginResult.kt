package app.login.listeners

/**
 * loginData holds an error message on failure and is null on success.
 */
internal data class LoginResult(val loginData: String?, val loginState: LoginErrorType)
