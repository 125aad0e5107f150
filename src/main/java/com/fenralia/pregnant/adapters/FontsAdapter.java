/*
 * Lists the available fonts, drawing each row in its own regular typeface and labelling it with
 * the font's name. The row whose name matches the font name saved in Shared is highlighted. A tap
 * on the row or on its text passes that Font to an OnClickFontSettings listener. The adapter does
 * not save the choice itself, so the highlight only moves once the saved name changes and the rows
 * are bound again.
 */
package com.fenralia.pregnant.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Font;
import com.fenralia.pregnant.interfaces.OnClickFontSettings;

import java.util.ArrayList;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ItemRow> {

    private ArrayList<Font> mFonts;
    private Context mContext;
    private OnClickFontSettings mListener;
    private Shared sharedManager;

    public FontsAdapter(ArrayList<Font> mFonts, Context mContext, OnClickFontSettings listener) {
        this.mFonts = mFonts;
        this.mContext = mContext;
        this.mListener = listener;
        // Shared is read on every bind, so rebinding picks up a newly saved font name without
        // rebuilding the adapter.
        this.sharedManager = new Shared(this.mContext);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_font_row, null, false);
        return new ItemRow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow vh, int i) {

        // A Typeface is built on every bind from assets/fonts/ plus the font's regular file name.
        // If that file is missing, createFromAsset throws.
        vh.txtFontTypeRow.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mFonts.get(i).getRegularName()));
        vh.txtFontTypeRow.setText(mFonts.get(i).getName());
        // The comparison ignores case, so a saved name of "Serif" matches a font named "serif".
        // Only a matching row gets the highlight colours.
        if (sharedManager.getTypeFontName().equalsIgnoreCase(mFonts.get(i).getName())) {
            vh.lFontTypeRow.setBackgroundColor(
                    mContext.getResources().getColor(R.color.medium_white_font));
            vh.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_theme_color));

        } else {
            vh.lFontTypeRow.setBackgroundColor(
                    mContext.getResources().getColor(R.color.medium_background));
            vh.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_dark_font));

        }
    }

    @Override
    public int getItemCount() {
        return mFonts.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout lFontTypeRow;
        private TextView txtFontTypeRow;

        public ItemRow(@NonNull View itemView) {
            super(itemView);
            lFontTypeRow = itemView.findViewById(R.id.lFontTypeRow);
            txtFontTypeRow = itemView.findViewById(R.id.txtFontTypeRow);
            lFontTypeRow.setOnClickListener(this);
            // Both views get the listener because the clickable text view would otherwise take
            // taps on its own area. Both ids fall through to the same case.
            txtFontTypeRow.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.lFontTypeRow:
                case R.id.txtFontTypeRow: {
                    if (mListener != null) {
                        mListener.onClickFontType(
                                mFonts.get(getAdapterPosition())
                        );
                    }

                }
                break;

            }
        }
    }
}
