/*
 * A TextView for content text whose font file, text size and extra line spacing come from the
 * Shared settings. These are read once, when the view is built, so a settings change only affects
 * views created afterwards.
 */
package com.fenralia.pregnant.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenralia.pregnant.Others.Shared;

public class CustomTextViewContent extends AppCompatTextView {
    private Shared shared;

    public CustomTextViewContent(Context context) {
        super(context);
        initial(context);
    }

    public CustomTextViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * The font path is "fonts/" plus the stored file name. setTextSize treats the stored size as
     * sp, and setLineSpacing adds the stored value as extra pixels with a multiplier of 1.
     */
    private void initial(Context context) {

        shared = new Shared(context);

        String font_path = "fonts/" + shared.getTypeFont();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), font_path);
        setTypeface(tf);

        //set font size
        setTextSize(shared.getSizeFont());

        //set spaceline
        this.setLineSpacing(shared.getSpacelines(), 1);

    }
}
