package media;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the content protection settings: the scheme, its license endpoint, the request headers
 * and the protected track types.
 */
public final class ProtectionBuilder {
    public UUID scheme;
    public Uri endpoint;
    public Map headers;
    public List types;
}
