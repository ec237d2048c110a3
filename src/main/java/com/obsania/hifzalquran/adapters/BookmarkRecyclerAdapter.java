/*
 * Binds a list of BookmarkModel to rows inflated from bookmark_recycle_view, one row per element,
 * in list order. The list is kept by reference, so whoever changes it must notify the adapter
 * afterwards; BookmarkFragment does this after deletes and reloads.
 */
package com.obsania.hifzalquran.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.models.BookmarkModel;

import java.util.List;

public class BookmarkRecyclerAdapter extends RecyclerView.Adapter<BookmarkRecyclerAdapter.MyViewHolder> {
    private List<BookmarkModel> bookmarkModels;
    private Context context;

    public BookmarkRecyclerAdapter(List<BookmarkModel> bookmarkModels, Context context) {
        this.bookmarkModels = bookmarkModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_recycle_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BookmarkModel bookmarkModel = bookmarkModels.get(position);
        // Concatenating with an empty string turns each value into text; for the integer page
        // number this avoids setText(int), which would look it up as a string resource id. A null
        // title shows as "null".
        holder.bookmarkTimestamp.setText(""+bookmarkModel.getDate());
        holder.bookmarkTitle.setText(""+bookmarkModel.getBookmarkTitle());
        holder.bookmarkPage.setText(""+bookmarkModel.getPageNO());
    }

    @Override
    public int getItemCount() {
        return bookmarkModels.size();
    }

    /**
     * Holds the three TextViews, looked up once per inflated row, so binding a reused row needs no
     * further findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView bookmarkTitle,bookmarkPage,bookmarkTimestamp;

        public MyViewHolder(View view) {
            super (view);
            bookmarkTitle = (TextView) view.findViewById(R.id.bookmarkTitle);
            bookmarkTimestamp = (TextView) view.findViewById(R.id.bookmarkTimestamp);
            bookmarkPage = (TextView) view.findViewById(R.id.bookmarkPage);

        }
    }




}
