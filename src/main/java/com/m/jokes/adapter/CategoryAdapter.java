/*
 * Feeds a RecyclerView exactly two rows: a dashboard header at position 0 and a category row at
 * position 1, because getItemViewType returns the position itself and getItemCount is fixed at 2.
 * The header holder fills its two tiles from the first two entries of the shared category list
 * when it is created. Its click handler opens a sub-category screen for either of those tiles, or
 * one of four fixed screens for the other tiles. Nothing is bound in onBindViewHolder, so all
 * content is set once, when the holder is created.
 */
package com.m.jokes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m.jokes.R;
import com.m.jokes.model.CategoryModel;
import com.m.jokes.ui.activity.ActivityAddVideo;
import com.m.jokes.ui.activity.ActivityAppOfTheDay;
import com.m.jokes.ui.activity.ActivityFavorite;
import com.m.jokes.ui.activity.NotesActivity;
import com.m.jokes.ui.activity.SubCategoryActivity;
import com.m.jokes.utils.Globalutils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ArrayList<CategoryModel> categoryList;
    private static final int TYPE_HEADER = 0;
    /**
     * Equals 1; the view type values must match the positions they are returned for in
     * getItemViewType.
     */
    private static final int TYPE_CATEGORY_DATA = TYPE_HEADER + 1;

    public CategoryAdapter(Activity context, ArrayList<CategoryModel> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any type other than 0 or 1, which cannot occur while the item count is 2.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_header_item, parent, false);
            holder = new DashboardViewHolder(view);
        } else if (viewType == TYPE_CATEGORY_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_category, parent, false);
            holder = new CategoryViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so adding rows would need new type handling in
        // onCreateViewHolder.
        return position;
    }

    /**
     * Holds the category row's view only; it binds no data.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Inner, non-static class so it can read the adapter's context and categoryList; categoryList
     * must hold at least two entries before this holder is built, or get(1) throws
     * IndexOutOfBoundsException.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtCategoryNameOne, txtCategoryNameTwo;
        RelativeLayout relayOne, relayTwo;

        RelativeLayout mAdView;

        DashboardViewHolder(View view) {
            super(view);
            txtCategoryNameOne = view.findViewById(R.id.tv_category);

            relayOne = view.findViewById(R.id.rel1);
            relayOne.setOnClickListener(this);
            txtCategoryNameTwo = view.findViewById(R.id.tv_category1);
            relayTwo = view.findViewById(R.id.rel2);
            relayTwo.setOnClickListener(this);
            view.findViewById(R.id.rel3).setOnClickListener(this);
            view.findViewById(R.id.rel4).setOnClickListener(this);
            view.findViewById(R.id.rel5).setOnClickListener(this);
            view.findViewById(R.id.rel6).setOnClickListener(this);

            txtCategoryNameOne.setText(categoryList.get(0).getCategory());
            // A random color is picked per tile at creation and kept, since the holder is never
            // rebound.
            relayOne.setBackgroundColor(Globalutils.getRandonColor());
            txtCategoryNameTwo.setText(categoryList.get(1).getCategory());
            relayTwo.setBackgroundColor(Globalutils.getRandonColor());
        }

        @Override
        public void onClick(View v) {
          switch (v.getId()){
              case R.id.rel1:
                  // The extras pass the chosen category name and an activity_type marker to
                  // SubCategoryActivity.
                  Intent intent=new Intent(context, SubCategoryActivity.class);
                  intent.putExtra("category", categoryList.get(0).getCategory());
                  intent.putExtra("activity_type", "activity_category");
                  context.startActivity(intent);
                  break;
              case R.id.rel2:
                  Intent intentt=new Intent(context, SubCategoryActivity.class);
                  intentt.putExtra("category", categoryList.get(1).getCategory());
                  intentt.putExtra("activity_type", "activity_category");
                  context.startActivity(intentt);
                  break;
              case R.id.rel5:
                  context.startActivity(new Intent(context, ActivityFavorite.class));
                  break;
              case R.id.rel4:
                  context.startActivity(new Intent(context, ActivityAppOfTheDay.class));
                  break;
              case R.id.rel3:
                  context.startActivity(new Intent(context, NotesActivity.class));
                  break;
              case R.id.rel6:
                  context.startActivity(new Intent(context, ActivityAddVideo.class));
                  break;

          }
        }
    }
}
