// Stand-in for okio's ByteString, under the short names the files use: u() is its size.
package m;

public final class i_2 {
    final byte[] data;

    public i_2(byte[] data) {
        this.data = data.clone();
    }

    public int u() {
        return data.length;
    }
}
