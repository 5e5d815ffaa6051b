/*
 * Filters strings by set membership: mode 0 accepts strings absent from the set, like a blocklist,
 * and any other mode accepts only members, like an allowlist.
 */
package app.device;

import java.util.HashMap;
import java.util.HashSet;

public final class SetFilter extends FilterBase {
    public final int mode;

    public SetFilter(HashSet set, HashMap map, int mode) {
        super(set, map);
        this.mode = mode;
    }

    @Override
    public final boolean accepts(String str) {
        switch (mode) {
            case 0:
                return !this.items.contains(str);
            default:
                return this.items.contains(str);
        }
    }

    /**
     * Same rule, applied to a set the caller supplies instead of the inherited items.
     */
    @Override
    public final boolean acceptsIn(HashSet set, String str) {
        switch (mode) {
            case 0:
                return !set.contains(str);
            default:
                return set.contains(str);
        }
    }
}
