/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.melriza.mljcaz.entity;

public class UserConfig {
}
