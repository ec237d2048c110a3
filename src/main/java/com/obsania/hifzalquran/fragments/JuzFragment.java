/*
 * Shows the thirty juz as a list, each with the page it starts on, from a table built in code. A
 * tap stores that page in the application's player info, starts PlayerActivity and records the juz
 * number. The list object is created once in onCreate and refilled in place every time the view is
 * built. onCreateView creates a fresh adapter and layout manager over that same list for each new
 * view.
 */
package com.obsania.hifzalquran.fragments;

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
import com.obsania.hifzalquran.adapters.RecyclerAdapter;
import com.obsania.hifzalquran.models.JuzModel;
import com.obsania.hifzalquran.utlity.RecyclerViewItemTouchListener;

import java.util.ArrayList;

public class JuzFragment extends Fragment {
    private static final String TAG = "JUZFRAGMENT";
    RecyclerAdapter juzRecyclerAdapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    ArrayList<JuzModel> juzModels;

    public JuzFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the same list survives the fragment's view being destroyed and rebuilt.
        juzModels = new ArrayList<JuzModel>();
        // These two are replaced in onCreateView before any RecyclerView uses them.
        juzRecyclerAdapter = new RecyclerAdapter(juzModels,getContext());
        mLayoutManager = new LinearLayoutManager(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.juzfragment, container, false);
        // Fills the shared list before the adapter is built over it, so the first layout already
        // has all thirty rows.
        initializeJuzzArrayList();
        juzRecyclerAdapter = new RecyclerAdapter(juzModels,getContext());
        // A fresh layout manager is needed per view because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewjuz);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(juzRecyclerAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerViewItemTouchListener(getContext(), new RecyclerViewItemTouchListener.OnItemClickEventListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // position indexes juzModels, which the adapter displays in the same order.
                launchDetail(juzModels.get(position).getPageNo());
                AnswersTracker.addJuzzSelectionFromIndex(juzModels.get(position).getJuzNo());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemDoubleClick(View view, int position) {

            }
        }));
        return rootView;
    }
    /**
     * Rebuilds the fixed table. Each JuzModel takes the juz number, its label and its starting
     * page, so row index equals juz number minus one. For example, tapping the row at index 2
     * gives juz 3 and opens page 42. Page numbers rise with each juz, from 1 for juz 1 to 582 for
     * juz 30.
     */
    private void initializeJuzzArrayList() {
        // the view may be recreated; start from an empty list
        juzModels.clear();
        JuzModel juz1 = new JuzModel(1,"Juz 1",1);
        JuzModel juz2 = new JuzModel(2,"Juz 2",22);
        JuzModel juz3 = new JuzModel(3,"Juz 3",42);
        JuzModel juz4 = new JuzModel(4,"Juz 4",62);
        JuzModel juz5 = new JuzModel(5,"Juz 5",82);
        JuzModel juz6 = new JuzModel(6,"Juz 6",102);
        JuzModel juz7 = new JuzModel(7,"Juz 7",121);
        JuzModel juz8 = new JuzModel(8,"Juz 8",142);
        JuzModel juz9 = new JuzModel(9,"Juz 9",162);
        JuzModel juz10 = new JuzModel(10,"Juz 10",182);
        JuzModel juz11 = new JuzModel(11,"Juz 11",201);
        JuzModel juz12 = new JuzModel(12,"Juz 12",222);
        JuzModel juz13 = new JuzModel(13,"Juz 13",242);
        JuzModel juz14 = new JuzModel(14,"Juz 14",262);
        JuzModel juz15 = new JuzModel(15,"Juz 15",282);
        JuzModel juz16 = new JuzModel(16,"Juz 16",302);
        JuzModel juz17 = new JuzModel(17,"Juz 17",322);
        JuzModel juz18 = new JuzModel(18,"Juz 18",342);
        JuzModel juz19 = new JuzModel(19,"Juz 19",362);
        JuzModel juz20 = new JuzModel(20,"Juz 20",382);
        JuzModel juz21 = new JuzModel(21,"Juz 21",402);
        JuzModel juz22 = new JuzModel(22,"Juz 22",422);
        JuzModel juz23 = new JuzModel(23,"Juz 23",442);
        JuzModel juz24 = new JuzModel(24,"Juz 24",462);
        JuzModel juz25 = new JuzModel(25,"Juz 25",482);
        JuzModel juz26 = new JuzModel(26,"Juz 26",502);
        JuzModel juz27 = new JuzModel(27,"Juz 27",522);
        JuzModel juz28 = new JuzModel(28,"Juz 28",542);
        JuzModel juz29 = new JuzModel(29,"Juz 29",562);
        JuzModel juz30 = new JuzModel(30,"Juz 30",582);


        // The add order is the display order; it must stay juz 1 through 30 for the index-to-juz
        // rule above to hold.
        juzModels.add(juz1);juzModels.add(juz2);juzModels.add(juz3);juzModels.add(juz4);juzModels.add(juz5);juzModels.add(juz6);
        juzModels.add(juz7);juzModels.add(juz8);juzModels.add(juz9);juzModels.add(juz10);juzModels.add(juz11);juzModels.add(juz12);
        juzModels.add(juz13);juzModels.add(juz14);juzModels.add(juz15);juzModels.add(juz16);juzModels.add(juz17);juzModels.add(juz18);
        juzModels.add(juz19);juzModels.add(juz20);juzModels.add(juz21);juzModels.add(juz22);juzModels.add(juz23);juzModels.add(juz24);
        juzModels.add(juz25);juzModels.add(juz26);juzModels.add(juz27);juzModels.add(juz28);juzModels.add(juz29);juzModels.add(juz30);


    }

    /**
     * Takes a page number, not a list index. It is passed through the shared player info, set
     * before PlayerActivity starts, as in the bookmark list.
     */
    public void launchDetail(int position) {
        // clicked page number
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(position);
        startActivity(intent);
    }

}
