/*
 * Callback with a no-argument reset plus select and dismiss calls that each take a bookId string.
 */
package app.screen;

public interface LayoutListener {

    void onReset();

    void onSelect(String bookId);

    void onDismiss(String bookId);
}
