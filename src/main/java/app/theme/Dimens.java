/*
 * Holds the app's fixed sizes, each made by Dp.constructor_impl from a whole number and stored as
 * a float. It also holds three corner shapes, one border spec and two padding sets, built in the
 * closing static block from those sizes and from AppColors.colorH. Field initializers and the
 * static block run in source order, and the block comes last, so every size it reads is already
 * set. Many sizes repeat the same number in separate fields, so changing one field never changes
 * its twin.
 */
package app.theme;

import app.compose.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.compose.RoundedCornerShapeKt;
import app.compose.Dp;

import app.style.BorderSpec;

public final class Dimens {
    /**
     * dimen1 and dimen5 both come from 160, and dimen2 and dimen6 both from 300, yet each is its
     * own constant.
     */
    public final static float dimen1 = Dp.constructor_impl(160);
    public final static float dimen2 = Dp.constructor_impl(300);
    public final static float dimen3 = Dp.constructor_impl(350);
    public final static float dimen4 = Dp.constructor_impl(24);

    public final static float dimen5 = Dp.constructor_impl(160);
    public final static float dimen6 = Dp.constructor_impl(300);
    public final static float dimen7 = Dp.constructor_impl(2);
    public final static float dimen8 = Dp.constructor_impl(38);
    public final static float dimen9 = Dp.constructor_impl(32);

    public final static float dimen10 = Dp.constructor_impl(42);
    public final static float dimen11 = Dp.constructor_impl(46);
    public final static float dimen12 = Dp.constructor_impl(48);
    public final static float dimen13 = Dp.constructor_impl(56);

    public final static float dimen14 = Dp.constructor_impl(90);
    public final static float dimen15 = Dp.constructor_impl(110);
    public final static float dimen16 = Dp.constructor_impl(120);
    public final static float dimen17 = Dp.constructor_impl(125);
    public final static float dimen18 = Dp.constructor_impl(130);

    /**
     * dimen19 and dimen20 share 70, while dimen21 and dimen22 repeat the 32 and 38 of dimen9 and
     * dimen8.
     */
    public final static float dimen19 = Dp.constructor_impl(70);
    public final static float dimen20 = Dp.constructor_impl(70);
    public final static float dimen21 = Dp.constructor_impl(32);
    public final static float dimen22 = Dp.constructor_impl(38);

    /**
     * All three corner shapes take their radius from dimen23 (6), so changing it reshapes all of
     * them together.
     */
    public final static float dimen23 = Dp.constructor_impl(6);

    // Rounded Corner Shapes
    public final static RoundedCornerShape cornerShape24;
    /**
     * These shape, border and padding fields are blank finals, so Java requires the static block
     * to assign each one exactly once.
     */
    public final static RoundedCornerShape cornerShape25;
    public final static RoundedCornerShape cornerShape26;

    // Border Styles
    public final static BorderSpec borderStyle27;

    public final static float dimen28 = Dp.constructor_impl(26);
    public final static float dimen29 = Dp.constructor_impl(48);
    public final static float dimen30 = Dp.constructor_impl(6);
    public final static float dimen31 = Dp.constructor_impl(2);
    public final static float dimen32 = Dp.constructor_impl(3);
    public final static float dimen33 = Dp.constructor_impl(5);
    /**
     * dimen30 and dimen34 hold the same 6 as dimen23, but the corner shapes read only dimen23, so
     * editing these two does not move any corner.
     */
    public final static float dimen34 = Dp.constructor_impl(6);
    public final static float dimen35 = Dp.constructor_impl(8);
    public final static float dimen36 = Dp.constructor_impl(8);
    /**
     * paddingValues47 reuses dimen37 (15) for both its first and third sides.
     */
    public final static float dimen37 = Dp.constructor_impl(15);
    public final static float dimen38 = Dp.constructor_impl(20);
    public final static float dimen39 = Dp.constructor_impl(22);
    public final static float dimen40 = Dp.constructor_impl(25);
    public final static float dimen41 = Dp.constructor_impl(28);

