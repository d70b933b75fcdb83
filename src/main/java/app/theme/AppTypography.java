/*
 * Typography built once in which only one slot holds an explicit text style; every other argument
 * is passed as null or as a plain number.
 */
package app.theme;

import app.compose.Typography;
import app.compose.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class AppTypography {

    /**
     * The TextStyle sits in the tenth constructor position and sets 16 sp, normal weight and the
     * default font family. The trailing 4194265 and 15871 go to TextStyle and Typography as they
     * stand.
     */
    public static final Typography typography = new Typography(
        null, null, null, null, null, null,
        null, null, null, new TextStyle(
            0L,
            TextUnitKt.getSp(16),
            FontWeight.Companion.getNormal(),
            null, null,
            FontFamily.Companion.getDefault(),
            null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194265, null
        ), null, null, null, null, 15871, null
    );
}
