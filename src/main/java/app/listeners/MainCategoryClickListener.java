/*
 * A single-method callback that carries only the tapped position.
 */
package app.listeners;

/** Told which main category of a top row was tapped. */
public interface MainCategoryClickListener {
    void onSelect(int position);
}
