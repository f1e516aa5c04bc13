package app.startup;

import android.content.Context;

import java.util.List;

/** A component that AppInitializer starts once, after the initializers it depends on. */
public interface Initializer {

    /** Starts the component and returns it. */
    Object create(Context context);

    /** The Initializer classes to run first. */
    List dependencies();
}
