/*
 * A plain RecyclerView adapter that shows each string of the given list in one row's text view.
 * The holder also looks up a rating bar, but binding only sets the text.
 */
package com.drabera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanravik.norrilia.R;
import com.drabera.views.RatingBar;

import java.util.List;

public class DepthContestantAdapter  extends  RecyclerView.Adapter<DepthContestantAdapter.MyViewHolder>{
    private Context mContext;
    private List<String> mDatas;
    int num=0;

    public DepthContestantAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }
    public void setItemCount(int num){
        this.num=num;
    }
    @Override
    public int getItemCount() {
        // The row count is the list's size, so the list must be non-null, and changes to it appear
        // once the adapter is notified.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv.setText(String.format("%s", mDatas.get(position)));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_depth_contestant, parent, false);
        return new MyViewHolder(view);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RatingBar ratingbar;

        public MyViewHolder(View view) {
            super(view);


            tv = (TextView) view.findViewById(R.id.service_type);
            ratingbar=(RatingBar) view.findViewById(R.id.ratingbar);

        }
    }
}
