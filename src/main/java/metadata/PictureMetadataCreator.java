/*
 * Rebuilds a PictureMetadata from a Parcel by passing the parcel to its constructor.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel creator of PictureMetadata.
 */
public final class PictureMetadataCreator implements Parcelable.Creator<PictureMetadata> {
    @Override
    public PictureMetadata createFromParcel(Parcel parcel) {
        return new PictureMetadata(parcel);
    }

    @Override
    public PictureMetadata[] newArray(int size) {
        // The array holds only nulls, which Parcel fills afterwards.
        return new PictureMetadata[size];
    }
}
