/*
 * Shows one ListData per row of item_zuqiu_list. onCreateViewHolder inflates a row and finds its
 * seven TextViews, and onBindViewHolder fills them through setData. If a click callback is set, it
 * also attaches a listener that reports the row and its position at click time. The caller owns
 * the list and updates it.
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
 * 足球赛事列表适配器
 */
public class DataPageDataLisZuQiuAdapter extends RecyclerView.Adapter<DataPageDataLisZuQiuAdapter.ViewHolder> {

    public Context context;
    /**
     * Kept by reference and never null-checked, so callers must pass a list.
     */
    public List<ListData> datas = null;

    public DataPageDataLisZuQiuAdapter(Context context, List<ListData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuqiu_list, parent, false);
        // No context is kept, because the row holds only text.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //绑定数据
        viewHolder.setData(datas.get(position));
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // A listener is attached only if a callback was set before this row was bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, so the index follows rows
                    // that have moved since binding.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the size of the caller's list.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView liansai;
        private TextView kaisaishijian;
        private TextView bisaizhuangatai;
        private TextView bisaizhuangatai2;
        private TextView dui_zhu;
        private TextView bifen;
        private TextView dui_ke;

        public ViewHolder(View view) {
            super(view);
            liansai = (TextView) itemView.findViewById(R.id.liansai);
            kaisaishijian = (TextView) itemView.findViewById(R.id.kaisaishijian);
            bisaizhuangatai = (TextView) itemView.findViewById(R.id.bisaizhuangatai);
            bisaizhuangatai2 = (TextView) itemView.findViewById(R.id.bisaizhuangatai2);
            dui_zhu = (TextView) itemView.findViewById(R.id.dui_zhu);
            bifen = (TextView) itemView.findViewById(R.id.bifen);
            dui_ke = (TextView) itemView.findViewById(R.id.dui_ke);
        }

        //绑定数据
        public void setData(ListData data) {
            // Six of the views copy their field directly.
            liansai.setText(data.liansai);
            kaisaishijian.setText(data.kaisaishijian);
            bisaizhuangatai.setText(data.bisaizhuangatai);
            bisaizhuangatai2.setText(data.bisaizhuangatai2);
            dui_zhu.setText(data.dui_zhu);
            // The two scores are joined around " : ". For example, bifen_zhu "2" and bifen_ke "1"
            // show as "2 : 1", and a null score shows the text "null".
            bifen.setText(data.bifen_zhu + " : " + data.bifen_ke);
            dui_ke.setText(data.dui_ke);
        }
    }

    //自定义的item的点击事件
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Rows bound before this call keep their earlier listener state until they are bound
        // again.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
