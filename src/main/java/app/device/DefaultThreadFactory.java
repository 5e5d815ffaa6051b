/*
 * Creates named, non-daemon, normal-priority threads for an executor. Each factory instance takes
 * the next number from the shared static pool counter for its name prefix, then numbers its own
 * threads from 1, so the first factory's first thread is TTDefaultExecutors-1-Thread-1.
 */
package app.device;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactory implements ThreadFactory {

    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup          group;
    public final AtomicInteger        threadNumber = new AtomicInteger(1);
    public final String               namePrefix;

    public DefaultThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup()
                                          : Thread.currentThread().getThreadGroup();
        namePrefix = "TTDefaultExecutors-" + poolNumber.getAndIncrement() + "-Thread-";
    }

    @Override
    public final Thread newThread(Runnable r) {
        String threadName = namePrefix + threadNumber.getAndIncrement();

        Thread t = new Thread(group, r, threadName, 0);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset explicitly.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
