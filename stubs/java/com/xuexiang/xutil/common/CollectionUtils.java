// Stand-in for the XUtil library, which no registry serves: collection checks.
package com.xuexiang.xutil.common;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
