/*
 * Shows the how-to pages in a RecyclerView. Each row is inflated from itemlayout_howtouse into an
 * ImageViewHolder, and binding uses Glide to load the item's image and indicator into the holder's
 * two views.
 */
package app.howtouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HowToUseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds HowToUseItem objects; it must be non-null because getItemCount calls size on it.
     */
    public final List items;

    public HowToUseImageAdapter(Context mContext, ArrayList items) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Context ctx = this.context;
        Glide.with(ctx).load(((HowToUseItem) this.items.get(position)).image).into(imageViewHolder.mainImage);
        // The retriever chain yields the same request manager that Glide.with returns for this
        // context.
        Glide.get(ctx).getRequestManagerRetriever().get(ctx).load(((HowToUseItem) this.items.get(position)).indicator).into(imageViewHolder.indicatorImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlayout_howtouse, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new ImageViewHolder(itemView);
    }
}
