package ads;

/**
 * An ad request: the placement and the ad unit that serves it.
 */
public final class AdRequest2 {
    public final String placement;
    public final String adUnitId;

    public AdRequest2(String placement, String adUnitId) {
        this.placement = placement;
        this.adUnitId = adUnitId;
    }
}
