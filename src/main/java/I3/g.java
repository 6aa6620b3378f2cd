package I3;

import runtime.NullChecks;

/**
 * The parameter null check ForwardingAnalyticsListener calls; it hands on to NullChecks.checkParameter.
 */
public final class g {
    public static void e(String name, Object value) {
        NullChecks.checkParameter(name, value);
    }
}
