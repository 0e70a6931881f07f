// Stand-in for okhttp's MediaType, under the short name the files use: the type as written.
package l;

public final class x {
    private final String mediaType;

    public x(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
