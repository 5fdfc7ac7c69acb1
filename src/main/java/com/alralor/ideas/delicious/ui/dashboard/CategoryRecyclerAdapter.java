/*
 * Fills the dashboard grid with one item per category. A tap starts CategoryActivity with the
 * tapped item's position in this adapter's list. The intent carries only that position, not the
 * category itself.
 */
package com.alralor.ideas.delicious.ui.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.models.Category;
import com.alralor.ideas.delicious.ui.category.CategoryActivity;
import com.alralor.ideas.delicious.views.adapters.BaseRecyclerViewAdapter;

/**
 * The dashboard's grid items: each shows a category's picture and title and opens that category.
 */
public class CategoryRecyclerAdapter extends BaseRecyclerViewAdapter<Category, CategoryRecyclerAdapter.CategoryViewHolder> {

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category category = getItem(position);
        holder.imageView.setImageResource(category.image);
        holder.titleTextView.setText(category.title);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView titleTextView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            // The whole item is the touch target, so a tap anywhere on the picture or the title
            // opens the category.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            // getAdapterPosition is NO_POSITION (-1) while updates are pending, and that value
            // would be passed to CategoryActivity.newInstance as it is.
            context.startActivity(CategoryActivity.newInstance(context, getAdapterPosition()));
        }
    }
}
