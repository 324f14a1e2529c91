/*
 * Shows one JingCaiData per row of item_jingcai_list. onCreateViewHolder inflates a row and looks
 * up its views once, and onBindViewHolder calls setData on it. A click listener is attached during
 * binding if a callback has been set; it reports the clicked view and the row's current position.
 */
package com.callelor.jishi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callelor.R;

import java.util.List;

/**
 * 竞彩列表适配器
 */
public class JingCaiDataLisAdapter extends RecyclerView.Adapter<JingCaiDataLisAdapter.ViewHolder> {

    public Context context;
    /**
     * The caller's list is kept by reference, so changes to it appear after the adapter is
     * notified. It must not be null, because getItemCount reads its size.
     */
    public List<JingCaiData> datas = null;

    public JingCaiDataLisAdapter(Context context, List<JingCaiData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jingcai_list, parent, false);
        // The holder is given the parent's context for Glide rather than the context field.
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //绑定数据
        viewHolder.setData(datas.get(position));
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listener is attached only while a callback exists. Rows bound before
            // setOnItemClickLitener is called get no listener until they are bound again.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, not taken from position. That way
                    // the index stays right when rows have moved since binding.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itme_jc_ioc;
        private TextView itme_jc_tuijian;
        private TextView itme_jc_bili;
        private TextView itme_jc_mingzhong;
        private TextView itme_jc_bicai;
        /**
         * Kept only so setData can start Glide.
         */
        private Context context;

        public ViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            itme_jc_ioc = (ImageView) itemView.findViewById(R.id.itme_jc_ioc);
            itme_jc_tuijian = (TextView) itemView.findViewById(R.id.itme_jc_tuijian);
            itme_jc_bili = (TextView) itemView.findViewById(R.id.itme_jc_bili);
            itme_jc_mingzhong = (TextView) itemView.findViewById(R.id.itme_jc_mingzhong);
            itme_jc_bicai = (TextView) itemView.findViewById(R.id.itme_jc_bicai);
        }

        //绑定数据
        public void setData(JingCaiData data) {
            // Glide loads the icon from the string in itmeJcIoc into the ImageView.
            Glide.with(context).load(data.itmeJcIoc).into(itme_jc_ioc);
            itme_jc_tuijian.setText(data.itmeJcTuijian);
            itme_jc_bili.setText(data.itmeJcBili);
            itme_jc_mingzhong.setText(data.itmeJcMingzhong);
            itme_jc_bicai.setText(data.itmeJcBicai);
        }
    }

    //自定义的item的点击事件
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
