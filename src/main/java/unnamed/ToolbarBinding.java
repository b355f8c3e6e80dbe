/*
 * Plain holder for a Toolbar; BaseActivity creates one the first time it is needed.
 */
package unnamed;

import android.widget.Toolbar;

public class ToolbarBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
