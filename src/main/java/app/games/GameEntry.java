/*
 * Read-only view of one game entry: install, update, lock and visibility flags, display strings,
 * and intents for launching the game and opening its settings, layered on the shared flow and
 * navigation contracts.
 */
package app.games;

import android.content.Intent;

import app.base.FlowSource;
import app.base.Navigable;

public interface GameEntry extends FlowSource, Navigable {
    boolean isInstalled();

    boolean isUpdatable();

    Intent getLaunchIntent();

    boolean isFavorite();

    String getTitle();

    boolean isEnabled();

    String getSubtitle();

    String getIconUrl();

    String getPackageName();

    Intent getSettingsIntent();

    String getDescription();

    String getCategory();

    boolean isVisible();

    String getId();

    String getName();

    String getUrl();

    String getVersion();

    boolean isLocked();

    String getSummary();

    boolean isSelected();

    boolean isReady();
}
