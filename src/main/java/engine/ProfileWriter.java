package engine;

/** Writes one entry of a disk cache. */
public interface ProfileWriter {
}
