/*
 * Lists stored bookmarks in the reverse of the order listAll returns them. A tap stores the
 * bookmark's page in the application's player info, starts PlayerActivity and records the
 * selection. A long press asks whether to delete it. One list instance is shared by the adapter,
 * the touch callbacks and onResume. Because every change is made to that same list and then
 * followed by a notify call, the positions the callbacks receive keep matching the rows on screen.
 */
package com.obsania.hifzalquran.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.activity.AnswersTracker;
import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.adapters.BookmarkRecyclerAdapter;
import com.obsania.hifzalquran.models.BookmarkModel;
import com.obsania.hifzalquran.utlity.RecyclerViewItemTouchListener;

import java.util.Collections;
import java.util.List;

public class BookmarkFragment extends Fragment {
    private static final String TAG = "BookmarkFRAGMENT";
    /**
     * The adapter, the RecyclerView and the touch listener all read bookmarkModels, so it must
     * only be changed in place.
     */
    BookmarkRecyclerAdapter bookmarkRecyclerAdapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    List<BookmarkModel> bookmarkModels;

    public BookmarkFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bookmarkfragment, container, false);
        // Loaded from storage when the view is created, and again in onResume.
        bookmarkModels = BookmarkModel.listAll(BookmarkModel.class);
        // reverse the stored order for display
        Collections.reverse(bookmarkModels);
        // The adapter receives this same list object, not a copy, which is what lets onResume and
        // the delete handler update the display.
        bookmarkRecyclerAdapter = new BookmarkRecyclerAdapter(bookmarkModels,getContext());
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewbookmark);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bookmarkRecyclerAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerViewItemTouchListener(getContext(), new RecyclerViewItemTouchListener.OnItemClickEventListener() {
            @Override
            public void onItemClick(View childView, final int adapterPosition) {
                // adapterPosition indexes bookmarkModels directly; this is valid because the
                // adapter shows that list in the same order.
                launchDetail(bookmarkModels.get(adapterPosition).getPageNO());
                AnswersTracker.addBookmarkSelectionFromIndex(bookmarkModels.get(adapterPosition));
            }

            @Override
            public void onItemLongClick(View view, final int adapterPosition) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Do you want to delete this bookmark?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The model is read before the list entry is removed; reversing the two
                        // lines would delete the next bookmark from storage. It is removed from
                        // storage first, then from the shown list.
                        BookmarkModel.deleteBookmark(bookmarkModels.get(adapterPosition));
                        bookmarkModels.remove(adapterPosition);
                        // notifyDataSetChanged rebinds every row, so positions after the removed
                        // one shift down by one.
                        bookmarkRecyclerAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

            }

            // Double taps are ignored on this list.
            @Override
            public void onItemDoubleClick(View view, int adapterPosition) {

            }
        }));
        return rootView;
    }

    /**
     * Reloads the shown list from storage whenever the launcher is back in front, so bookmarks
     * saved elsewhere show up on return. The adapter and the touch listener share this list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared and refilled instead of being replaced, because the adapter and the
        // click callbacks hold this exact object. This also runs right after onCreateView on first
        // display, so the list is loaded twice then.
        bookmarkModels.clear();
        bookmarkModels.addAll(BookmarkModel.listAll(BookmarkModel.class));
        // Reversed again so the order matches the one onCreateView produced.
        Collections.reverse(bookmarkModels);
        bookmarkRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter is a page number. It is handed over through the application-wide player info
     * rather than as an intent extra, and is set before the activity starts.
     */
    public void launchDetail(int position) {
        // clicked page number
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(position);
        startActivity(intent);
    }

}
