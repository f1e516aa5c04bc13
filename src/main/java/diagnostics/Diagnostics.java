package diagnostics;

/** A diagnostics report. */
public interface Diagnostics {
}
