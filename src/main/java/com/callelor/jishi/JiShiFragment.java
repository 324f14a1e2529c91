/*
 * Fills a home screen with an image carousel, two featured-match rows, a news list and a
 * three-item tip list, mostly from JSON fetched over the network. initView sets up the carousel,
 * enqueues three asynchronous POST requests, wires the pull-to-refresh gestures and builds the
 * adapters over XinwenList and jingCaiList. Each reply is parsed on the worker thread. It is then
 * handed to handler, which rebuilds a shared list or writes the match rows and notifies the
 * adapter. The match rows also keep each match's link in a TextView, and onClick reads it back to
 * open a web page. Several callback objects can fill the same rows and lists, one of them falling
 * back to a bundled data.json for news.
 */
package com.callelor.jishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.callelor.R;
import com.callelor.conn.GetFootballInfo;
import com.callelor.conn.GetJingcaiInfo;
import com.callelor.conn.GetNewsSelList;
import com.callelor.saicheng.ListData;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and lists here are shared between the request callbacks and the adapters. XinwenList and
 * jingCaiList are cleared and refilled in place and never reassigned. That is why each adapter,
 * built once over the same list object, shows new data after notifyDataSetChanged.
 */
public class JiShiFragment extends Fragment {

    /**
     * Must already be assigned when initView runs, because initView installs the refresh and
     * load-more listeners on it at once; the same holds for banner and both RecyclerViews.
     */
    public SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;
    public Banner banner;
    /**
     * Stays empty: BannerSet clears it and passes it as the carousel's title list.
     */
    private List<String> mTitleList = new ArrayList<>();
    //图片资源
    private List<Integer> mImgList = new ArrayList<>();
    //轮播图
    private List<Integer> bannerList = new ArrayList<>();


    //    图文数据
    private List<Map<String, String>> XinwenList = new ArrayList<>();
    public RecyclerView RecyclerViewXinwen;
    /**
     * Created only in showList. The news callbacks call notifyDataSetChanged on it, so they rely
     * on showList having run first.
     */
    private JiShiFragment.xinwenAdapter XinwenAdapter;

    //    竞彩数据
    private List<JingCaiData> jingCaiList = new ArrayList<>();
    public RecyclerView RecyclerViewJingcai;
    /**
     * Created in showList2 and refreshed by handler, mGetJingcaiInfo and htmlDataJingCai after
     * they rebuild jingCaiList.
     */
    private JingCaiDataLisAdapter mJingCaiDataLisAdapter;


    //    先实例化listDtat
    private List<ListData> mDataList = new ArrayList<>();

    //连赛1
    public TextView ls_name_1;
    public TextView ls_time_1;
    public TextView ls_zd_name_1;
    public TextView ls_kd_name_1;
    /**
     * Receives a match link rather than a name; onClick reads this text back and sends it as the
     * url extra when the first row is tapped.
     */
    public TextView ls_bs_1;
    /**
     * Scores for the first row, written from bifen_bf_zhu and bifen_bf_ke next to the names from
     * dui_zhu and dui_ke.
     */
    public TextView lsZdBf1,lsKdBf1;

    /**
     * Second-row counterpart of ls_bs_1: holds the link that onClick opens for ls_click_2.
     */
    public TextView ls_bs_2;
    public TextView ls_kd_name_2;
    public TextView ls_zd_name_2;
    //连赛2
    public TextView ls_name_2;
    public TextView ls_time_2;
    /**
     * getData declares locals with these same names, so its reads and writes never touch these
     * fields.
     */
    private BufferedReader bufferedReader;
    private StringBuffer stringBuffer;
    public TextView lsZdBf2,lsKdBf2;


    /**
     * Team logo views, loaded by Glide only in mGetFootballInfo; htmlData and handlerRenMen write
     * text only and leave these as they are.
     */
    public ImageView ls_zd_img_2;
    public ImageView ls_kd_img_1;
    public ImageView ls_zd_img_1;
    public ImageView ls_kd_img_2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jishi, container, false);
        // The item layout in onCreateViewHolder goes through the same loadView call, so list rows
        // get the same treatment as the fragment root.
        ScreenAdapterTools.getInstance().loadView(root);
        //        绑定解绑用
        unbinder = ButterKnife.bind(this, root);
        // Called after inflation and ButterKnife.bind, because initView dereferences banner,
        // refreshLayout and both RecyclerViews straight away.
        initView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //    初始化界面
    public void initView() {
//        获取轮播数据
        BannerSet();
        // These three calls only enqueue requests, and their results reach the views through
        // handler.post. If handler was created on the main thread, those runnables run after
        // initView returns. By then showList and showList2 below have created the adapters the
        // runnables notify.
        htmlData();
        htmlDataNews();
        htmlDataJingCai();
//            点击刷新按钮
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Refresh re-runs mGetNewsSelList only. finishRefresh is called right after execute
            // returns, not from the callback, so the gesture ends independently of when the news
            // arrives.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
//                重新请求新闻数据
                mGetNewsSelList.execute();
//                结束刷新
                refreshlayout.finishRefresh();
            }
        });
