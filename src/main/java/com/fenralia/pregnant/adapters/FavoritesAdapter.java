/*
 * Lists favorite Content items, each with a heart icon that reflects its flag. Tapping a row sends
 * the item's id to an OnClickSubCat listener. Tapping the heart area opens a ConfirmDialog, and
 * only the dialog's submit callback flips the flag in memory, saves it through the shared
 * DatabaseAdapter and then notifies both listeners. The adapter never removes items or refreshes
 * rows itself; that is left to the callbacks.
 */
package com.fenralia.pregnant.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.fenralia.pregnant.fragments.ConfirmDialog;
import com.fenralia.pregnant.interfaces.OnClickFavoritesRow;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.fenralia.pregnant.interfaces.onClickConfirm;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ItemRow> {

    private ArrayList<Content> favorites = new ArrayList<>();
    private Context context;
    private OnClickSubCat listener;
    private DatabaseAdapter db;
    private int margin = 0;
    private int marginTop = 0;
    private OnClickFavoritesRow fav_listener;
    private int height = 0;

    public FavoritesAdapter(ArrayList<Content> favorites, Context context, OnClickSubCat listener, OnClickFavoritesRow fav_listener) {
        this.favorites = favorites;
        this.context = context;
        this.listener = listener;
        this.fav_listener = fav_listener;
        marginTop = (int) (context.getResources().getDimension(R.dimen.margin_other_side_recycler_row));
        margin = (int) (context.getResources().getDimension(R.dimen.margin_recycler_row));
        double height_dbl = Utils.getHeightDevice((Activity) context);
        // Rows are 8.5% of the device height returned, truncated: a height of 2000 gives 170
        // pixels. The context must be an Activity for this cast to succeed.
        height = (int) (height_dbl * 0.085);
        // Uses the same DatabaseAdapter instance as every other caller of getInstance.
        db = DatabaseAdapter.getInstance(context);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sub_cat_row, null, false);
        return new ItemRow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {
        holder.txt_title.setText(favorites.get(position).getTitle());
        // A flag of 0 shows the empty heart; any other value shows the filled one.
        if (favorites.get(position).getFavorite() == 0) holder.img_fave.setImageResource(R.drawable.ico_fave);
        else holder.img_fave.setImageResource(R.drawable.ico_faved);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        // As in the other list adapters, only the first row uses marginTop above it.
        if (position == 0) {
            params.setMargins(0, marginTop, 0, margin);

        } else {
            params.setMargins(0, margin, 0, margin);
        }
        holder.rlayout.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlayout;
        private LinearLayout lFave;
        private TextView txt_title;
        private ImageView img_fave;

        public ItemRow(@NonNull View itemView) {
            super(itemView);

            rlayout = itemView.findViewById(R.id.rlayout_sub_cat_row);
            lFave = itemView.findViewById(R.id.lFave_sub_cat_row);
            img_fave = itemView.findViewById(R.id.img_fave_sub_cat_row);
            txt_title = itemView.findViewById(R.id.txt_title_sub_cat_row);

            rlayout.setOnClickListener(this);
            lFave.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row tap opens the item by id; a tap on the heart area only opens the confirm
            // dialog. A tap during layout changes (NO_POSITION) is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.rlayout_sub_cat_row: {
                    if (listener != null) {
                        listener.onClickSubCat(favorites.get(getAdapterPosition()).getId());
                    }
                }
                break;
                case R.id.lFave_sub_cat_row: {
                    showConfirmDialog(getAdapterPosition());
                }
                break;
            }
        }


    }

    /**
     * Toggles the flag: 0 becomes 1, and any other value becomes 0. The write is wrapped in open
     * and close because DatabaseAdapter queries need an open handle.
     */
    private void event_click_fave(int position) {
        if (favorites.get(position).getFavorite() == 0) {
            favorites.get(position).setFavorite(1);
        } else {
            favorites.get(position).setFavorite(0);
        }
        db.open();
        db.update_sub_cat(favorites.get(position).getFavorite(), favorites.get(position).getId());
        db.close();
    }

    private void showConfirmDialog(int position) {
        // The dialog keeps the position from the moment the heart was tapped and hands it back as
        // pos on submit. For pos to still name the same item, the list has to stay unchanged while
        // the dialog is open.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new onClickConfirm() {
            @Override
            public void OnClickSubmit(int pos) {
                // The flag is toggled and saved before the listeners run, so onClickFave receives
                // the item with its new flag value.
                event_click_fave(pos);

                if (listener != null) {
                    listener.onClickFave(favorites.get(pos));
                }
                if (fav_listener != null) {
                    fav_listener.OnClickFave(pos);
                }

            }
        }, position);
        // A transparent window background leaves the dialog's own layout to set its visible shape.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();
    }


}
