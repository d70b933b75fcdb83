package app.state;

import android.graphics.Bitmap;

import app.base.FlowSource;
import app.base.Navigable;

/**
 * Extends FlowSource and Navigable with a selected flag, three strings and a Bitmap icon.
 */
public interface SelectableItem extends FlowSource, Navigable {
    boolean isSelected();
    String getName();
    String getLabel();
    Bitmap getIcon();
    String getSummary();
}
