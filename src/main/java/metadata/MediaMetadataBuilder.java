package metadata;

/**
 * The metadata builder: keeps the picture bytes and picture type an entry hands it.
 */
public final class MediaMetadataBuilder {
    public byte[] pictureData;
    public int pictureType;

    public void setPicture(byte[] pictureData, int pictureType) {
        this.pictureData = pictureData;
        this.pictureType = pictureType;
    }
}
