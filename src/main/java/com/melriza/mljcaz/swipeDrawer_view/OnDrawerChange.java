/*
 * SwipeDrawer calls this one callback for every pull step. Each call passes the drawer itself, so
 * one listener can tell several drawers apart.
 */
package com.melriza.mljcaz.swipeDrawer_view;

/**
 * Pull state of a SwipeDrawer. state: 4 a pull starts, 3 the pull moves (percent is the pulled
 * distance over the drawer's height, above 1 past the trigger point), 8 the pull passes the
 * trigger point, 9 it falls back under it, 1 the drawer opens and stays open (refresh or load
 * now) until closeDrawer().
 */
public interface OnDrawerChange {
    void onChange(SwipeDrawer drawer, int state, float percent);
}
