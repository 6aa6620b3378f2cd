package app.juky.squircleview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for SquircleView's SquircleConstraintLayout (not served here): a plain FrameLayout that
 * holds its children and takes clicks, without the rounded drawing.
 */
public class SquircleConstraintLayout extends FrameLayout {
    public SquircleConstraintLayout(Context context) {
        super(context);
    }

    public SquircleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
