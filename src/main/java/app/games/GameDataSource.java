/*
 * Exposes a titled, keyed list of game records with a cover image URL.
 */
package app.games;

import com.talrira.home.backend.model.GameData;

import java.util.List;

import app.base.FlowSource;
import app.base.Navigable;

public interface GameDataSource extends FlowSource, Navigable {
    String getTitle();
    String getKey();
    String getCoverUrl();
    List<GameData> getGames();
}
