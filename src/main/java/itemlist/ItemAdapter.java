/*
 * One RecyclerView adapter serves two kinds of list, chosen by the constructor. The private fonts
 * flag decides the item count, which holder onCreateViewHolder makes and how a row is bound. Which
 * of listenerOrItems and itemsOrListener holds the data depends on that flag, so every read casts
 * by it. Rows are highlighted at selectedPosition; callers change that field and then call
 * refresh.
 */
package itemlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garbero.craftdesign.design.studio.graphic.cut.files.Activities.CustomizeActivity;
import com.garbero.craftdesign.design.studio.graphic.cut.files.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.StickerCallback;
import app.fonts.FontViewHolder;
import selection.ColorSelectionListener;
import selection.ColorViewHolder;

/**
 * The editor's font list and colour lists. For colours, listenerOrItems is the listener and
 * itemsOrListener the colour resources; for fonts, listenerOrItems is the font files (unpacked in
 * filesDir/aa_textfonts) and itemsOrListener the listener. A tap is handled by MultiClickListener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The palette, in the order it is shown. */
    public static final int[] COLORS = {
            R.color.palette_black, R.color.palette_white, R.color.palette_grey, R.color.palette_red,
            R.color.palette_pink, R.color.palette_purple, R.color.palette_blue, R.color.palette_teal,
            R.color.palette_green, R.color.palette_yellow, R.color.palette_orange, R.color.palette_brown};

    /**
     * Used to turn colour resource ids into colour ints when binding.
     */
    public final Context context;
    /**
     * Typed Object because its role swaps with itemsOrListener depending on fonts.
     */
    public final Object listenerOrItems;
    public final Object itemsOrListener;
    /** The item shown as chosen; -1 for none. */
    public int selectedPosition = -1;
    /**
     * Set only by the constructors and never changed, so the casts keyed on it stay valid for the
     * adapter's life.
     */
    private final boolean fonts;

    /** A colour list. */
    public ItemAdapter(Activity activity, ColorSelectionListener listener) {
        // COLORS is the shared static array, not a copy, so every colour list shows the same
        // palette.
        this.context = activity;
        this.listenerOrItems = listener;
        this.itemsOrListener = COLORS;
        this.fonts = false;
    }

    /** The font list. */
    public ItemAdapter(CustomizeActivity activity, StickerCallback listener) {
        this.context = activity;
        // The folder is read once here, so fonts added later appear only in a newly built adapter.
        this.listenerOrItems = fontPaths(new File(activity.getFilesDir(), "aa_textfonts"));
        this.itemsOrListener = listener;
        this.fonts = true;
    }

    /**
     * Returns the paths of the regular files in folder, sorted by File order. A missing or
     * unreadable folder makes listFiles return null, which gives an empty list. For example,
     * b.ttf, a.otf and a subfolder yield [folder/a.otf, folder/b.ttf].
     */
    private static List<String> fontPaths(File folder) {
        List<String> paths = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getPath());
                }
            }
        }
        return paths;
    }

    /** Redraws the list after the chosen item changed. */
    public void refresh() {
        // Rebinds every row, so both the old and the new selected item redraw their background.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fonts count the path list and colours count the resource array.
        return fonts ? ((List<?>) listenerOrItems).size() : ((int[]) itemsOrListener).length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The holder type follows the flag, and onBindViewHolder then tells the two apart with
        // instanceof.
        if (fonts) {
            return new FontViewHolder(this, inflater.inflate(R.layout.editor_font_item, parent, false));
        }
        return new ColorViewHolder(this, inflater.inflate(R.layout.editor_color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Resource 0 clears the background, so a recycled row drops a highlight it had for another
        // position.
        int background = position == selectedPosition ? R.drawable.bg_selected_premium_item : 0;
        holder.itemView.setBackgroundResource(background);
        if (holder instanceof FontViewHolder) {
            FontViewHolder fontHolder = (FontViewHolder) holder;
            File file = new File((String) ((List<?>) listenerOrItems).get(position));
            String name = file.getName();
            // Cuts from the last dot only: "Roboto.Bold.ttf" shows as "Roboto.Bold", a name with
            // no dot stays whole, and ".hidden" shows as empty.
            fontHolder.nameView.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            try {
                // Typeface.createFromFile throws a RuntimeException for a file it cannot load; the
                // fallback keeps the row listed in the default face.
                fontHolder.nameView.setTypeface(Typeface.createFromFile(file));
            } catch (RuntimeException e) {
                fontHolder.nameView.setTypeface(Typeface.DEFAULT);
            }
        } else {
            ColorViewHolder colorHolder = (ColorViewHolder) holder;
            // The resource is resolved through the context, so the shown colour follows that
            // context's resources.
            colorHolder.swatch.setColor(ContextCompat.getColor(context, ((int[]) itemsOrListener)[position]));
        }
    }
}
