/*
 * Lays out related Content titles as fixed-size cards and passes the tapped card's id to an
 * OnClickSubCat listener. Width, height and both margins are read once from dimension resources in
 * the constructor. Only left and right margins are set, and the first card uses marginRight on its
 * right side instead of margin.
 */
package com.fenralia.pregnant.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;

import java.util.ArrayList;

public class RelatedSubCatAdapter extends RecyclerView.Adapter<RelatedSubCatAdapter.ItemRow> {

    private ArrayList<Content> contents = new ArrayList<>();
    private Context context;
    private OnClickSubCat listener;
    private int width;
    private int height;
    private int margin;
    private int marginRight;

    public RelatedSubCatAdapter(ArrayList<Content> contents, Context context, OnClickSubCat listener) {
        this.contents = contents;
        this.context = context;
        this.listener = listener;
        width = (int) (context.getResources().getDimension(R.dimen.width_layout_related_sub_cat_row));
        height = (int) (context.getResources().getDimension(R.dimen.height_layout_related_sub_cat_row));
        margin = (int) (context.getResources().getDimension(R.dimen.margin_recycler_row));
        marginRight = (int) (context.getResources().getDimension(R.dimen.margin_other_side_recycler_row));
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_related_sub_cat_row, null, false);
        return new ItemRow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title.setText(contents.get(position).getTitle());
        // Cards take a fixed width and height from resources instead of filling their parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        if (position == 0) {
            // For the first card, the left gap is margin and the right gap is marginRight. Every
            // later card has margin on both sides.
            params.setMargins(margin, 0, marginRight, 0);
            holder.rlayout.setLayoutParams(params);
        } else {
            params.setMargins(margin, 0, margin, 0);
            holder.rlayout.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder {

        private RelativeLayout rlayout;
        private TextView txt_title;

        public ItemRow(@NonNull View itemView) {
            super(itemView);

            rlayout = itemView.findViewById(R.id.rlayout_related_sub_cat_row);
            txt_title = itemView.findViewById(R.id.txt_title_related_sub_cat_row);

            rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only the item's id is passed on, not the Content object. The position is
                        // read at click time, so it follows the card's current place in the list.
                        listener.onClickSubCat(contents.get(getAdapterPosition()).getId());
                    }
                }
            });
        }
    }
}
