/*
 * Shows a list of Content items as fixed-height rows, each with a title and a favourite icon. A
 * tap on the row body passes the item's id to the OnClickSubCat listener. A tap on the favourite
 * area flips the item's flag in memory, swaps the icon, saves the new flag through
 * DatabaseAdapter, and then hands the item to the listener. The list is the caller's own object,
 * not a copy, so flag changes made here are visible to the caller.
 */
package com.fenralia.pregnant.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class SubCatAdapter extends RecyclerView.Adapter<SubCatAdapter.ItemRow> {
    private Context context;
    /**
     * The empty list is replaced in the constructor, so it only matters if that assignment is
     * removed.
     */
    private ArrayList<Content> contents = new ArrayList<>();
    private static String TAG = SubCatAdapter.class.getSimpleName();
    private OnClickSubCat listener;
    private int margin = 0, marginTop = 0, height = 0;
    private DatabaseAdapter db;


    public SubCatAdapter(ArrayList<Content> _contents, Context _context, OnClickSubCat _listener) {
        contents = _contents;
        context = _context;
        listener = _listener;

        marginTop = (int) context.getResources().getDimension(R.dimen.margin_other_side_recycler_row);
        margin = (int) context.getResources().getDimension(R.dimen.margin_recycler_row);

        // The Context must be an Activity, or this cast throws ClassCastException. Rows are 8.5%
        // of the device height: a 2000 px screen gives (int)(2000 * 0.085) = 170 px per row.
        double h = Utils.getHeightDevice((Activity) context);
        height = (int) (h * 0.085);

        db = DatabaseAdapter.getInstance(context);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so the XML root's layout_* attributes are dropped;
        // onBindViewHolder sets the size and margins instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sub_cat_row, null, false);
        return new ItemRow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow itemRow, int i) {
        itemRow.txt_title.setText(contents.get(i).getTitle());

        // Only 0 means "not favourite"; any other stored value shows the filled icon.
        if (contents.get(i).getFavorite() == 0) {
            itemRow.img_fave.setImageResource(R.drawable.ico_fave);
        } else {
            itemRow.img_fave.setImageResource(R.drawable.ico_faved);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The first row gets marginTop above it, and every other row gets the normal margin.
        // Because the params are rebuilt on every bind, a recycled holder never keeps the first
        // row's spacing.
        if (i == 0) {
            params.setMargins(0, marginTop, 0, margin);
        } else {
            params.setMargins(0, margin, 0, margin);
        }
        itemRow.rlayout.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img_fave;
        private TextView txt_title;
        private RelativeLayout rlayout;
        private LinearLayout lFave;

        public ItemRow(@NonNull View itemView) {
            super(itemView);

            img_fave = itemView.findViewById(R.id.img_fave_sub_cat_row);
            txt_title = itemView.findViewById(R.id.txt_title_sub_cat_row);
            rlayout = itemView.findViewById(R.id.rlayout_sub_cat_row);
            lFave = itemView.findViewById(R.id.lFave_sub_cat_row);

            rlayout.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row body and the favourite area both send clicks here, told apart by view id.
            // getAdapterPosition() is NO_POSITION (-1) during layout changes: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.rlayout_sub_cat_row:
                    if (listener != null)
                        listener.onClickSubCat(contents.get(getAdapterPosition()).getId());
                    break;
                case R.id.lFave_sub_cat_row:
                    event_click_fave(this, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Flips the flag between 0 and 1 and updates this holder's icon directly, without
     * notifyItemChanged. The database is then written with the new value, with open() before the
     * update and close() after it. The listener is called only after the save.
     */
    private void event_click_fave(ItemRow holder, int i) {
        if (contents.get(i).getFavorite() == 0) {
            contents.get(i).setFavorite(1);
            holder.img_fave.setImageResource(R.drawable.ico_faved);
        } else {
            contents.get(i).setFavorite(0);
            holder.img_fave.setImageResource(R.drawable.ico_fave);
        }

        db.open();
        db.update_sub_cat(contents.get(i).getFavorite(), contents.get(i).getId());
        db.close();

        if (listener != null) {
            listener.onClickFave(contents.get(i));
        }
    }


}
