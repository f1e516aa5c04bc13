/*
 * Returns NoTransition for every request, ignoring the data source and whether the resource is the
 * first, so images replace what was shown with no animation.
 */
package options;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** The default transition of an image request: none, the image just appears. */
public final class DefaultOption implements TransitionFactory {
    @Override
    public Transition build(DataSource dataSource, boolean isFirstResource) {
        return NoTransition.get();
    }
}
