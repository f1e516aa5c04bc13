package app.callbacks;

/** Listener slot of FontUnzipTask for the end of the unpacking. */
public interface FontCallback {
}
