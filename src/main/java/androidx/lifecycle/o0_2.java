package androidx.lifecycle;

import options.DefaultOption;

/** Shared defaults: D is the default transition of Glide's transition options. */
public final class o0_2 {
    public static final DefaultOption D = new DefaultOption();

    private o0_2() {
    }
}
