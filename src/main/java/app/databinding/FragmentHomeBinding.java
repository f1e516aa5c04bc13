/*
 * Inflates the Templates tab layout and resolves each child view once, so the fragment reaches
 * them through fields rather than repeated lookups. inflate is the only way to build one, because
 * the constructor is private. inflate casts the inflated view to LinearLayout, so the layout's
 * root must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

/** View binding of R.layout.fragment_home (the Templates tab). */
public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final TextView btnCreate;
    public final RecyclerView topRecycler;
    public final TextView noMatchFound;
    public final TextView btnReload;
    public final RecyclerView mainRecycler;
    public final LinearLayout adLayout;
    public final TextView showPremiumScreen;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adFrame;

    /**
     * A field is null when the layout lacks that id, because findViewById returns null rather than
     * throwing.
     */
    private FragmentHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.btnCreate = rootView.findViewById(R.id.btnCreate);
        this.topRecycler = rootView.findViewById(R.id.topRecycler);
        this.noMatchFound = rootView.findViewById(R.id.noMatchFound);
        this.btnReload = rootView.findViewById(R.id.btnReload);
        this.mainRecycler = rootView.findViewById(R.id.mainRecycler);
        this.adLayout = rootView.findViewById(R.id.adLayout);
        this.showPremiumScreen = rootView.findViewById(R.id.showPremiumScreen);
        this.shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        this.adFrame = rootView.findViewById(R.id.adFrame);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the new root, so parent
     * is then the view that is cast and searched.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding((LinearLayout) inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }
}
