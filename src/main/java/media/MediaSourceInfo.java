/*
 * Describes where a media entry loads from: URI, MIME type, optional protection and ad settings,
 * stream keys, cache key, subtitles and an image duration. The constructor keeps every reference
 * it is given.
 */
package media;

import android.net.Uri;

import java.util.List;

/**
 * Where a media entry is loaded from and how.
 */
public final class MediaSourceInfo {
    public final Uri uri;
    public final String mimeType;
    public final ProtectionSettings protection;
    public final Object adsSettings;
    /**
     * Raw List types: the element types of streamKeys and subtitles are not enforced here.
     */
    public final List streamKeys;
    public final String cacheKey;
    public final List subtitles;
    public final long imageDurationMs;

    public MediaSourceInfo(Uri uri, String mimeType, ProtectionSettings protection, Object adsSettings, List streamKeys, String cacheKey, List subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.protection = protection;
        // adsSettings is a bare Object, so this class puts no shape on it.
        this.adsSettings = adsSettings;
        this.streamKeys = streamKeys;
        this.cacheKey = cacheKey;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
