package app.load;

/** Hears of what a decode step produced; the load path hands it on to each step unchanged. */
public interface DecodeListener {
}
