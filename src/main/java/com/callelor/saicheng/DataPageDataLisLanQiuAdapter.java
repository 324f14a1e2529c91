/*
 * Shows one LanqiuListData per row of item_lanqiu_list. onCreateViewHolder inflates a row and
 * looks up its seventeen TextViews once; onBindViewHolder copies the match's strings into them
 * through setData. When a callback is set, binding also attaches a click listener that reports the
 * row view and its position. The list is read through datas on each call, so the caller owns and
 * updates it.
 */
package com.callelor.saicheng;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelor.R;

import java.util.List;

/**
 * 篮球赛事列表适配器
 */
public class DataPageDataLisLanQiuAdapter extends RecyclerView.Adapter<DataPageDataLisLanQiuAdapter.ViewHolder> {

    public Context context;
    /**
     * The list is held by reference and must not be null, because getItemCount and
     * onBindViewHolder read it.
     */
    public List<LanqiuListData> datas = null;

    public DataPageDataLisLanQiuAdapter(Context context, List<LanqiuListData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lanqiu_list, parent, false);
        // Unlike the tips adapter, this holder does not keep a context, because every field is
        // plain text.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //绑定数据
        viewHolder.setData(datas.get(position));
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listener is attached only when a callback exists at bind time. Rows already
            // bound before setOnItemClickLitener get a listener only when they are bound again.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when the click happens, so it matches the row's place
                    // at that moment even after inserts or removals.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per element of datas.
        return datas.size();
    }

    /**
     * The home (zhu) and away (ke) sides each have a team name, four quarter scores, an overtime
     * score and a total. Together with league, time and quarter state, that makes seventeen views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView lq_liansai;
        private TextView lq_shijian;
        private TextView lq_bisaijie;
        private TextView lq_zhu_duiming;
        private TextView lq_zhu_diyijie;
        private TextView lq_zhu_dierjie;
        private TextView lq_zhu_disanjie;
        private TextView lq_zhu_disijie;
        private TextView lq_zhu_dijiashijie;
        private TextView lq_zhu_bifen;
        private TextView lq_ke_duiming;
        private TextView lq_ke_diyijie;
        private TextView lq_ke_dierjie;
        private TextView lq_ke_disanjie;
        private TextView lq_ke_disijie;
        private TextView lq_ke_dijiashijie;
        private TextView lq_ke_bifen;

        public ViewHolder(View view) {
            super(view);
            // Each id must exist in item_lanqiu_list. findViewById returns null for a missing one,
            // and setData would then fail on it.
            lq_liansai = (TextView) itemView.findViewById(R.id.lq_liansai);
            lq_shijian = (TextView) itemView.findViewById(R.id.lq_shijian);
            lq_bisaijie = (TextView) itemView.findViewById(R.id.lq_bisaijie);
            lq_zhu_duiming = (TextView) itemView.findViewById(R.id.lq_zhu_duiming);
            lq_zhu_diyijie = (TextView) itemView.findViewById(R.id.lq_zhu_diyijie);
            lq_zhu_dierjie = (TextView) itemView.findViewById(R.id.lq_zhu_dierjie);
            lq_zhu_disanjie = (TextView) itemView.findViewById(R.id.lq_zhu_disanjie);
            lq_zhu_disijie = (TextView) itemView.findViewById(R.id.lq_zhu_disijie);
            lq_zhu_dijiashijie = (TextView) itemView.findViewById(R.id.lq_zhu_dijiashijie);
            lq_zhu_bifen = (TextView) itemView.findViewById(R.id.lq_zhu_bifen);
            lq_ke_duiming = (TextView) itemView.findViewById(R.id.lq_ke_duiming);
            lq_ke_diyijie = (TextView) itemView.findViewById(R.id.lq_ke_diyijie);
            lq_ke_dierjie = (TextView) itemView.findViewById(R.id.lq_ke_dierjie);
            lq_ke_disanjie = (TextView) itemView.findViewById(R.id.lq_ke_disanjie);
            lq_ke_disijie = (TextView) itemView.findViewById(R.id.lq_ke_disijie);
            lq_ke_dijiashijie = (TextView) itemView.findViewById(R.id.lq_ke_dijiashijie);
            lq_ke_bifen = (TextView) itemView.findViewById(R.id.lq_ke_bifen);
        }

        //绑定数据
        public void setData(LanqiuListData data) {
            // Each field goes straight to the view with the same name. No text is combined or
            // formatted, so the strings are shown as the data holds them.
            lq_liansai.setText(data.lq_liansai);
            lq_shijian.setText(data.lq_shijian);
            lq_bisaijie.setText(data.lq_bisaijie);
            lq_zhu_duiming.setText(data.lq_zhu_duiming);
            lq_zhu_diyijie.setText(data.lq_zhu_diyijie);
            lq_zhu_dierjie.setText(data.lq_zhu_dierjie);
            lq_zhu_disanjie.setText(data.lq_zhu_disanjie);
            lq_zhu_disijie.setText(data.lq_zhu_disijie);
            lq_zhu_dijiashijie.setText(data.lq_zhu_dijiashijie);
            // The total is shown as stored; it is not added up from the quarter scores.
            lq_zhu_bifen.setText(data.lq_zhu_bifen);
            lq_ke_duiming.setText(data.lq_ke_duiming);
            lq_ke_diyijie.setText(data.lq_ke_diyijie);
            lq_ke_dierjie.setText(data.lq_ke_dierjie);
            lq_ke_disanjie.setText(data.lq_ke_disanjie);
            lq_ke_disijie.setText(data.lq_ke_disijie);
            lq_ke_dijiashijie.setText(data.lq_ke_dijiashijie);
            lq_ke_bifen.setText(data.lq_ke_bifen);
        }
    }

    //自定义的item的点击事件
    public interface OnItemClickLitener {
        /**
         * position is the layout position read at click time.
         */
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Only rows bound after this call get the listener.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
