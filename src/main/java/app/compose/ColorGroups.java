/*
 * Looks up a color through ColorProvider.resolveColor inside a replaceable group that is opened
 * and closed on c.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.color.ColorProvider;

public final class ColorGroups {

    public static long groupedColor(Composer c, int groupStart, int groupEnd, Composer composer, int index) {
        c.startReplaceableGroup(groupStart);
        // groupEnd does not close the group; it is passed on as the lookup's first argument.
        long result = ColorProvider.resolveColor(groupEnd, composer, index);
        c.endReplaceableGroup();
        return result;
    }
}
