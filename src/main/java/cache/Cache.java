package cache;

import java.io.File;

import engine.ProfileWriter;
import profile.ProfileSource;

/** A disk cache of files by key. */
public interface Cache {
    /** The cached file for source, or null when there is none. */
    File getPackageDirFile(ProfileSource source);

    /** Has writer write the file for source. */
    void prepareProfileWriter(ProfileSource source, ProfileWriter writer);
}
