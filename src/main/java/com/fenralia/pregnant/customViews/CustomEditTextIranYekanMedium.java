/*
 * An EditText that loads fonts/iran_yekan_medium.ttf from the app assets and applies it in each of
 * its three constructors.
 */
package com.fenralia.pregnant.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditTextIranYekanMedium extends AppCompatEditText {
    public CustomEditTextIranYekanMedium(Context context) {
        super(context);
        initial(context);
    }

    public CustomEditTextIranYekanMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public CustomEditTextIranYekanMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * createFromAsset runs for every new view, so each instance reads the font file again. A
     * missing asset makes it throw a RuntimeException.
     */
    private void initial(Context context) {
        String font_path = "fonts/iran_yekan_medium.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), font_path);
        setTypeface(tf);
    }
}
