/*
 * Holds the main screen's views, handed in by whoever inflates main_content. It is not a
 * ViewBinding and has no getRoot, so callers read root directly. Each view is stored once, exactly
 * as given.
 */
package maincontent;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The view binding of the main content (main_content): toolbar, fragment container and bottom
 * bar.
 */
public final class MainBinding {
    /**
     * The outer container of the main content.
     */
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigationView;
    public final FrameLayout flFragment;
    public final ImageView imgSetting;
    public final ImageView imgShowLogo;
    /**
     * An ImageView despite its layout prefix, unlike the ConstraintLayout fields.
     */
    public final ImageView layoutCreate;
    /**
     * A LottieAnimationView here, unlike the plain ImageView of the same name in
     * PremiumActivityTwoBinding.
     */
    public final LottieAnimationView proAnimation;
    public final ConstraintLayout toolbar;
    public final TextView tvTitle;

    /**
     * Parameters follow field order; no lookup, null check or copy happens.
     */
    public MainBinding(ConstraintLayout root, BottomNavigationView bottomNavigationView,
                       FrameLayout flFragment, ImageView imgSetting, ImageView imgShowLogo,
                       ImageView layoutCreate, LottieAnimationView proAnimation,
                       ConstraintLayout toolbar, TextView tvTitle) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.flFragment = flFragment;
        this.imgSetting = imgSetting;
        this.imgShowLogo = imgShowLogo;
        this.layoutCreate = layoutCreate;
        this.proAnimation = proAnimation;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
