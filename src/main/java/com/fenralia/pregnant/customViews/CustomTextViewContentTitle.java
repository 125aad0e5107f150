/*
 * A TextView for content titles that uses the same Shared font, size and line spacing as the
 * content text, except that the title is 2 sp larger. The settings are read only at construction.
 */
package com.fenralia.pregnant.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenralia.pregnant.Others.Shared;

public class CustomTextViewContentTitle extends AppCompatTextView {
    private Shared shared;

    public CustomTextViewContentTitle(Context context) {
        super(context);
        initial(context);
    }

    public CustomTextViewContentTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewContentTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * The stored size is raised by 2 sp: a stored 16 gives 18 sp. The font path and line spacing
     * are built the same way as for the content text.
     */
    private void initial(Context context) {

        shared = new Shared(context);

        String font_path = "fonts/" + shared.getTypeFont();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), font_path);
        setTypeface(tf);

        //set font size
        setTextSize(shared.getSizeFont() + 2);

        //set spaceline
        this.setLineSpacing(shared.getSpacelines(), 1);

    }
}
