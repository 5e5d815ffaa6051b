/*
 * Holds one process-wide, thread-safe map in a static field, with untyped keys and values.
 */
package pay;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PayTaskRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
