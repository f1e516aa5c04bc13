package scope;

/** The scope an Applier's operation runs in. */
public interface Scope {
}
