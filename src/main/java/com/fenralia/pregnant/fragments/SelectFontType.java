/*
 * Shows a titleless dialog listing fonts read from the asset FontsName.json and reports the tapped
 * font to the listener given at construction. The dialog registers itself as the adapter's
 * OnClickFontSettings, so a tap first dismisses the dialog and then forwards the Font to the
 * caller.
 */
package com.fenralia.pregnant.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.FontsAdapter;
import com.fenralia.pregnant.entities.Font;
import com.fenralia.pregnant.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class SelectFontType extends Dialog implements OnClickFontSettings {

    @BindView(R.id.fontTypeRecycler)
    RecyclerView mFontTypeRecycler;
    private FontsAdapter fontsAdapter;
    private ArrayList<Font> fonts;
    /**
     * May be null; a click then only cancels the dialog.
     */
    private OnClickFontSettings mListener;

    public SelectFontType(@NonNull Context context, OnClickFontSettings listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_font_type);
        ButterKnife.bind(this);
        // The font list is parsed again each time the dialog is created and is handed to the
        // adapter.
        fonts = Utils.getFontsList(Utils.loadJSONFromAsset(getContext(),"FontsName.json"));
        fontsAdapter = new FontsAdapter(fonts,getContext(),this);
        mFontTypeRecycler.setHasFixedSize(true);
        mFontTypeRecycler.setNestedScrollingEnabled(false);
        mFontTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mFontTypeRecycler.setAdapter(fontsAdapter);
    }

    @Override
    public void onClickFontType(Font font) {
        // cancel runs before forwarding, so the listener acts while the dialog is already
        // dismissing.
        cancel();
        if (mListener!=null){
            mListener.onClickFontType(font);
        }
    }
}
