package profile;

/** The key of a disk-cache entry. */
public interface ProfileSource {
}
