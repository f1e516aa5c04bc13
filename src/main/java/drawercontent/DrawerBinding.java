/*
 * Holds the side drawer's six item containers and its get-pro image, all handed in and stored
 * once. Unlike the other bindings, it does not implement ViewBinding and has no root view, so
 * click wiring goes through these fields directly.
 */
package drawercontent;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The view binding of the side drawer (drawer_content): its items and the get-pro banner. */
public final class DrawerBinding {
    public final ConstraintLayout drawerHowToUse;
    public final ConstraintLayout drawerMoreApps;
    public final ConstraintLayout drawerPrivacyPolicy;
    public final ConstraintLayout drawerRateus;
    public final ConstraintLayout drawerReportaBug;
    public final ConstraintLayout drawerShareApps;
    /**
     * The only ImageView here; every other field is a ConstraintLayout item.
     */
    public final ImageView icGetPro;

    /**
     * Stores each view as given, in parameter order; nothing is looked up, checked or copied.
     */
    public DrawerBinding(ConstraintLayout drawerHowToUse, ConstraintLayout drawerMoreApps,
                         ConstraintLayout drawerPrivacyPolicy, ConstraintLayout drawerRateus,
                         ConstraintLayout drawerReportaBug, ConstraintLayout drawerShareApps,
                         ImageView icGetPro) {
        this.drawerHowToUse = drawerHowToUse;
        this.drawerMoreApps = drawerMoreApps;
        this.drawerPrivacyPolicy = drawerPrivacyPolicy;
        this.drawerRateus = drawerRateus;
        this.drawerReportaBug = drawerReportaBug;
        this.drawerShareApps = drawerShareApps;
        this.icGetPro = icGetPro;
    }
}
