/*
 * Immutable pair of a label and flags. The label constructors default flags to 0, while the
 * byte-array constructor requires non-null bytes and sets the label to null and flags to 1.
 */
package app.value;

import java.util.Objects;

public final class TaggedValue {
    public final String label;

    public final int flags;

    public TaggedValue(String label) {
        this.label = label;
        this.flags = 0;
    }

    public TaggedValue(int flags, String label) {
        this.flags = flags;
        this.label = label;
    }
    public TaggedValue(byte[] bytes) {

        Objects.requireNonNull(bytes);
        this.label = null;
        this.flags = 1;
    }
}
