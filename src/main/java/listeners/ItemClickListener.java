/*
 * Callback receiving the tapped row's item itself, not its position.
 */
package listeners;

/**
 * A row was tapped: the screen opens or plays the row's item.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
