/*
 * Builds the app's fixed color palette once, when the class loads, by passing 32-bit literals to
 * ColorKt.Color and keeping the packed long that Compose uses for a color. Other theme code reads
 * these fields directly; for example, Dimens builds its border from colorH, which starts this
 * class loading on first access. getColorN gives method access to one entry. Static field
 * initializers and the static block run in source order, so every named field is set before the
 * block runs.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {

    /**
     * ColorKt.Color reads the literal as ARGB with alpha in the top byte and packs it. Compare
     * these fields only with longs made the same way, never with the raw literal.
     */
    public static final long colorA = ColorKt.Color(0xFFBB86FCL);
    public static final long colorB = ColorKt.Color(0xFF6200EEL);
    public static final long colorC = ColorKt.Color(0xFF3700B3L);
    public static final long colorD = ColorKt.Color(0xFF03DAC5L);
    public static final long colorE = ColorKt.Color(0xFF000000L);
    public static final long colorF = ColorKt.Color(0xFF3FD5BAL);
    public static final long colorG = ColorKt.Color(0xFF99CE21L);
    public static final long colorH = ColorKt.Color(0xFFFFFFFFL);
    public static final long colorI = ColorKt.Color(0xFF181818L);
    /**
     * This literal has no L suffix, so it calls the int overload of ColorKt.Color, which gives the
     * same color as the long overload for this value.
     */
    public static final long colorJ = ColorKt.Color(0x00000000);
    public static final long colorK = ColorKt.Color(0x80FFFFFFL);
    public static final long colorL = ColorKt.Color(0xFF5AC2B2L);
    public static final long colorM = ColorKt.Color(0xFFB1DBD7L);
    public static final long colorN = ColorKt.Color(0xFFB0DDD6L);
    public static final long colorO = ColorKt.Color(0xFFB6C9C8L);
    public static final long colorP = ColorKt.Color(0x8058C2B3L);
    public static final long colorQ = ColorKt.Color(0xFF105367L);
    public static final long colorR = ColorKt.Color(0xFF87919BL);
    public static final long colorS = ColorKt.Color(0xFF465058L);
    public static final long colorT = ColorKt.Color(0xFFD2D5DAL);
    public static final long colorU = ColorKt.Color(0xFFA8ACAFL);
    public static final long colorV = ColorKt.Color(0xFFE9ECF1L);
    public static final long colorW = ColorKt.Color(0xFFBDE07AL);
    public static final long colorX = ColorKt.Color(0xFFEA8873L);
    public static final long colorY = ColorKt.Color(0xFFC94326L);
    /**
     * Built from the same literal as colorH, so the two longs are equal, but they are separate
     * fields and editing one leaves the other unchanged.
     */
    public static final long colorZ = ColorKt.Color(0xFFFFFFFFL);

    // Further palette values that are evaluated but not stored
    static {
        // Literals without an L suffix, such as this one, call the int overload. Those whose top
        // byte is 0x80 or more carry an L so they stay positive longs.
        ColorKt.Color(0x66575757);
        ColorKt.Color(0xFF8A8A8AL);
        ColorKt.Color(0xFFE3E3E3L);
        ColorKt.Color(0x80575757L);
        ColorKt.Color(0x99575757L);
        ColorKt.Color(0xFF575757L);
        ColorKt.Color(0xFF018BE4L);
        ColorKt.Color(0xFF0E7BC3L);
        ColorKt.Color(0xFFF840BAL);
        ColorKt.Color(0xFF292929L);
        ColorKt.Color(0x00FFFFFF);
        ColorKt.Color(0x26FFFFFF);
        ColorKt.Color(0xFF417A7CL);
        ColorKt.Color(0xFFC94012L);
        ColorKt.Color(0xFFEEEEEEL);
        ColorKt.Color(0xFF34363AL);
        ColorKt.Color(0xFF4E5860L);
        ColorKt.Color(0xFF687E84L);
        ColorKt.Color(0x1A000000);
        ColorKt.Color(0x1A417A7C);
        ColorKt.Color(0x1A3FD5BA);
        ColorKt.Color(0x1A99CE21);
        ColorKt.Color(0x1AC94012);
        ColorKt.Color(0x1AFFFFFF);
        ColorKt.Color(0x1A181818);
        ColorKt.Color(0x80000000L);
        ColorKt.Color(0x80417A7CL);
        ColorKt.Color(0x803FD5BAL);
        ColorKt.Color(0x8099CE21L);
        ColorKt.Color(0x80C94012L);
        ColorKt.Color(0x80181818L);
        ColorKt.Color(0xCC000000L);
        ColorKt.Color(0xCC417A7CL);
        ColorKt.Color(0xCC3FD5BAL);
        ColorKt.Color(0xCC99CE21L);
        ColorKt.Color(0xCCC94012L);
        ColorKt.Color(0xCCFFFFFFL);
        ColorKt.Color(0xCC181818L);
        ColorKt.Color(0xF2000000L);
        ColorKt.Color(0xF2417A7CL);
        ColorKt.Color(0xF23FD5BAL);
        ColorKt.Color(0xF299CE21L);
        ColorKt.Color(0xF2C94012L);
        ColorKt.Color(0xF2FFFFFFL);
        ColorKt.Color(0xF2181818L);
        ColorKt.Color(0xFF72B7AEL);
        ColorKt.Color(0x6658C2B3);
        ColorKt.Color(0xFFB6ACAAL);
        ColorKt.Color(0xFF9AC93BL);
        ColorKt.Color(0xFFEEEEEEL);
    }

    /**
     * Returns exactly the long held in colorN.
     */
    public static final long getColorN() {
        return colorN;
    }
}
