/*
 * Gives PAGE_GET_CODE ordinal 0 and PAGE_LOGIN ordinal 1, in declaration order.
 */
package app.login.listeners

/** The two pages of the login screen (written for the build): the phone number, then the SMS code. */
enum class LoginPage {
    PAGE_GET_CODE, PAGE_LOGIN
}
