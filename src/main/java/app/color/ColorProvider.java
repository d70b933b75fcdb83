package app.color;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ColorProvider {

    /**
     * Compose's colorResource: the color of resource id, as a packed Color.
     */
    public static long resolveColor(int id, Composer composer, int changed) {
        return ColorResources_androidKt.colorResource(id, composer, changed);
    }
}
