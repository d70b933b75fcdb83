/*
 * Supplies a game icon three ways: as a view-model resource entry, an Android bitmap and a Compose
 * bitmap painter.
 */
package app.games;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.painter.BitmapPainter;

import app.base.FlowSource;
import app.base.Navigable;
import app.home.api.GameViewModel;

public interface GameIconProvider extends FlowSource, Navigable {
    GameViewModel.ResourceEntry getImageSource();
    Bitmap getBitmap();
    BitmapPainter getPainter();
}
