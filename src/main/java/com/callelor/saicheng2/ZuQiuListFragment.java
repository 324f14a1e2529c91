/*
 * Shows a refreshable, pageable list of football matches in a RecyclerView backed by the shared
 * mDataList. onCreateView reads dataType and dataTime from the arguments. initView then wires
 * pull-to-refresh and load-more and builds the adapter, and dataView starts the first request.
 * Refresh resets pageNum to 0 and clears the list, while load-more raises pageNum and appends.
 * Several loaders fill mDataList from a JSON API, JSON feeds or scraped HTML, and each ends by
 * finishing the refresh (pageNum 0) or the load-more (otherwise), often through handlerAdapter.
 * Tapping a row opens WebActivityZuQiu with that row's url.
 */
package com.callelor.saicheng2;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.callelor.R;
import com.callelor.conn.GetFootballInfoLive;
import com.callelor.jishi.WebActivityZuQiu;
import com.callelor.saicheng.DataPageDataLisZuQiuAdapter;
import com.callelor.saicheng.ListData;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ZuQiuListFragment extends Fragment {

    public View view;
    private Unbinder unbinder;
    public RecyclerView dataList;
    SmartRefreshLayout refreshLayout;
    /**
     * The one list every loader clears or appends to; showList builds the adapter from it, and
     * each loader mutates it in place and then notifies the adapter.
     */
    private List<ListData> mDataList = new ArrayList<>();
    private DataPageDataLisZuQiuAdapter mDataPageDataLisAdapter;
    /**
     * Sent to the API by htmlData; in OkHttpClient, "1" keeps matches not in the 完场 state and any
     * other value keeps only 完场 matches.
     */
    private String dataType;
    /**
     * Date text in yyyy-MM-dd form; refresh sets it to today, mGetFootballInfoLive keeps only the
     * items entry with this exact date, and OkHttpClient overwrites it with the feed's "next"
     * value.
     */
    private String dataTime;
    /**
     * Match count of the last entry that matched dataTime, compared with
     * mGetFootballInfoLive.pageCount to choose between finishLoadMore and
     * finishLoadMoreWithNoMoreData.
     */
    private int pageCount = 0;
    /**
     * 0 means first page or refresh; each load-more adds 1, and the value picks finishRefresh
     * versus finishLoadMore in every loader.
     */
    private int pageNum = 0;

    /**
     * Parses info.msg as JSON with an items array of {date, matches} entries, replaces the list
     * with the matches of the entry whose date equals dataTime, and then finishes the refresh
     * layout.
     */
    private GetFootballInfoLive mGetFootballInfoLive = new GetFootballInfoLive(
            new MyCallback<GetFootballInfoLive.Info>() {
                @Override
                public void onSuccess(GetFootballInfoLive.Info info) {
                    String homeStatus = info.msg;
                    try {
                        SimpleDateFormat dateType = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        JSONObject jsonObject = new JSONObject(homeStatus);
                        JSONArray items = jsonObject.getJSONArray("items");
                        //清空集合
                        mDataList.removeAll(mDataList);

                        for (int b = 0; b < items.length(); b++) {
                            JSONObject jsonObject2 = items.getJSONObject(b);
                            // Exact string match only; if two entries share the date, both sets of
                            // matches are added and pageCount ends with the second one's count.
                            if (jsonObject2.getString("date").equals(dataTime)) {
                                JSONArray matches = jsonObject2.getJSONArray("matches");

                                pageCount = matches.length();

                                for (int a = 0; a < matches.length(); a++) {
                                    // Each row gets its own fresh Parcel for the ListData
                                    // constructor.
                                    Parcel p = Parcel.obtain();
                                    ListData mListData = new ListData(p);
                                    JSONObject model = matches.getJSONObject(a).getJSONObject("model");
                                    // optString yields "" for a missing key, so absent fields show
                                    // blank instead of throwing.
                                    mListData.liansai = model.optString("league");
                                    mListData.kaisaishijian = model.optString("matchTime");
                                    mListData.bisaizhuangatai = model.optString("displayState");
                                    // E.g. homeHalfScore "1" and guestHalfScore "0" give the half
                                    // label, two spaces, then "1 : 0".
                                    mListData.bisaizhuangatai2 = "半场" + "  " + model.optString("homeHalfScore") + " : " + model.optString("guestHalfScore");
                                    mListData.bifen_zhu = model.optString("homeScore");
                                    mListData.bifen_ke = model.optString("guestScore");
                                    mListData.bifen_bf_zhu = model.optString("homeHalfScore");
                                    mListData.bifen_bf_ke = model.optString("guestHalfScore");
                                    mListData.dui_zhu = model.optString("home");
                                    mListData.dui_ke = model.optString("guest");
                                    mListData.dui_img_zhu = model.optString("homeLogo");
                                    mListData.dui_img_ke = model.optString("guestLogo");
                                    // The row url is built from matchId and is what the click
                                    // handler opens.
                                    mListData.url = "https://vipc.cn/live/football/" + model.optString("matchId") + "#/gk";

                                    mDataList.add(mListData);
                                }
                                mDataPageDataLisAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (pageNum == 0) {
                        refreshLayout.finishRefresh();
                    } else {
                        // On load-more, equal counts leave load-more enabled; any other count
                        // marks the list as having no more data.
                        if (pageCount == Integer.valueOf(mGetFootballInfoLive.pageCount)) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                }

                // A failure changes nothing: the list keeps its rows and refreshLayout gets no
                // finish call.
                @Override
                public void onFail(String msg) {
                }
            });

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment.
     * Every message, whatever its what or data, notifies the adapter and finishes the refresh or
     * the load-more by pageNum. Runnables posted by htmlData run on the same thread but skip
     * handleMessage.
     */
    Handler handlerAdapter = new Handler() {
        public void handleMessage(Message msg) {
            mDataPageDataLisAdapter.notifyDataSetChanged();
            if (pageNum == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    };


    /**
     * Used when the system recreates the fragment; dataType and dataTime then come from the
     * arguments the other constructor set.
     */
    public ZuQiuListFragment() {
    }

    /**
     * Stores both values in the arguments Bundle as well as the fields, so onCreateView can read
     * them back after the system recreates the fragment.
     */
    public ZuQiuListFragment(String dataType, String dataTime) {
        this.dataType = dataType;
        this.dataTime = dataTime;
        Bundle args = new Bundle();
        args.putString("dataType", dataType);
        args.putString("dataTime", dataTime);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view.
        view = inflater.inflate(R.layout.fragment_data_list_lanqiu, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        unbinder = ButterKnife.bind(this, view);
        // Both fields are re-read from the arguments, so a recreated fragment keeps its type and
        // date.
        dataType = getArguments().getString("dataType");
        dataTime = getArguments().getString("dataTime");
        // initView must run before dataView: it creates mDataPageDataLisAdapter, which the
        // request's result handler notifies.
        initView();
        dataView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    public void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 0 with an empty list and today's date, formatted
                // yyyy-MM-dd, before requesting again.
                pageNum = 0;
                mDataList.removeAll(mDataList);
                SimpleDateFormat dateType = new SimpleDateFormat("yyyy-MM-dd");
                dataTime = dateType.format(new Date());
                dataView();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the current rows; the next response is appended under the higher
                // pageNum.
                pageNum++;
                dataView();
            }
        });
        showList(true, false);
    }

    /**
     * Single entry point for loading; always requests with the current dataType and, through
     * htmlData, the current pageNum.
     */
    public void dataView() {
        htmlData(dataType);
    }

    private void showList(boolean progress, boolean error) {
        // A new adapter is built over mDataList each time this runs and replaces any earlier one
        // on the RecyclerView.
        mDataPageDataLisAdapter = new DataPageDataLisZuQiuAdapter(this.getActivity(), mDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dataList.setLayoutManager(linearLayoutManager);
        dataList.setAdapter(mDataPageDataLisAdapter);

        mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisZuQiuAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击调起
                Intent intent = new Intent(getContext(), WebActivityZuQiu.class);
                // position indexes mDataList directly, so the list must stay in the order the
                // adapter shows.
                intent.putExtra("url", mDataList.get(position).url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches url asynchronously with GET and parses a JSON feed of items, each holding matches.
     * Rows passing the dataType filter are appended without clearing, and a message goes to
     * handlerAdapter after each items entry.
     */
    public void OkHttpClient(String url) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException arg1) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String homeStatus = response.body().string().toString();
                    JSONObject jsonObject = new JSONObject(homeStatus);
                    // The feed's "next" value replaces dataTime, or "" when the key is absent.
                    dataTime = jsonObject.optString("next");
                    JSONArray items = jsonObject.getJSONArray("items");
                    for (int b = 0; b < items.length(); b++) {
                        JSONArray matches = items.getJSONObject(b).getJSONArray("matches");
                        for (int a = 0, size = matches.length(); a < size; a++) {
                            Parcel p = Parcel.obtain();
                            ListData mListData = new ListData(p);
                            JSONObject model = matches.getJSONObject(a).getJSONObject("model");
                            // E.g. with dataType "1", a 完场 match is dropped and every other match
                            // kept; with any other dataType, only 完场 matches are kept.
                            boolean hasData = false;
                            if (dataType.equals("1")) {
                                hasData = true;
                                if (model.optString("displayState").equals("完场")) {
                                    hasData = false;
                                }
                            } else {
                                hasData = true;
                                if (model.optString("displayState").equals("完场")) {
                                    hasData = true;
                                } else {
                                    hasData = false;
                                }
                            }


                            if (hasData) {
                                mListData.liansai = model.optString("league");
                                mListData.kaisaishijian = model.optString("matchTime");
                                mListData.bisaizhuangatai = model.optString("displayState");
                                mListData.bisaizhuangatai2 = "半场" + "  " + model.optString("homeHalfScore") + " : " + model.optString("guestHalfScore");
                                mListData.bifen_zhu = model.optString("homeScore");
                                mListData.bifen_ke = model.optString("guestScore");
                                mListData.bifen_bf_zhu = model.optString("homeHalfScore");
                                mListData.bifen_bf_ke = model.optString("guestHalfScore");
                                mListData.dui_zhu = model.optString("home");
                                mListData.dui_ke = model.optString("guest");
                                mListData.dui_img_zhu = model.optString("homeLogo");
                                mListData.dui_img_ke = model.optString("guestLogo");
                                mListData.url = "https://vipc.cn/live/football/" + model.optString("matchId") + "#/gk";

                                mDataList.add(mListData);
                            }
                        }
                        // One message per items entry, so the handler refreshes the list once for
                        // each entry's batch of rows.
                        Message message = handlerAdapter.obtainMessage();
                        message.what = 1;
                        handlerAdapter.sendMessage(message);
                    }

                    // These finish calls run on OkHttp's callback thread, in addition to the ones
                    // handlerAdapter makes.
                    if (pageNum == 0) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Clears the list on the calling thread, then scrapes an HTML page on a new thread. Each ul
     * under #live_event_ing becomes one row, and one message is sent to handlerAdapter at the end.
     */
    public void OkHttpClient2ZuQiu(String url) {
        mDataList.removeAll(mDataList);
        //创建子线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Message message = handlerAdapter.obtainMessage();
                Bundle bundle = new Bundle();
                try {
                    // Follows redirects and gives up after 3000 ms; a timeout raises an
                    // IOException that is caught below.
                    Document doc = Jsoup.connect(url).followRedirects(true).timeout(3000).get();
                    Elements items = doc.select("#live_event_ing > ul");
                    for (int i = 0; i < items.size(); i++) {
                        try {
                            // Four specific d-v codes map to fixed labels, and any other value,
                            // including "" when the span is absent, is shown as it stands.
                            String zhuangtai = items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-0") ? "未开赛" :
                                    items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-30") ? "完" :
                                            items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-21") ? "点球" :
                                                    items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-41") ? "推迟" : items.get(i).select("li.c0c.c0st > span").attr("d-v");

                            Parcel p = Parcel.obtain();
                            ListData mListData = new ListData(p);
                            //设置比赛名称
                            mListData.liansai = items.get(i).select("li.c0c.c0match").text();
                            //设置比赛时间
                            mListData.kaisaishijian = items.get(i).select("li.c0c.c0time").text();
                            //设置比赛状态
                            mListData.bisaizhuangatai = zhuangtai;
                            //设置比赛状态2
                            mListData.bisaizhuangatai2 = "半场" + "  " + items.get(i).select("li.c0c.c0half").attr("d-v");
                            //设置比分
                            mListData.bifen_zhu = items.get(i).select("li.c0c.c0score > span.score-home.a0val").text();
                            mListData.bifen_ke = items.get(i).select("li.c0c.c0score > span.score-away.a0val").text();
                            // The half-time score fields read the same score spans as bifen_zhu
                            // and bifen_ke.
                            mListData.bifen_bf_zhu = items.get(i).select("li.c0c.c0score > span.score-home.a0val").text();
                            mListData.bifen_bf_ke = items.get(i).select("li.c0c.c0score > span.score-away.a0val").text();
                            //设置对战队伍
                            mListData.dui_zhu = items.get(i).select("li.c0c.c0home > strong").text();
                            mListData.dui_ke = items.get(i).select("li.c0c.c0away > strong").text();
                            //设置操作链接
                            mListData.url = "https://bf.boti.net/football/info-analysis/"
                                    + items.get(i).attr("id").replaceAll("ev_", "")
                                    + "/team/";
                            mDataList.add(mListData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The Bundle is empty, and handlerAdapter reads neither its data nor what.
                message.setData(bundle);
                message.what = 1;
                handlerAdapter.sendMessage(message);
            }
        };
        //启动子线程
        thread.start();
    }

    /**
     * Same scrape as OkHttpClient2ZuQiu, but mDataList is not cleared first, so rows append to
     * whatever the list already holds.
     */
    public void OkHttpClient2LanQiu(String url) {
        //创建子线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Message message = handlerAdapter.obtainMessage();
                Bundle bundle = new Bundle();
                try {
                    Document doc = Jsoup.connect(url).followRedirects(true).timeout(3000).get();
                    Elements items = doc.select("#live_event_ing > ul");
                    for (int i = 0; i < items.size(); i++) {
                        try {
                            String zhuangtai = items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-0") ? "未开赛" :
                                    items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-30") ? "完" :
                                            items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-21") ? "点球" :
                                                    items.get(i).select("li.c0c.c0st > span").attr("d-v").equals("-41") ? "推迟" : items.get(i).select("li.c0c.c0st > span").attr("d-v");

                            Parcel p = Parcel.obtain();
                            ListData mListData = new ListData(p);
                            //设置比赛名称
                            mListData.liansai = items.get(i).select("li.c0c.c0match").text();
                            //设置比赛时间
                            mListData.kaisaishijian = items.get(i).select("li.c0c.c0time").text();
                            //设置比赛状态
                            mListData.bisaizhuangatai = zhuangtai;
                            //设置比赛状态2
                            mListData.bisaizhuangatai2 = "半场" + "  " + items.get(i).select("li.c0c.c0half").attr("d-v");
                            //设置比分
                            mListData.bifen_zhu = items.get(i).select("li.c0c.c0score > span.score-home.a0val").text();
                            mListData.bifen_ke = items.get(i).select("li.c0c.c0score > span.score-away.a0val").text();
                            mListData.bifen_bf_zhu = items.get(i).select("li.c0c.c0score > span.score-home.a0val").text();
                            mListData.bifen_bf_ke = items.get(i).select("li.c0c.c0score > span.score-away.a0val").text();
                            //设置对战队伍
                            mListData.dui_zhu = items.get(i).select("li.c0c.c0home > strong").text();
                            mListData.dui_ke = items.get(i).select("li.c0c.c0away > strong").text();
                            //设置操作链接
                            mListData.url = "https://bf.boti.net/football/info-analysis/"
                                    + items.get(i).attr("id").replaceAll("ev_", "")
                                    + "/team/";
                            mDataList.add(mListData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                message.setData(bundle);
                message.what = 1;
                handlerAdapter.sendMessage(message);
            }
        };
        //启动子线程
        thread.start();
    }

    public void htmlData(String dataType) {
        try {
            OkHttpClient client = new OkHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // E.g. dataType "2" and pageNum 1 give {"dataType":"2","pageNum":"1"}, with the page
            // number sent as a string.
            String jsonStr = "{\"dataType\":\"" + dataType + "\",\"pageNum\":\"" + pageNum + "\"}";
            RequestBody body = RequestBody.create(JSON, jsonStr);
            Request request = new Request.Builder()
                    .url("http://api.sports.example:8050/uelData/unauth/vzsdfsdf")
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Only logs; the list and the refresh indicator are left as they were.
                    Log.e("返回", "失败：" + e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on OkHttp's callback thread, while row building is posted
                    // to handlerAdapter's thread, where the adapter is notified.
                    String result = response.body().string();
                    JsonObject obj = new Gson().fromJson(result, JsonObject.class);
                    handlerAdapter.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                // toString serializes the data element as JSON, so a string value
                                // keeps its surrounding quote characters; after URL-decoding,
                                // substring strips the first and last character, leaving the array
                                // text.
                                String utf8DecodeStr = URLDecoder.decode(obj.get("data").toString(), "UTF-8");
                                JsonArray array = gson.fromJson(utf8DecodeStr.substring(1, utf8DecodeStr.length() - 1), JsonArray.class);//直接解析成数组
                                for (int a = 0; a < array.size(); a++) {
                                    Parcel p = Parcel.obtain();
                                    ListData mListData = new ListData(p);
                                    JsonObject obj1 = gson.fromJson(array.get(a), JsonObject.class);//解析成JsonObject
                                    //设置比赛名称
                                    mListData.liansai = obj1.get("liansai").toString().replaceAll("\"", "");
                                    //设置比赛时间
                                    mListData.kaisaishijian = obj1.get("kaisaishijian").toString().replaceAll("\"", "");
                                    //设置比赛状态
                                    mListData.bisaizhuangatai = obj1.get("bisaizhuangatai").toString().replaceAll("\"", "");
                                    //设置比赛状态2
                                    mListData.bisaizhuangatai2 = obj1.get("bisaizhuangatai2").toString().replaceAll("\"", "");
                                    //设置比分
                                    mListData.bifen_zhu = obj1.get("bifen_zhu").toString().replaceAll("\"", "");
                                    mListData.bifen_ke = obj1.get("bifen_ke").toString().replaceAll("\"", "");
                                    mListData.bifen_bf_zhu = obj1.get("bifen_bf_zhu").toString().replaceAll("\"", "");
                                    mListData.bifen_bf_ke = obj1.get("bifen_bf_ke").toString().replaceAll("\"", "");
                                    //设置对战队伍
                                    mListData.dui_zhu = obj1.get("dui_zhu").toString().replaceAll("\"", "");
                                    mListData.dui_ke = obj1.get("dui_ke").toString().replaceAll("\"", "");
                                    //设置操作链接
                                    mListData.url = obj1.get("url").toString().replaceAll("\"", "");
                                    // Appends only; for page 0 the refresh listener has already
                                    // cleared the list.
                                    mDataList.add(mListData);
                                }
                                //通知详单列表数据更新
                                mDataPageDataLisAdapter.notifyDataSetChanged();
                                if (pageNum == 0) {
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the request, such as an invalid
            // URL.
            e.printStackTrace();
        }
    }
}
