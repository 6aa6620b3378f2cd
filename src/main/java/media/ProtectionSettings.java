/*
 * A snapshot of a ProtectionBuilder. Fields are read once in the constructor, so later reassigning
 * builder fields leaves this unchanged.
 */
package media;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Content protection settings, as their builder held them.
 */
public final class ProtectionSettings {
    public final UUID scheme;
    public final Uri endpoint;
    public final Map headers;
    public final List types;

    public ProtectionSettings(ProtectionBuilder builder) {
        this.scheme = builder.scheme;
        this.endpoint = builder.endpoint;
        // Only the reference is taken: the headers map and types list stay shared with the
        // builder.
        this.headers = builder.headers;
        this.types = builder.types;
    }
}
