package app.day.xxjz.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given style that shows the given view.
 */
public class MyDialog extends Dialog {

    /**
     * The layout becomes the whole content, and style is the dialog's theme resource.
     */
    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
