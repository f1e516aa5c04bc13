/*
 * Groups the activity's root DrawerLayout with the bindings of its two included layouts. It does
 * not implement ViewBinding, so there is no getRoot and callers read rootView.
 */
package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import drawercontent.DrawerBinding;
import maincontent.MainBinding;

/**
 * The view binding of activity_main: the drawer layout at its root, the side drawer and the main
 * content. The root has an id of its own, so it fills both rootView and drawerLayout.
 */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    /**
     * A nested binding; the drawer's own views are reached through its fields.
     */
    public final DrawerBinding drawerContent;
    public final DrawerLayout drawerLayout;
    /**
     * A nested binding for the main content; its views are reached through its fields.
     */
    public final MainBinding mainContent;

    public ActivityMainBinding(DrawerLayout rootView, DrawerBinding drawerContent, DrawerLayout drawerLayout, MainBinding mainContent) {
        this.rootView = rootView;
        this.drawerContent = drawerContent;
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
    }
}