//        点击加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Every load-more gesture ends at once in the no-more-data state.
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Builds both adapters over the shared lists; both calls ask for a vertical, non-reversed
        // layout.
        showList(true, false);
        showList2(true, false);
    }

    /*
   用来区分监听
    */
    public void onClick(View view) {
        // The ls_click cases send whatever ls_bs_1 or ls_bs_2 holds at tap time. That is the link
        // last written by htmlData, handlerRenMen or mGetFootballInfo, or the view's initial text
        // if none has run yet.
        switch (view.getId()) {
//            跳转到竞彩
            case R.id.js_ganuo:
                startActivity(new Intent(getContext(), JingCaiActivity.class));
                break;
            case R.id.ls_click_1:
                Intent intent = new Intent(getContext(), WebActivityZuQiu.class);
                intent.putExtra("url", ls_bs_1.getText());
                startActivity(intent);
                break;
            case R.id.ls_click_2:
                Intent intent2 = new Intent(getContext(), WebActivityZuQiu.class);
                intent2.putExtra("url", ls_bs_2.getText());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Callback for the news request. With error_code "0" it rebuilds XinwenList from dataNews;
     * otherwise it rebuilds it from the bundled data.json. In both cases only entries with a third
     * thumbnail are kept. onFail does nothing, so the list stays as it was.
     */
    private GetNewsSelList mGetNewsSelList = new GetNewsSelList(new MyCallback<GetNewsSelList.Info>() {
        @Override
        public void onSuccess(GetNewsSelList.Info info) {
            try {
                //是否出错
                if (info.mNewsSelList.error_code.equals("0")) {
                    // removeAll with the list itself empties it, so each success replaces the news
                    // instead of appending to it.
                    XinwenList.removeAll(XinwenList);
//                    解析新闻列表
                    JSONArray jsonarray = info.mNewsSelList.dataNews;
                    if (jsonarray.length() != 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Map<String, String> hashMap = new HashMap<>();
                            JSONObject jsonObject = new JSONObject(jsonarray.get(i).toString());
                            // An entry is kept only if thumbnail_pic_s03 exists and is not the
                            // empty string; an entry whose thumbnail_pic_s03 is "" is dropped even
                            // when thumbnail_pic_s has an image. The map keys match the view ids
                            // that ViewHolder.setData reads.
                            if(jsonObject.has("thumbnail_pic_s03")&&!jsonObject.get("thumbnail_pic_s03").equals("")){
                                hashMap.put("tv_xinwen_title", jsonObject.optString("title"));
                                hashMap.put("iv_xinwen_1", jsonObject.optString("thumbnail_pic_s"));
                                hashMap.put("iv_xinwen_2", jsonObject.optString("thumbnail_pic_s02"));
                                hashMap.put("iv_xinwen_3", jsonObject.optString("thumbnail_pic_s03"));
                                hashMap.put("iv_xinwen_time", jsonObject.optString("date"));
                                hashMap.put("url", jsonObject.optString("url"));
                                XinwenList.add(hashMap);
                            }

                        }
                    }
                    // Runs even when dataNews is empty, so an empty reply clears the visible list.
                    XinwenAdapter.notifyDataSetChanged();
                } else {
                    XinwenList.removeAll(XinwenList);

//                    解析本地新闻列表
                    JSONObject jsonObject = new JSONObject(getJson());
                    // The local file must hold a result object with a data array. A missing key
                    // throws JSONException, which is caught below after XinwenList was already
                    // cleared and without notifying the adapter.
                    String result = jsonObject.getJSONObject("result").getJSONArray("data").toString();
                    JSONArray jsonarray = new JSONArray(result);
                    if (jsonarray.length() != 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            Map<String, String> hashMap = new HashMap<>();
                            JSONObject jsonObject2 = new JSONObject(jsonarray.get(i).toString());
//                    把有图片的新闻加载出来
                            if(jsonObject2.has("thumbnail_pic_s03")&&!jsonObject2.get("thumbnail_pic_s03").equals("")){
                                hashMap.put("tv_xinwen_title", jsonObject2.optString("title"));
                                hashMap.put("iv_xinwen_1", jsonObject2.optString("thumbnail_pic_s"));
                                hashMap.put("iv_xinwen_2", jsonObject2.optString("thumbnail_pic_s02"));
                                hashMap.put("iv_xinwen_3", jsonObject2.optString("thumbnail_pic_s03"));
                                hashMap.put("iv_xinwen_time", jsonObject2.optString("date"));
                                hashMap.put("url", jsonObject2.optString("url"));
                                XinwenList.add(hashMap);
                            }

                        }
                        // Unlike the branch above, the notify sits inside the non-empty check, so
                        // an empty local array clears XinwenList without telling the adapter.
                        XinwenAdapter.notifyDataSetChanged();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String msg) {

        }
    });

    //    新闻列表
    private void showList(boolean isVertical, boolean reverseLayout) {
        // The adapter keeps a reference to XinwenList itself, which is why the callbacks can
        // refill that list and just call notifyDataSetChanged.
        XinwenAdapter = new JiShiFragment.xinwenAdapter(getActivity(), XinwenList);
        // Rows are inflated with a null parent in onCreateViewHolder, so they carry no layout
        // params and RecyclerView asks the layout manager for defaults. This override makes each
        // row full width with wrapped height, instead of LinearLayoutManager's wrap-both default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(reverseLayout);
        RecyclerViewXinwen.setLayoutManager(linearLayoutManager);
        //解决外面嵌套RecyclerView导致的复用item
        RecyclerViewXinwen.setNestedScrollingEnabled(false);//禁止滑动
        RecyclerViewXinwen.setAdapter(XinwenAdapter);
        XinwenAdapter.setOnItemClickLitener(new JiShiFragment.xinwenAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the holder's layout position at tap time, used to index the same
                // XinwenList the row was drawn from.
                Map<String, String> mapData = XinwenList.get(position);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", mapData.get("url").toString());
                startActivity(intent);
            }
        });
    }

    /**
     * 新闻列表适配器
     */
    public static class xinwenAdapter extends RecyclerView.Adapter<xinwenAdapter.ViewHolder> {

        /**
         * datas is the list passed in, not a copy, so loadMore and refreshData below change the
         * caller's list as well; in this fragment that is XinwenList.
         */
        public Context context;
        public List<Map<String, String>> datas = null;

        public xinwenAdapter(Context context, List<Map<String, String>> datas) {
            this.datas = datas;
            this.context = context;

        }

        @Override
        public JiShiFragment.xinwenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null root, which is why showList's layout manager supplies the
            // default row params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_xinwen_list, null);
            ScreenAdapterTools.getInstance().loadView(view);
            JiShiFragment.xinwenAdapter.ViewHolder holder = new JiShiFragment.xinwenAdapter.ViewHolder(parent.getContext(), view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final JiShiFragment.xinwenAdapter.ViewHolder viewHolder, final int position) {
            //绑定数据
            viewHolder.setData(datas.get(position));
            //如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null) {
                // Wired only if a listener exists when the row is bound; rows bound before
                // setOnItemClickLitener get no click handler until they are bound again.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read when tapped rather than captured from the bound position, so the
                        // index follows the row if items shift after binding.
                        int pos = viewHolder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                    }
                });

            }

        }


        @Override
        public int getItemCount() {
            return datas.size();
        }

        //加载更多
        public void loadMore(List<Map<String, String>> list) {
            // Appends list to the end of datas and redraws every row.
            datas.addAll(list);
            notifyDataSetChanged();
        }

        //刷新
        public void refreshData(List<Map<String, String>> list) {
            // Inserts list ahead of the current items, so a batch [a, b] over existing [c] gives
            // [a, b, c].
            datas.addAll(0, list);
            notifyDataSetChanged();
        }

        /**
         * Holds one news row. Only the title, time and first image are looked up, and setData
         * writes just those three from the row's map.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_xinwen_title;
            private TextView iv_xinwen_time;
            private ImageView iv_xinwen_1;
            private ImageView iv_xinwen_2;
            private ImageView iv_xinwen_3;
            private Context context;

            public ViewHolder(Context context, View view) {
                super(view);
                this.context = context;
                tv_xinwen_title = (TextView) itemView.findViewById(R.id.tv_xinwen_title);
                iv_xinwen_time = (TextView) itemView.findViewById(R.id.iv_xinwen_time);
                iv_xinwen_1 = (ImageView) itemView.findViewById(R.id.iv_xinwen_1);
            }

            //绑定数据
            public void setData(Map<String, String> mapData) {
                // Glide loads the URL stored under iv_xinwen_1 into the first image view.
                Glide.with(context).load(mapData.get("iv_xinwen_1")).into(iv_xinwen_1);
                tv_xinwen_title.setText(mapData.get("tv_xinwen_title"));
                iv_xinwen_time.setText(mapData.get("iv_xinwen_time"));
            }

        }

        //自定义的item的点击事件
        public interface OnItemClickLitener {
            void onItemClick(View view, int position);
        }

        /**
         * Null until setOnItemClickLitener is called; onBindViewHolder checks it before wiring a
         * row's click.
         */
        private JiShiFragment.xinwenAdapter.OnItemClickLitener mOnItemClickLitener;

        //自定义的item的点击事件
        public void setOnItemClickLitener(JiShiFragment.xinwenAdapter.OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }


    }


    private void showList2(boolean isVertical, boolean reverseLayout) {
        // Like showList, but it keeps LinearLayoutManager's stock default params, and a tap opens
        // WebActivity_jiangcai with the tapped item's url.
        mJingCaiDataLisAdapter = new JingCaiDataLisAdapter(getActivity(), jingCaiList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(reverseLayout);
        RecyclerViewJingcai.setLayoutManager(linearLayoutManager);
        //解决外面嵌套RecyclerView导致的复用item
        RecyclerViewJingcai.setNestedScrollingEnabled(false);//禁止滑动
        RecyclerViewJingcai.setAdapter(mJingCaiDataLisAdapter);
        mJingCaiDataLisAdapter.setOnItemClickLitener(new JingCaiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes jingCaiList by position; the adapter was built over that same list.
                JingCaiData mapData = jingCaiList.get(position);
                Intent intent = new Intent(getActivity(), WebActivity_jiangcai.class);
                intent.putExtra("url", mapData.url.toString());
                startActivity(intent);
            }
        });
    }

    //    界面刷新动作
    Handler handler = new Handler() {
        // Only messages sent to this handler reach handleMessage. The Runnables posted by the
        // three requests run as message callbacks and skip it, so they notify adapters themselves.
        public void handleMessage(Message msg) {
            mJingCaiDataLisAdapter.notifyDataSetChanged();
        }
    };

    Handler handlerRenMen = new Handler() {
        public void handleMessage(Message msg) {

            // Needs more than two entries, so exactly two still falls to the fixed values below.
            // With three or more, items 0 and 1 fill rows 1 and 2, and the i checks choose the
            // row.
            if (mDataList.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        ls_name_1.setText(mDataList.get(i).liansai);
                        ls_time_1.setText(mDataList.get(i).kaisaishijian);
                        ls_zd_name_1.setText(mDataList.get(i).dui_zhu);
                        ls_kd_name_1.setText(mDataList.get(i).dui_ke);
                        ls_bs_1.setText(mDataList.get(i).url);
                        lsZdBf1.setText(mDataList.get(i).bifen_bf_zhu);
                        lsKdBf1.setText(mDataList.get(i).bifen_bf_ke);
                    }
                    if (i == 1) {
                        ls_name_2.setText(mDataList.get(i).liansai);
                        ls_time_2.setText(mDataList.get(i).kaisaishijian);
                        ls_zd_name_2.setText(mDataList.get(i).dui_zhu);
                        ls_kd_name_2.setText(mDataList.get(i).dui_ke);
                        ls_bs_2.setText(mDataList.get(i).url);
                        lsZdBf2.setText(mDataList.get(i).bifen_bf_zhu);
                        lsKdBf2.setText(mDataList.get(i).bifen_bf_ke);
                    }
                }
            } else {
                // Fixed league, time, team names, scores and link for both rows, used whenever
                // mDataList holds two entries or fewer.
                ls_name_1.setText("足协杯");
                ls_time_1.setText("14:30");
                ls_zd_name_1.setText("武汉卓尔");
                ls_kd_name_1.setText("泰州远大");
                ls_bs_1.setText("https://bf.boti.net/football/info-analysis/4664002/team/");
                lsZdBf1.setText("1");
                lsKdBf1.setText("0");
                ls_name_2.setText("澳昆女超");
                ls_time_2.setText("14:30");
                ls_zd_name_2.setText("洛根利泰柠女足");
                ls_kd_name_2.setText("昆士兰狮女足");
                ls_bs_2.setText("https://bf.boti.net/football/info-analysis/4685340/team/");
                lsZdBf2.setText("0");
                lsKdBf2.setText("3");
            }

        }
    };

    //    轮播图设置
    private void BannerSet() {
//        指定轮播图片
        mImgList.clear();
        // Carousel images are drawable resource ids, and MyLoader hands each one to Glide.
        // mImgList is cleared first, so repeated calls do not stack copies of the four images.
        mImgList.add(R.mipmap.test1);
        mImgList.add(R.mipmap.test2);
        mImgList.add(R.mipmap.test3);
        mImgList.add(R.mipmap.test4);
//        清空标题
        mTitleList.clear();

//        设置指示器样式
        banner.setBannerStyle(1);
//        添加图片加载器
        banner.setImageLoader(new JiShiFragment.MyLoader());
//        添加图片集合
        banner.setImages(mImgList);
//添加图片标题集合
        banner.setBannerTitles(mTitleList);
//        自动轮播
        banner.isAutoPlay(true);
//        3秒轮播一次
        banner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
//开始启动轮播图
        banner.start();
    }


    //轮播图显示时的图片加载方式
    public class MyLoader extends ImageLoader {
        /**
         * path receives one element of mImgList, an Integer resource id, and Glide's load accepts
         * that as it would a URL.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
//使用Glide加载图片
            Glide.with(context).load(path).into(imageView);

        }
    }

    /**
     * Blocking read of strUrl as UTF-8 text. Lines are joined with no separator, so "a\nb" comes
     * back as "ab". Android rejects network I/O on the main thread, so callers need a worker
     * thread.
     */
    private String getData(String strUrl) {
        InputStreamReader inputStream = null;
        BufferedReader bufferedReader = null;
        StringBuffer stringBuffer = null;
        try {
            URLConnection conn = new URL(strUrl).openConnection();
            // Only the connect step is bounded, at 1000 ms; no read timeout is set here.
            conn.setConnectTimeout(1000);
            inputStream = new InputStreamReader(conn.getInputStream(), "UTF-8");
            bufferedReader = new BufferedReader(inputStream); // 用了缓冲类BufferedReader
            stringBuffer = new StringBuffer();
            String list;
            while ((list = bufferedReader.readLine()) != null) {
                stringBuffer.append(list); // StringBuffer追加字符串读取
            }
        } catch (SocketTimeoutException el) {
            System.out.println("连接超时!!!");
        } catch (Exception el) {
            System.out.println("连接网址不对或读取流出现异常!!!"); // 捕获异常返回错误
        } finally {
            // 关闭读取流
            if (bufferedReader != null) { // 当BufferedReader不为空时
                try {
                    bufferedReader.close(); // 关闭
                } catch (IOException e) {
                    System.out.println("关闭流出现异常!!!");
                }
            }
            // Closing bufferedReader above already closes this wrapped reader; this second close
            // has no further effect.
            if (inputStream != null) { // 当InputStreamReader不为空时
                try {
                    inputStream.close(); // 关闭
                } catch (IOException e) {
                    System.out.println("关闭流出现异常!!!");
                }
            }
        }
        // If the connection fails before stringBuffer is created, it is still null and
        // String.valueOf returns the text "null". A failure mid-read returns the lines read so
        // far.
        return String.valueOf(stringBuffer);
    }

    /**
     * Reads the bundled data.json asset into one string with lines joined without separators and
     * the platform default charset. mGetNewsSelList uses it as its news fallback.
     */
    private String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        // getContext() returns null once the fragment is detached, which would throw here; both
        // readers are closed automatically on exit.
        try (InputStream inputStream = getContext().getAssets().open("data.json");
             BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the text read so far is returned, possibly empty, and the caller's
        // JSONObject parse then throws.
        return stringBuilder.toString();
    }

    /**
     * Callback that finds today's entry in an items array of days, each with a date and a matches
     * list. It writes two of those matches into the rows, including logos and a link built from
     * matchId.
     */
    private GetFootballInfo mGetFootballInfo = new GetFootballInfo(new MyCallback<GetFootballInfo.Info>() {

        @Override
        public void onSuccess(GetFootballInfo.Info info) {
            String msg = info.msg;
            try {
                // dft uses the device's default time zone, so "today" is the local date formatted
                // as yyyy-MM-dd and compared as text.
                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dfts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                JSONObject obj = new JSONObject(msg);
                JSONArray arr_lished = obj.getJSONArray("items");
                for (int i = 0; i < arr_lished.length(); i++) {
                    JSONObject lished = arr_lished.getJSONObject(i);
                    // Every item whose date equals today writes the rows again, so with several
                    // such items the last one wins.
                    String date = lished.getString("date");
                    // 只显示今天的比赛
                    if (date.equals(dft.format(new Date()))) {
                        JSONArray matches = lished.getJSONArray("matches");
                        Random random = new Random();
                        for (int k = 1; k < 3; k++) {
                            // Two independent draws in 0..matches.length()-1, one per row, so both
                            // rows can show the same match. An empty matches array makes nextInt
                            // throw, which the catch below absorbs.
                            int num = random.nextInt(matches.length());
                            JSONObject match = matches.getJSONObject(num);
                            JSONObject model = match.getJSONObject("model");

                            Log.e("aaaaa", model.getString("league"));

                            if (k == 1) {
                                ls_name_1.setText(model.getString("league"));
                                ls_time_1.setText(model.getString("matchTime"));
                                Glide.with(getActivity()).load(model.getString("homeLogo")).into(ls_zd_img_1);
                                ls_zd_name_1.setText(model.getString("home"));
                                Glide.with(getActivity()).load(model.getString("guestLogo")).into(ls_kd_img_1);
                                ls_kd_name_1.setText(model.getString("guest"));

                                // The row's link is built from matchId and stored in ls_bs_1,
                                // where onClick later reads it.
                                ls_bs_1.setText("https://vipc.cn/live/football/" + model.getString("matchId") + "#/gk");
                            }
                            if (k == 2) {
                                ls_name_2.setText(model.getString("league"));
                                ls_time_2.setText(model.getString("matchTime"));
                                Glide.with(getActivity()).load(model.getString("homeLogo")).into(ls_zd_img_2);
                                ls_zd_name_2.setText(model.getString("home"));
                                Glide.with(getActivity()).load(model.getString("guestLogo")).into(ls_kd_img_2);
                                ls_kd_name_2.setText(model.getString("guest"));
                                ls_bs_2.setText("https://vipc.cn/live/football/" + model.getString("matchId") + "#/gk");
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFail(String msg) {

        }
    });

    /**
     * Callback for the tip list: rebuilds jingCaiList from model.list, taking exactly its first
     * three entries.
     */
    private GetJingcaiInfo mGetJingcaiInfo = new GetJingcaiInfo(new MyCallback<GetJingcaiInfo.Info>() {

        @Override
        public void onSuccess(GetJingcaiInfo.Info info) {
            try {
                // Empties the shared list before refilling it, so the adapter never shows old and
                // new tips together.
                jingCaiList.removeAll(jingCaiList);
                JSONObject obj = new JSONObject(info.msg);
                JSONObject obj2 = obj.getJSONObject("model");
                JSONArray arr_lished = obj2.getJSONArray("list");
                // Fixed at three. With only two entries, getJSONObject(2) throws and the catch
                // runs with two items in jingCaiList. The notifyDataSetChanged below is then
                // skipped, so the adapter is not told of the change.
                for (int i = 0; i < 3; i++) {

                    // JingCaiData is constructed from a freshly obtained Parcel, then its fields
                    // are assigned from the JSON below.
                    Parcel mData = Parcel.obtain();
//                    定义数据类
                    JingCaiData jingCaiData = new JingCaiData(mData);
                    JSONObject lished = arr_lished.getJSONObject(i);
//                    赋属性值
                    jingCaiData.itmeJcIoc = lished.getString("pic");
                    jingCaiData.itmeJcTuijian = lished.getString("nickname");
                    JSONObject forecasttext = lished.getJSONObject("forecasttext");
                    // forecasttext and rate are nested objects, and only their Item2 values are
                    // kept.
                    jingCaiData.itmeJcBili = forecasttext.getString("Item2");
                    JSONObject rate = lished.getJSONObject("rate");
                    jingCaiData.itmeJcMingzhong = rate.getString("Item2");
                    jingCaiData.itmeJcBicai = lished.getString("salepoint");
                    jingCaiData.url = lished.getString("link");

//                    添加到列表上
                    jingCaiList.add(jingCaiData);
                }
                mJingCaiDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFail(String msg) {

        }
    });
    /**
     * 连接网络，获取服务器资源
     */

    public void htmlData() {
        // Fetches the two featured matches: POSTs an empty JSON object, then writes the first one
        // or two array entries of the reply into the rows. onFailure only logs, so the rows keep
        // their earlier text.
        try {
            final OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            final Request request = new Request.Builder()
                    .url("http://data.example:8050/uelData/unauth/sfbasdfds")
                    .post(RequestBody.create(JSON, "{}"))
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("返回", "失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This runs on an OkHttp worker thread, so views are only touched in the
                    // runnable posted to handler's main looper, which needs no attached activity.
                    // string() consumes the body and can be called once.
                    String s = response.body().string();
                    Gson gs = new Gson();
                    final JsonObject obj = gs.fromJson(s, JsonObject.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 这里改的是UI线程
                            try {
                                Gson gs = new Gson();
                                // data is read as a JSON string holding URL-encoded JSON. A value
                                // %5B...%5D becomes "%5B...%5D" via toString, which keeps the
                                // quotes. URL decoding turns that into "[...]", and the substring
                                // drops the first and last characters to leave [...].
                                String s = URLDecoder.decode(obj.get("data").toString(), "UTF-8");
                                String s2 = s.substring(1, s.length() - 1);
                                JsonArray arrNum = gs.fromJson(s2, JsonArray.class);
                                // An empty array leaves both rows untouched, one entry fills only
                                // row 1, and entries after the second are ignored.
                                if (arrNum.size() >= 1) {
                                    JsonObject objnum = gs.fromJson(arrNum.get(0), JsonObject.class);
                                    // A JSON string prints with its quotes, and replaceAll strips
                                    // every double quote, including any inside the value, so a
                                    // quoted 14:30 becomes 14:30. A missing key returns null, and
                                    // the exception stops the remaining assignments.
                                    ls_name_1.setText(objnum.get("liansai").toString().replaceAll("\"",""));
                                    ls_time_1.setText(objnum.get("kaisaishijian").toString().replaceAll("\"",""));
                                    ls_zd_name_1.setText(objnum.get("dui_zhu").toString().replaceAll("\"",""));
                                    ls_kd_name_1.setText(objnum.get("dui_ke").toString().replaceAll("\"",""));
                                    ls_bs_1.setText(objnum.get("url").toString().replaceAll("\"",""));
                                    lsZdBf1.setText(objnum.get("bifen_bf_zhu").toString().replaceAll("\"",""));
                                    lsKdBf1.setText(objnum.get("bifen_bf_ke").toString().replaceAll("\"",""));
                                }
                                if (arrNum.size() >= 2) {
                                    JsonObject objnum = gs.fromJson(arrNum.get(1), JsonObject.class);
                                    ls_name_2.setText(objnum.get("liansai").toString().replaceAll("\"",""));
                                    ls_time_2.setText(objnum.get("kaisaishijian").toString().replaceAll("\"",""));
                                    ls_zd_name_2.setText(objnum.get("dui_zhu").toString().replaceAll("\"",""));
                                    ls_kd_name_2.setText(objnum.get("dui_ke").toString().replaceAll("\"",""));
                                    ls_bs_2.setText(objnum.get("url").toString().replaceAll("\"",""));
                                    lsZdBf2.setText(objnum.get("bifen_bf_zhu").toString().replaceAll("\"",""));
                                    lsKdBf2.setText(objnum.get("bifen_bf_ke").toString().replaceAll("\"",""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            });
        } catch (Exception ex) {
            // This catch only covers building and enqueuing the request; errors inside the
            // callbacks are handled there.
            ex.printStackTrace();
        }
    }

    /**
     * 连接网络，获取服务器资源
     */

    public void htmlDataNews() {
        // Fetches news through the same envelope as htmlData. The decoded payload is an object
        // with error_code and result.data, filtered into XinwenList as in mGetNewsSelList but with
        // no local fallback.
        try {
            final OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            final Request request = new Request.Builder()
                    .url("http://data.example:8050/uelData/unauth/hgklhu")
                    .post(RequestBody.create(JSON, "{}"))
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("返回", "失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    Gson gs = new Gson();
                    final JsonObject obj = gs.fromJson(s, JsonObject.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 这里改的是UI线程
                            try {
                                Gson gs = new Gson();
                                String s = URLDecoder.decode(obj.get("data").toString(), "UTF-8");
                                String s2 = s.substring(1, s.length() - 1);
                                JsonObject obj2 = gs.fromJson(s2, JsonObject.class);
                                JsonObject obj3 = gs.fromJson(obj2.get("result"), JsonObject.class);
                                // toString of a numeric 0 is "0", while a JSON string "0" prints
                                // with its quotes. So only a numeric error_code of 0 passes, and
                                // any other value leaves XinwenList and the adapter untouched.
                                if (obj2.get("error_code").toString().equals("0")) {
                                    XinwenList.removeAll(XinwenList);
                                    //                    解析新闻列表
                                    JSONArray jsonarray = new JSONArray(obj3.get("data").toString());
                                    if (jsonarray.length() != 0) {
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            Map<String, String> hashMap = new HashMap<>();
                                            JSONObject jsonObject = new JSONObject(jsonarray.get(i).toString());
                                            if (jsonObject.has("thumbnail_pic_s03") && !jsonObject.get("thumbnail_pic_s03").equals("")) {
                                                hashMap.put("tv_xinwen_title", jsonObject.optString("title"));
                                                hashMap.put("iv_xinwen_1", jsonObject.optString("thumbnail_pic_s"));
                                                hashMap.put("iv_xinwen_2", jsonObject.optString("thumbnail_pic_s02"));
                                                hashMap.put("iv_xinwen_3", jsonObject.optString("thumbnail_pic_s03"));
                                                hashMap.put("iv_xinwen_time", jsonObject.optString("date"));
                                                hashMap.put("url", jsonObject.optString("url"));
                                                XinwenList.add(hashMap);
                                            }
                                        }
                                    }
                                    // As in mGetNewsSelList, this runs even if no entry survived
                                    // the filter, which clears the shown list.
                                    XinwenAdapter.notifyDataSetChanged();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 连接网络，获取服务器资源
     */

    public void htmlDataJingCai() {
        // Fetches the tip list through the same envelope. The decoded payload is an array whose
        // first three objects carry fields named like JingCaiData's own.
        try {
            final OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            final Request request = new Request.Builder()
                    .url("http://data.example:8050/uelData/unauth/hikjghmnhgn")
                    .post(RequestBody.create(JSON, "{}"))
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("返回", "失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String s = response.body().string();
                    Gson gs = new Gson();
                    final JsonObject obj = gs.fromJson(s, JsonObject.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 这里改的是UI线程
                            jingCaiList.removeAll(jingCaiList);
                            // jingCaiList was emptied just before this try, outside it, so a
                            // malformed reply leaves the list empty rather than stale.
                            try {
                                Gson gs = new Gson();
                                String s = URLDecoder.decode(obj.get("data").toString(), "UTF-8");
                                String s2 = s.substring(1, s.length() - 1);
                                JsonArray arrNum = gs.fromJson(s2, JsonArray.class);
                                // Fixed at three. With two entries, arrNum.get(2) throws and
                                // leaves two items. Unlike mGetJingcaiInfo, the notify after the
                                // catch still runs, so those two are shown.
                                for (int i = 0; i < 3; i++) {
                                    JsonObject obj3 = gs.fromJson(arrNum.get(i), JsonObject.class);
                                    Parcel mData = Parcel.obtain();
//                    定义数据类
                                    JingCaiData jingCaiData = new JingCaiData(mData);
                                    // Same quote stripping as in htmlData; any double quote inside
                                    // a value is removed as well.
                                    jingCaiData.itmeJcIoc = obj3.get("itmeJcIoc").toString().replaceAll("\"","");
                                    jingCaiData.itmeJcTuijian = obj3.get("itmeJcTuijian").toString().replaceAll("\"","");
                                    jingCaiData.itmeJcBili = obj3.get("itmeJcBili").toString().replaceAll("\"","");
                                    jingCaiData.itmeJcMingzhong = obj3.get("itmeJcMingzhong").toString().replaceAll("\"","");
                                    jingCaiData.itmeJcBicai = obj3.get("itmeJcBicai").toString().replaceAll("\"","");
                                    jingCaiData.url = obj3.get("url").toString().replaceAll("\"","");

//                    添加到列表上
                                    jingCaiList.add(jingCaiData);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Outside the try, so the adapter is refreshed after success and
                            // failure alike.
                            mJingCaiDataLisAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void dataView() {

    }

    public void matchInfo() {

    }

}
