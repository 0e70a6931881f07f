package app.core;

import app.util.check.Preconditions;

/**
 * Ordered by the packed value, so comparison follows major, then minor, then patch.
 */
public final class Version implements Comparable {

    public static final Version CURRENT = new Version(1,4,31);

    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    /**
     * Creates a new version with the given semantic versioning components.
     *
     * @param major The major version.
     * @param minor The minor version.
     * @param patch The patch version.
     */
    public Version(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        // Each component must fit in 0 to 255 so that it occupies exactly one byte of the packed
        // value.
        final boolean valid = !(major < 0x00 || 0xFF < major ||
                minor < 0x00 || 0xFF < minor ||
                patch < 0x00 || 0xFF < patch);

        if (!valid) {
            throw new IllegalArgumentException("Version components are out of range: " +
                    major + "." + minor + "." + patch);
        }

        // Packs the components into one int, e.g. 1.4.31 gives 65536 + 1024 + 31 = 66591.
        packed = ((major<<16) + (minor<<8) + patch);
    }

    @Override
    public int compareTo(final Object o) {
        Version other = (Version) o;

        Preconditions.checkNotNullParameter(other, "other");

        // Plain subtraction cannot overflow, because packed values never exceed 0xFFFFFF.
        return packed - other.packed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        final Version version = (o instanceof Version ? (Version) o : null);
        // Two versions are equal exactly when their packed values match, which keeps equals
        // consistent with compareTo.
        return version != null && packed == version.packed;
    }

    @Override
    public int hashCode() {
        return packed;
    }

    /**
     * Returns a string representation in the usual X.Y.Z semantic versioning format.
     *
     * @return A string representation in the usual X.Y.Z semantic versioning format.
     */
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
