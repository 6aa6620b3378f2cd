package C1;

import android.os.Parcel;
import android.os.Parcelable;

import metadata.PictureMetadata;

/**
 * The Parcel creator of PictureMetadata.
 */
public final class a_2 implements Parcelable.Creator<PictureMetadata> {
    // kind names the entry type created; PictureMetadata's 5 is the only one there is.
    public a_2(int kind) {
    }

    @Override
    public PictureMetadata createFromParcel(Parcel parcel) {
        return new PictureMetadata(parcel);
    }

    @Override
    public PictureMetadata[] newArray(int size) {
        return new PictureMetadata[size];
    }
}
