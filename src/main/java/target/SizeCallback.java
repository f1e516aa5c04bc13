package target;

/** Something waiting for the size of a view. */
public interface SizeCallback {
}
