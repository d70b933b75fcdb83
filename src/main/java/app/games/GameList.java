package app.games;

import java.util.List;

import app.base.FlowSource;
import app.base.Navigable;

public interface GameList extends FlowSource, Navigable {
    String getFooter();
    boolean isEmpty();
    String getHeader();
    String getTag();
    List<ListItem> getItems();
}
