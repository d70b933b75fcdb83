/*
 * Describes a typed resource link with a label, icon name, display name and sort key.
 */
package app.games;

import app.base.FlowSource;
import app.base.Navigable;

public interface ResourceLink extends FlowSource, Navigable {
    ResourceType getType();

    String getLabel();

    String getIconName();

    String getDisplayName();

    String getSortKey();
}
