package metadata;

import android.os.Parcelable;

import media.Format;

/**
 * A metadata entry: hands itself to a builder and may carry wrapped bytes and their format.
 */
public interface MetadataEntry extends Parcelable {
    void populateMediaMetadata(MediaMetadataBuilder builder);

    byte[] getWrappedMetadataBytes();

    Format getWrappedMetadataFormat();
}
