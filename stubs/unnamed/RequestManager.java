// Stand-in for the Glide image loader's request: loads a drawable resource into an ImageView
// (a GIF shows its first frame).
package unnamed;

import android.widget.ImageView;

public class RequestManager {
    public static final String DECODE_TYPE_GIF = "gif";
    public Class<?> resourceClass;
    public Object options;
    public Integer resourceId;

    public RequestManager as(Class<?> resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    public RequestManager apply(Object options) {
        this.options = options;
        return this;
    }

    public RequestManager load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * The class and options are ignored here, so no GIF animates as it would in Glide.
     */
    public void into(ImageView view) {
        view.setImageResource(resourceId);
    }
}
