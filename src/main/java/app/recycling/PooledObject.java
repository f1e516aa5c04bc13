/*
 * Gives each pooled object one verifier that the pool and the object's users share.
 */
package app.recycling;

/** An object a pool reuses; its verifier tells whether it is in use or back in the pool. */
public interface PooledObject {
    RecycleVerifier getVerifier();
}
