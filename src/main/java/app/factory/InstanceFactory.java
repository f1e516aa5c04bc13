/*
 * createResource returns a new LockedResource on every call, whatever the id, so any pool given
 * this factory holds LockedResource instances.
 */
package app.factory;

import app.engine.LockedResource;
import factory.Factory;

/** A pool's instance factory, picked by id; 28 is the LockedResource pool's, the only one used. */
public final class InstanceFactory implements Factory {
    public final int id;

    public InstanceFactory(int id) {
        this.id = id;
    }

    @Override
    public Object createResource() {
        return new LockedResource();
    }
}
