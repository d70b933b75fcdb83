/*
 * Material Shapes set built once from rounded corners of 4, 6 and 10, passed in that order to the
 * small, medium and large slots.
 */
package app.theme;

import app.compose.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import app.compose.Dp;

public final class AppShapes {

    public static final Shapes shapes = new Shapes(
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)),
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(6)),
        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10))
    );
}
