/*
 * Declared in the order Left, Right, Down, Up, which fixes their ordinal values.
 */
package app.sticker;

/** A nudge of the selected sticker by the arrow buttons. */
public enum Direction {
    Left, Right, Down, Up
}
