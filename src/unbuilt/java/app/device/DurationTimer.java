/*
 * Accumulates elapsed time across start/pause intervals, logging each transition at level 4 when a
 * logger is present. start stores a timestamp; pause adds the time since that timestamp to
 * totalDuration and resets startTime to -1, so start must run again before the next pause counts.
 */
package app.device;

import android.os.SystemClock;

import logging.Logger;

public final class DurationTimer {
    public long startTime = -1L;
    public long totalDuration = 0L;
    public final Logger logger;
    public final java.lang.String tag;

    public DurationTimer(Logger logger, java.lang.String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    public final void start(long currentTime) {
        this.startTime = currentTime;
        if (logger != null) {
            logger.log(4, null, "[DurationEvent:{}] Start at:{}", new Object[]{this.tag, currentTime});
        }
    }

    public final void pause(long currentTime) {
        // Both times must be positive, so a pause after a reset is a no-op; e.g. start(1000) then
        // pause(1500) adds 500.
        if (currentTime > 0L && this.startTime > 0L) {
            if (logger != null) {
                logger.log(4, null, "[DurationEvent:{}] Pause at:{}", new Object[]{this.tag, currentTime});
            }
            // A pause time not after the start falls back to the current clock
            if (currentTime <= this.startTime) {
                currentTime = SystemClock.elapsedRealtime();
            }
            this.totalDuration += currentTime - this.startTime;
            // Resetting here stops a repeated pause from adding the same interval twice.
            this.startTime = -1L;
        }
    }
}
