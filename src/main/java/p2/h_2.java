package p2;

import androidx.drawerlayout.widget.DrawerLayout;

import drawercontent.DrawerBinding;
import maincontent.MainBinding;

/**
 * The view binding of activity_main: the drawer layout at its root, the side drawer and the main
 * content. The root has an id of its own, so it fills both a and c.
 */
public final class h_2 {
    public final DrawerLayout a;
    public final DrawerBinding b;
    public final DrawerLayout c;
    public final MainBinding d;

    public h_2(DrawerLayout rootView, DrawerBinding drawerContent, DrawerLayout drawerLayout, MainBinding mainContent) {
        this.a = rootView;
        this.b = drawerContent;
        this.c = drawerLayout;
        this.d = mainContent;
    }
}
