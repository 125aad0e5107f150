// Stand-in for the Pandora ad service: its banner view, empty as there is no ad network.
package com.pandora.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ad extends FrameLayout {
    public ad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
