/*
 * Lists six login outcomes. Inserting or reordering constants shifts the ordinals that follow,
 * which changes what the observer does.
 */
package app.login.listeners

/** The outcomes of the login screen (written for the build); LoginStateObserver acts on their order. */
enum class LoginErrorType {
    PHONE_ERROR, NO_CHECKED, LOGIN_FAIL, LOGIN_SUCCESS, GET_SMS_CODE_Fail, GET_SMS_CODE_SUCCESS
}
