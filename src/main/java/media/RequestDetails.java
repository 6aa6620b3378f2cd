package media;

/**
 * Extra details of the request that asked for a media entry; EMPTY has none.
 */
public final class RequestDetails {
    public static final RequestDetails EMPTY = new RequestDetails();

    private RequestDetails() {
    }
}
