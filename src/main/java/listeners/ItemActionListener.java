/*
 * Callback with the tapped button and the row's item, so the menu can be anchored to that button.
 */
package listeners;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A row's "more" button was tapped: the screen opens the row's action menu at that button.
 */
public interface ItemActionListener<T> {
    void onAction(AppCompatImageView view, T item);
}
