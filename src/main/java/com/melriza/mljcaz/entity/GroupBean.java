package com.melriza.mljcaz.entity;

/**
 * One group of a history load, as handed to callback.HISCallback. Nothing in the app reads a
 * group's contents, so it carries no fields.
 */
public class GroupBean {
}
