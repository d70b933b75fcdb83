/*
 * Immutable width and height pair, compared, hashed and printed one field at a time through the Dp
 * helpers.
 */
package app.size;

import app.compose.Dp;

public final class ButtonSize {
    public final float width;
    public final float height;

    // Not usable; always throws
    public ButtonSize() {
        throw null;
    }

    public ButtonSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof ButtonSize)) {
            return false;
        }
        ButtonSize that = (ButtonSize) other;
        if (!Dp.equals_impl0(width, that.width)) {
            return false;
        }
        if (!Dp.equals_impl0(height, that.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Dp.hashCode_impl(width);
        // Multiplying by 31 before adding makes field order count, so swapping width and height
        // usually changes the hash. equals and hashCode both go through Dp helpers, so they stay
        // consistent as long as those helpers agree with each other.
        result = result * 31 + Dp.hashCode_impl(height);
        return result;
    }

    @Override
    public final String toString() {
        // The output reads "ButtonSize(width=..., height=...)", with each number formatted by
        // Dp.toString_impl.
        return "ButtonSize(width=" + Dp.toString_impl(width)
                + ", height=" + Dp.toString_impl(height) + ")";
    }
}
