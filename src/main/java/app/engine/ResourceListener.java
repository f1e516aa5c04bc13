package app.engine;

/** Hears of resources that are no longer in use. */
public interface ResourceListener {
}
