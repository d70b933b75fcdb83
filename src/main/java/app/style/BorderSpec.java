/*
 * Immutable stroke width and color pair for drawing borders. Equality, hashing and text go field
 * by field through the Dp and Color helpers.
 */
package app.style;

import app.compose.Color;
import app.compose.Dp;

public final class BorderSpec {
    public final float strokeWidth;
    public final long color;

    public BorderSpec(float strokeWidth, long color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, this check only accepts BorderSpec itself, and it rejects
        // null.
        if (!(other instanceof BorderSpec)) {
            return false;
        }
        BorderSpec that = (BorderSpec) other;
        if (!Dp.equals_impl0(strokeWidth, that.strokeWidth)) {
            return false;
        }
        if (!Color.equals_impl0(color, that.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Dp.hashCode_impl(strokeWidth);
        // Multiplying by 31 keeps width and color from cancelling out. Equal specs hash alike as
        // long as the helpers agree with equals_impl0.
        result = result * 31 + Color.hashCode_impl(color);
        return result;
    }

    @Override
    public final String toString() {
        // The text begins "Border(", not the class name, so anything that reads these strings must
        // expect that prefix.
        return "Border(strokeWidth=" + Dp.toString_impl(strokeWidth)
                + ", color=" + Color.toString_impl(color) + ")";
    }
}
