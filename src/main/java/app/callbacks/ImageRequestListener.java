/*
 * Subclasses implement two simpler methods. The final overrides adapt Glide's callbacks to them
 * and always return false.
 */
package app.callbacks;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's request listener as the app's image callbacks write it: resourceReady handles a loaded
 * image and loadFailed a failed load, and Glide goes on to put the image in its view either way.
 */
public abstract class ImageRequestListener implements RequestListener {
    public abstract void resourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);

    public abstract void loadFailed(Object model, Target target);

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        resourceReady(resource, model, target, dataSource, isFirstResource);
        // Returning true would tell Glide the listener had set the target itself; false leaves
        // that to Glide.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The GlideException and isFirstResource are not passed on, so subclasses see only the
        // model and target of a failed load.
        loadFailed(model, target);
        return false;
    }
}
