package app.compat;

/**
 * Provides device identifiers and whether the app is running in the background.
 */
public interface DeviceState {
    /**
     * True while the app is running in the background.
     */
    boolean isBackgroundRunning();
    String getAndroidId();
    String getSubscriberId();
}
