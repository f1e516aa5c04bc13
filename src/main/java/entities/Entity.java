package entities;

/** An item whose changes an ItemCallback hears about. */
public interface Entity {
}
