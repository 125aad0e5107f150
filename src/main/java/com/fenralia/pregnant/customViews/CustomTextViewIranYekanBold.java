/*
 * A TextView that loads fonts/iran_yekan_bold.ttf from the app assets and applies it in each of
 * its three constructors.
 */
package com.fenralia.pregnant.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewIranYekanBold extends AppCompatTextView {
    public CustomTextViewIranYekanBold(Context context) {
        super(context);
        initial(context);
    }

    public CustomTextViewIranYekanBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomTextViewIranYekanBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * The font asset is read again for each new instance, and createFromAsset throws a
     * RuntimeException if the file is missing.
     */
    private void initial(Context context) {

        String font_path = "fonts/iran_yekan_bold.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), font_path);
        setTypeface(tf);

    }
}
