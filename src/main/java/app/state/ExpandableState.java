package app.state;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.base.FlowSource;
import app.base.Navigable;

/**
 * Extends FlowSource and Navigable with expanded, loading and checked flags, four strings, and
 * items held in a Compose SnapshotStateList.
 */
public interface ExpandableState extends FlowSource, Navigable {
   boolean isExpanded();
   SnapshotStateList getItems();
   boolean isLoading();
   String getLabel();
   String getHint();
   String getMessage();
   boolean isChecked();
}
