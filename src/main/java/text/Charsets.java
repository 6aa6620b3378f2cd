package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the byte readers decode with.
 */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}
