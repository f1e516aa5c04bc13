package app.categories;

import android.graphics.drawable.Drawable;

/**
 * The mode is stored but never changes behaviour: every branch of every method runs the same code.
 */
public final class ImageLoadListener implements p4.e_2 {
    public final int mode;

    public ImageLoadListener(int i) {
        this.mode = i;
    }

    @Override
    public final void a(Object obj, Object obj2, q4.e_2 target, b4.a_2 dataSource, boolean z) {
        switch (mode) {
            case 0:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
            case 1:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
            case 2:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
            default:
                applyDrawable((Drawable) obj, obj2, target, dataSource);
                return;
        }
    }

    @Override
    public final void b(Object obj, q4.e_2 target) {
        switch (mode) {
            case 0:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
            case 1:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
            case 2:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
            default:
                o6.k_2.m(obj, "model");
                o6.k_2.m(target, "target");
                return;
        }
    }

    public final void applyDrawable(Drawable drawable, Object obj, q4.e_2 target, b4.a_2 dataSource) {
        switch (mode) {
            case 0:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                return;
            case 1:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                return;
            case 2:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                return;
            default:
                g4.c_2.r(obj, "model", target, "target", dataSource, "dataSource");
                return;
        }
    }
}
