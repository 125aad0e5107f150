/*
 * Shows categories in a RecyclerView, one row per Category with its name and count text, and
 * passes the tapped Category to an OnClickCategory listener. The constructor reads two margin
 * dimensions and works out the row height once. onBindViewHolder then reuses those values, so
 * every row has the same height and only the first row gets a different top margin.
 */
package com.fenralia.pregnant.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Category;
import com.fenralia.pregnant.interfaces.OnClickCategory;

import java.util.ArrayList;

public class CatsAdapter extends RecyclerView.Adapter<CatsAdapter.ItemRow> {

    private ArrayList<Category> categories;
    private Context context;
    private OnClickCategory listener;
    private int margin = 0;
    private int marginTop = 0;
    private int height = 0;

    public CatsAdapter(ArrayList<Category> categories, Context context, OnClickCategory listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        // Resource dimensions come back as float pixel values, and the cast truncates them.
        marginTop = (int) (context.getResources().getDimension(R.dimen.margin_other_side_recycler_row));
        margin = (int) (context.getResources().getDimension(R.dimen.margin_recycler_row));
        // The context is cast to Activity, so constructing the adapter with any other kind of
        // Context throws ClassCastException here.
        double height_dbl = Utils.getHeightDevice((Activity) context);
        // The row height is 13% of the value returned, truncated: a height of 2000 gives 260
        // pixels.
        height = (int) (height_dbl * 0.13);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cat_row, null, false);
        return new ItemRow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title_cat.setText(categories.get(position).getName());
        holder.txt_count_sub_cat.setText(categories.get(position).getCount());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        // Only the first row uses marginTop above it, which sets the gap at the start of the list.
        // Every row, the first included, keeps margin below it.
        if (position == 0) {
            params.setMargins(0, marginTop, 0, margin);

        } else {
            params.setMargins(0, margin, 0, margin);

        }
        holder.rlayout_cat_row.setLayoutParams(params);


    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder {

        private RelativeLayout rlayout_cat_row;
        private TextView txt_title_cat;
        private TextView txt_count_sub_cat;

        public ItemRow(@NonNull View itemView) {
            super(itemView);
            rlayout_cat_row = itemView.findViewById(R.id.rlayout_cat_row);
            txt_title_cat = itemView.findViewById(R.id.txt_title_cat);
            txt_count_sub_cat = itemView.findViewById(R.id.txt_count_sub_cat);

            // The category is looked up at click time from the holder's current adapter position,
            // so a recycled or moved row still reports the Category it is showing now.
            rlayout_cat_row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickCat(categories.get(getAdapterPosition()));
                }

            });


        }
    }
}
