package m0;

/**
 * The metadata builder: keeps the picture bytes and picture type an entry hands it.
 */
public final class I_2 {
    public byte[] pictureData;
    public int pictureType;

    public void a(byte[] pictureData, int pictureType) {
        this.pictureData = pictureData;
        this.pictureType = pictureType;
    }
}
