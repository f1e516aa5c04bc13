/*
 * Contract for a held value: its class, the value itself, its size and a recycle step.
 */
package app.engine;

public interface Resource {

    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
