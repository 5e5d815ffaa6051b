/*
 * Public final class in the app package that declares no members.
 */
package com.melriza.mljcaz;

public final class R$dimen {
}
