/*
 * Binds a list of JuzModel to rows inflated from the juz layout, one row per element, in list
 * order. The list is kept by reference, so JuzFragment's in-place refill is what the adapter
 * shows.
 */
package com.obsania.hifzalquran.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.models.JuzModel;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    private List<JuzModel> juzModels;
    private Context context;

    public RecyclerAdapter(List<JuzModel> juzModels, Context context) {
        this.juzModels = juzModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.juz, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JuzModel juzModel = juzModels.get(position);
        holder.juzName.setText(""+juzModel.getJuzName());
        // The empty-string concatenation makes the juz and page numbers text, so setText(int) does
        // not treat them as string resource ids.
        holder.juzNo.setText(""+juzModel.getJuzNo());
        holder.juzPageNo.setText(""+juzModel.getPageNo());
    }

    @Override
    public int getItemCount() {
        return juzModels.size();
    }

    /**
     * Caches the three TextViews of one inflated row for reuse when it is rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView juzNo,juzName,juzPageNo;

        public MyViewHolder(View view) {
            super (view);
            juzNo = (TextView) view.findViewById(R.id.juzno);
            juzName = (TextView) view.findViewById(R.id.juzname);
            juzPageNo = (TextView) view.findViewById(R.id.juzpage);

        }
    }




}
