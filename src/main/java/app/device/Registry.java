/*
 * Exposes one static, insertion-ordered raw map shared by every user of the class.
 */
package app.device;

import java.util.LinkedHashMap;

public abstract class Registry {
    public static final LinkedHashMap entries =
            new LinkedHashMap();
}
