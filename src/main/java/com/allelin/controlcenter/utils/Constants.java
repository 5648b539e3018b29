package com.allelin.controlcenter.utils;

/**
 * Enums shared by the edge, the panel and the preferences.
 */
public class Constants {
    /**
     * The direction of a swipe on the edge; the panel opens and closes by it.
     */
    public enum SWIPE_ACTION {SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT}

    /**
     * Screen-off timeout levels. Their toString() text is what the preferences store.
     */
    public enum TIMEOUT_LEVEL {TIMEOUT_15s, TIMEOUT_30s, TIMEOUT_1m, TIMEOUT_2m, TIMEOUT_10m, TIMEOUT_30m, TIMEOUT_DEFAULT}
}
