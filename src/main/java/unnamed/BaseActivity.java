/*
 * Lazy holder: getSupportActionBar builds one ToolbarBinding around a new Toolbar on the first
 * call and returns that same binding on every later call.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Base of every screen. The toolbar binding holds the screen's title; it is made on first use.
 */
public class BaseActivity extends Activity {
    public ToolbarBinding toolbarBinding;

    public ToolbarBinding getSupportActionBar() {
        if (toolbarBinding == null) {
            toolbarBinding = new ToolbarBinding(new Toolbar(this));
        }
        return toolbarBinding;
    }
}
