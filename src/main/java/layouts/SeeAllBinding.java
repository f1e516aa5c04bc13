/*
 * Builds the see-all screen's binding. inflate creates the layout with no parent, and the private
 * constructor looks up each child by id once. The fields then keep those exact views for the
 * binding's whole life, and getRoot exposes the inflated root for the caller to attach.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

/** View binding of R.layout.activity_see_all (SeeAllActivity). */
public final class SeeAllBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView imgBack;
    public final TextView tvTitle;
    public final TextView showPremiumScreen;
    public final RecyclerView recyclerView;
    public final LinearLayout nativeAdLayout;
    public final ImageView adImage;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adFrame;

    /**
     * findViewById returns null for an id that is absent from this layout, and nothing here
     * checks, so such a field stays null.
     */
    private SeeAllBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.imgBack = rootView.findViewById(R.id.imgBack);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.showPremiumScreen = rootView.findViewById(R.id.showPremiumScreen);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.nativeAdLayout = rootView.findViewById(R.id.nativeAdLayout);
        this.adImage = rootView.findViewById(R.id.adImage);
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.adFrame = rootView.findViewById(R.id.adFrame);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SeeAllBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params until it is attached (for
        // example by setContentView). The cast requires the layout's root element to be a
        // LinearLayout, or it throws ClassCastException.
        return new SeeAllBinding((LinearLayout) inflater.inflate(R.layout.activity_see_all, null, false));
    }
}