    /**
     * dimen42 and dimen44 both hold 30, and dimen43 and dimen45 both hold 64.
     */
    public final static float dimen42 = Dp.constructor_impl(30);
    public final static float dimen43 = Dp.constructor_impl(64);
    public final static float dimen44 = Dp.constructor_impl(30);
    public final static float dimen45 = Dp.constructor_impl(64);
    public final static float dimen46 = Dp.constructor_impl(84);

    // Padding Styles
    public final static PaddingValues paddingValues47;
    public final static PaddingValues paddingValues48;

    public final static float dimen49 = Dp.constructor_impl(90);
    public final static float dimen50 = Dp.constructor_impl(30);
    public final static float dimen51 = Dp.constructor_impl(108);
    public final static float dimen52 = Dp.constructor_impl(38);
    public final static float dimen53 = Dp.constructor_impl(122);
    public final static float dimen54 = Dp.constructor_impl(42);
    public final static float dimen55 = Dp.constructor_impl(132);
    public final static float dimen56 = Dp.constructor_impl(45);

    public final static float dimen57 = Dp.constructor_impl(140);
    public final static float dimen58 = Dp.constructor_impl(48);

    public final static float dimen59 = Dp.constructor_impl(110);
    public final static float dimen60 = Dp.constructor_impl(45);

    public final static float dimen61 = Dp.constructor_impl(100);
    public final static float dimen62 = Dp.constructor_impl(64);

    public final static float dimen63 = Dp.constructor_impl(200);
    public final static float dimen64 = Dp.constructor_impl(300);

    public final static float dimen65 = Dp.constructor_impl(40);
    public final static float dimen66 = Dp.constructor_impl(46);
    public final static float dimen67 = Dp.constructor_impl(26);
    public final static float dimen68 = Dp.constructor_impl(28);
    public final static float dimen69 = Dp.constructor_impl(30);
    public final static float dimen70 = Dp.constructor_impl(32);

    static {
        // The block refers to dimen23 and dimen37 by simple name, so moving it above their
        // declarations would be an illegal forward reference and would not compile.
        cornerShape24 = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(dimen23, dimen23, dimen23, dimen23);
        // cornerShape25 passes dimen23 for the first two corner arguments and zero for the last
        // two; cornerShape26 does the reverse, zero first and dimen23 last.
        cornerShape25 = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(dimen23, dimen23, Dp.constructor_impl(0), Dp.constructor_impl(0));
        cornerShape26 = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(Dp.constructor_impl(0), Dp.constructor_impl(0), dimen23, dimen23);

        // Reading AppColors.colorH here loads AppColors if it is not loaded yet, which builds its
        // whole palette at this point. The spec gets a stroke of 2 and the same long that colorH
        // holds.
        borderStyle27 = new BorderSpec(Dp.constructor_impl(2), AppColors.colorH);

        // paddingValues47 takes four values: dimen37 in the first and third places and zero in the
        // second and fourth. paddingValues48 takes two values, both 4.
        paddingValues47 = PaddingKt.PaddingValues_a9UjIt4(dimen37, Dp.constructor_impl(0), dimen37, Dp.constructor_impl(0));
        paddingValues48 = PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(4), Dp.constructor_impl(4));

        // Further sizes that are evaluated but not stored
        Dp.constructor_impl(90);
        Dp.constructor_impl(30);
        Dp.constructor_impl(92);
        Dp.constructor_impl(31);
        Dp.constructor_impl(108);
        Dp.constructor_impl(40);
        Dp.constructor_impl(110);
        Dp.constructor_impl(41);
        Dp.constructor_impl(120);
        Dp.constructor_impl(40);
        Dp.constructor_impl(121);
        Dp.constructor_impl(40);
        Dp.constructor_impl(132);
        Dp.constructor_impl(45);
        Dp.constructor_impl(134);
        Dp.constructor_impl(46);
        Dp.constructor_impl(140);
        Dp.constructor_impl(48);
        Dp.constructor_impl(141);
        Dp.constructor_impl(50);
        Dp.constructor_impl(110);
        Dp.constructor_impl(45);
        Dp.constructor_impl(110);
        Dp.constructor_impl(45);
        Dp.constructor_impl(100);
        Dp.constructor_impl(64);
        Dp.constructor_impl(100);
        Dp.constructor_impl(64);
    }
}
