// Stand-in for okhttp's MediaType, under the short name the files use.
package l;

public final class x {
    private final String mediaType;

    public x(String mediaType) {
        this.mediaType = mediaType;
    }
}
