/*
 * Shows a list of match rows in a RecyclerView inside a pull-to-refresh layout, filled mainly from
 * a JSON POST endpoint. onCreateView restores dataType and dataTime from the arguments. initView
 * wires pull-to-refresh (reset pageNum, clear the list) and load-more (increment pageNum), then
 * showList attaches the adapter to the shared mDataList. dataView then calls htmlData, whose
 * response appends rows, notifies the adapter and ends the refresh or load-more spinner according
 * to pageNum. The other loaders fill the same mDataList and end the same way: a JSON GET, two
 * Jsoup page scrapers and the GetFootballInfoLive callback. None of them reassigns the list, so
 * all changes go through add, removeAll and notifyDataSetChanged.
 */
package com.callelor.saicheng2;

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

import butterknife.BindView;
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
import com.callelor.saicheng.DataPageDataLisLanQiuAdapter;
import com.callelor.saicheng.LanqiuListData;
import com.callelor.urils.http.MyCallback;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

/**
 * Holds all loading state in fields, so every loader and listener reads and writes the same list,
 * page number and date.
 */
public class LanQiuListFragment extends Fragment {
    public View view;
    private Unbinder unbinder;

    @BindView(R.id.dataList)
    public RecyclerView dataList;
    /**
     * Every completion path calls finishRefresh or finishLoadMore on this layout, choosing between
     * them by whether pageNum is 0.
     */
    SmartRefreshLayout refreshLayout;

    /**
     * Created in showList over mDataList; loaders only change mDataList and call
     * notifyDataSetChanged on this adapter.
     */
    private DataPageDataLisLanQiuAdapter mDataPageDataLisAdapter;
    /**
     * Emptied with removeAll(mDataList), which removes every element and leaves the same list
     * object in place for the adapter.
     */
    private List<LanqiuListData> mDataList = new ArrayList<LanqiuListData>();

    /**
     * Set by the GetFootballInfoLive callback to the number of matches for dataTime, then compared
     * with the request's page count to decide whether more pages exist.
     */
    private int pageCount = 0;
    /**
     * Zero means a fresh load (pull-to-refresh or first show); each load-more adds one. htmlData
     * sends it, and the completion code uses it to pick finishRefresh or finishLoadMore.
     */
    private int pageNum = 0;

    /**
     * Sent as the "dataType" value by htmlData; in the JSON GET loader, "1" keeps unfinished
     * matches and moves the date forward, and any other value keeps finished matches and moves it
     * back.
     */
    private String dataType;
    /**
     * A yyyy-MM-dd date string; the GetFootballInfoLive callback keeps only the feed day whose
     * "date" equals it.
     */
    private String dataTime;



    /**
     * Stores both values in fields and in the argument Bundle, so onCreateView can reread them
     * even after the system recreates the fragment through the no-argument constructor.
     */
    public LanQiuListFragment(String type,String dataTime){
        this.dataType = type;
        this.dataTime = dataTime;
        Bundle args = new Bundle();
        args.putString("dataType", type);
        args.putString("dataTime", dataTime);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; type and dataTime then come from the arguments
     * the other constructor set.
     */
    public LanQiuListFragment(){
    }

    /**
     * Callback for a GetFootballInfoLive request. On success it rebuilds mDataList from the one
     * feed day matching dataTime, then ends the refresh or load-more spinner.
     */
    private GetFootballInfoLive mGetFootballInfoLive = new GetFootballInfoLive(new MyCallback<GetFootballInfoLive.Info>() {
        @Override
        public void onSuccess(GetFootballInfoLive.Info info) {
            // info.msg is the raw JSON text; it must be an object with an "items" array, or the
            // catch below skips the rebuild.
            String data = info.msg;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                JSONObject jsonObject = new JSONObject(data);
                JSONArray items = jsonObject.getJSONArray("items");
                // The list is cleared before parsing, so a page that fails to parse leaves it
                // empty rather than stale.
                mDataList.removeAll(mDataList);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject o = items.getJSONObject(i);
                    // Only an item whose "date" text equals dataTime exactly contributes. If none
                    // matches, the list stays empty and the adapter is not notified.
                    if(o.getString("date").equals(dataTime)){
                        JSONArray d = o.getJSONArray("matches");
                        // Overwritten for each matching day; with one matching day it ends up as
                        // that day's match count.
                        pageCount = d.length();
                        for(int f = 0;f < d.length();f ++){
                            // Each match gets a LanqiuListData built from a newly obtained Parcel,
                            // one per entry in "matches".
                            Parcel in = Parcel.obtain();
                            LanqiuListData other = new LanqiuListData(in);
                            JSONObject model = d.getJSONObject(f).getJSONObject("model");
                            mDataList.add(other);
                        }

                        mDataPageDataLisAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits outside the try, so the spinner is ended even when parsing threw.
            if (pageNum == 0) {
                refreshLayout.finishRefresh();//完成下拉操作
            } else {
                // pageCount from the request is parsed as an integer. If the day returned exactly
                // that many matches (say 20 of 20), more may follow and load-more stays enabled; a
                // shorter day (say 12) marks no more data.
                if(pageCount == Integer.valueOf(mGetFootballInfoLive.pageCount)){
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        @Override
        public void onFail(String error) {

        }
    });

    /**
     * Order matters: views must be bound before initView touches dataList, and initView's showList
     * must create the adapter before dataView starts a request whose response notifies it.
     * Requires arguments, as set by the two-argument constructor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_data_list, container, false);
        ScreenAdapterTools.getInstance().loadView(this.view);
        unbinder = ButterKnife.bind(this, view);
        // Rereads both values from the arguments, overriding the fields, so a recreated fragment
        // gets the same type and date.
        dataType = getArguments().getString("dataType");
        dataTime = getArguments().getString("dataTime");
        initView();
        dataView();
        return view;
    }

    /**
     * Forwards visibility changes from a pager to onResume/onPause. onResume is called only when
     * the fragment is both visible and already resumed; hiding always calls onPause.
     */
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
    }

    /**
     * Registers the two refresh-layout listeners, then builds the list; both must be in place
     * before the first load finishes.
     */
    public void initView() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNum makes the completion code call finishRefresh, and the request
                // asks for page 0; the list is cleared first so the new page is not appended to
                // old rows.
                pageNum = 0;
                mDataList.removeAll(mDataList);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Also resets dataTime to today as yyyy-MM-dd; htmlData itself does not send the
                // date.
                dataTime = sdf.format(new Date()); // 当前日期
                dataView();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // htmlData sends pageNum with dataType, so the next page's rows are appended.
                pageNum ++;
                dataView();
            }
        });
        // Creates the adapter and attaches it to dataList; called once per view creation.
        showList(true,false);
    }

    public void dataView() {
        htmlData(dataType);
    }


    /**
     * Builds a new adapter over mDataList with a vertical LinearLayoutManager. The boolean
     * parameters are not read.
     */
    private void showList(boolean isClear,boolean isText){

        //创建默认的线性LayoutManager
        mDataPageDataLisAdapter = new DataPageDataLisLanQiuAdapter(getActivity(), mDataList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        dataList.setLayoutManager(mLayoutManager);
        dataList.setAdapter(mDataPageDataLisAdapter);

        // Item clicks are received but do nothing.
        mDataPageDataLisAdapter.setOnItemClickLitener(new DataPageDataLisLanQiuAdapter.OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position)
            {

            }
        });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Fetches a JSON feed by GET and, for each day in "items", keeps matches by displayState
     * according to dataType. It then moves dataTime one day and posts an update to
     * handlerAdapter2.
     */
    public void OkHttpClient(String url){
      OkHttpClient client = new OkHttpClient();
      FormBody formBody = new FormBody.Builder()
              .build();
      Request request = new Request.Builder()
              .url(url)
              .method("GET",null)
              .build();
      Call call = client.newCall(request);
      // Both callbacks run on an OkHttp worker thread, not the UI thread.
      call.enqueue(new Callback() {
          @Override
          public void onFailure(Call call, IOException e) {

          }
          @Override
          public void onResponse(Call call, Response response) throws IOException {
              try {
                  String res = response.body().string().toString();
                  JSONObject jsonObject = new JSONObject(res);
                  JSONArray items = jsonObject.getJSONArray("items");
                  for (int i = 0; i < items.length(); i++) {
                      JSONArray d = items.getJSONObject(i).getJSONArray("matches");
                      for(int f = 0;f < d.length();f ++){
                          Parcel in = Parcel.obtain();
                          LanqiuListData other = new LanqiuListData(in);
                          JSONObject model = d.getJSONObject(f).getJSONObject("model");
                          // "1" keeps every match whose displayState is not "已结束" (ended); any
                          // other type keeps only ended ones. Each kept row links to its matchId
                          // page.
                          if(dataType.equals("1")){
                              if(! model.optString("displayState").equals("已结束")){
                                  other.url = "https://vipc.cn/live/basketball/"+model.optString("matchId")+"#/gk";
                                  mDataList.add(other);
                                  // Keeps only the date part of matchTime, e.g. "yyyy-MM-dd
                                  // HH:mm:ss" becomes "yyyy-MM-dd". This is the text parsed just
                                  // below.
                                  dataTime = model.optString("matchTime").split(" ")[0];
                              }
                          } else {
                              if(model.optString("displayState").equals("已结束")){
                                  other.url = "https://vipc.cn/live/basketball/"+model.optString("matchId")+"#/gk";
                                  mDataList.add(other);
                                  dataTime = model.optString("matchTime").split(" ")[0];
                              }
                          }
                      }
                      // Runs once per day in "items": the last kept match's date is shifted by one
                      // day, so dataTime ends up next to the last kept date. If the day kept
                      // nothing, the previous dataTime is shifted again.
                      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                      Calendar c = Calendar.getInstance();
                      c.setTime(sdf.parse(dataTime));
                      // 类型 "1" 向后一天，其余向前一天
                      c.add(Calendar.DATE, dataType.equals("1") ? 1 : -1);
                      Date date = c.getTime();
                      dataTime =  sdf.format(date);
                      // One message per day; each makes handlerAdapter2 notify the adapter and
                      // finish the spinner again.
                      Message message = handlerAdapter2.obtainMessage();
                      message.what=1;
                      handlerAdapter2.sendMessage(message);
                  }
                  // Reached only if every day parsed; any exception jumps to the catch and skips
                  // this.
                  if (pageNum == 0) {
                      refreshLayout.finishRefresh();//完成下拉操作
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
     * Scrapes the live page at url with Jsoup on a new thread, turning each "#live_event_ing > ul"
     * row into a list entry, then posts to handlerAdapter2.
     */
    public void OkHttpClientLanQiu1(String url){
      // Clears the list on the calling thread before the scrape starts, so the new rows replace
      // the old ones.
      mDataList.removeAll(mDataList);
      new Thread(){
          @Override
          public void run() {
              super.run();
              Message message = handlerAdapter2.obtainMessage();
              Bundle b = new Bundle();
              try {
                  Document mDocument = Jsoup.connect(url)
                  .followRedirects(true)
                  .timeout(3000) // 设置连接的最大超时时长 ，大于时间未响应则会抛socketTimeOutException
                  .get();
                  // Each matched ul is one match row; an empty selection just yields an empty
                  // list.
                  Elements em_dk = mDocument.select("#live_event_ing > ul");

                      // Each row has its own try, so a row that throws is skipped and the others
                      // are still added.
                      for(int i = 0;i < em_dk.size();i ++){
                          try {
                          String bisai = "";
                          // Maps the status span's d-v attribute to a label. The "-0", "-30",
                          // "-45" and "-41" checks read the c0st span; the quarter checks read the
                          // c0extra span. If nothing matches, the label stays empty.
                          if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-0")){
                              bisai = "未开赛";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-1")){
                              bisai = "第一节";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-2")){
                              bisai = "第一节  完";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-3")){
                              bisai = "第二节";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-4")){
                              bisai = "第二节  完";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-5")){
                              bisai = "第三节";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-6")){
                              bisai = "第三节  完";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-7")){
                              bisai = "第四节";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-8")){
                              bisai = "第四节  完";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-30")){
                              bisai = "完赛";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-45")){
                              bisai = "待定";
                          }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-41")){
                              bisai = "推迟";
                          }

                              // Field values are the text of fixed cells under the home and away
                              // team blocks; a missing cell gives empty text.
                              Parcel in = Parcel.obtain();
                              LanqiuListData list = new LanqiuListData(in);
                              list.lq_liansai = em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0match").text();
                              list.lq_shijian = em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0time").text();
                              // The extra text is dropped only when "完" appears after index 0.
                              // "第一节  完" loses it, but "完赛" starts with 完 (index 0) and keeps it.
                              list.lq_bisaijie = bisai+"   "+(bisai.indexOf("完") > 0 ? "" : em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra").attr("d-extra"));
                              list.lq_zhu_duiming = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.c0home.a0wrap > strong").text();
                              list.lq_zhu_diyijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st1").text();
                              list.lq_zhu_dierjie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st2").text();
                              list.lq_zhu_disanjie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st3").text();
                              list.lq_zhu_disijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st4").text();
                              list.lq_zhu_dijiashijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st5").text();
                              list.lq_zhu_bifen = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0full.a0val").text();
                              list.lq_ke_duiming = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.c0away.a0wrap > strong").text();
                              list.lq_ke_diyijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st1").text();
                              list.lq_ke_dierjie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st2").text();
                              list.lq_ke_disanjie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st3").text();
                              list.lq_ke_disijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st4").text();
                              list.lq_ke_dijiashijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st5").text();
                              list.lq_ke_bifen = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0full.a0val").text();
                              // The row id has its "ev_" prefix removed to form the detail link.
                              list.url = "https://bf.boti.net/football/info-analysis/"+em_dk.get(i).attr("id").replaceAll("ev_","")+"/team/";
                              mDataList.add(list);
                          } catch (Exception e){
                            e.printStackTrace();
                          }
                      }


              } catch (IOException e) {
                  // A failed connect or a timeout after 3000 ms adds no rows, but the message
                  // below is still sent, so the empty list is shown and the spinner ends.
                  e.printStackTrace();
              }
              // The Bundle is empty and what is 1; handlerAdapter2 reads neither.
              message.setData(b);
              message.what= 1;
              handlerAdapter2.sendMessage(message);
          }
      }.start();
    }

    /**
     * Same scrape as OkHttpClientLanQiu1 with three differences: it reports to handlerAdapter22,
     * has no "-41" case, and always appends the c0extra text to the label.
     */
    public void OkHttpClientLanQiu2(String url){
      mDataList.removeAll(mDataList);
      new Thread(){
          @Override
          public void run() {
              super.run();
              Message message = handlerAdapter22.obtainMessage();
              Bundle b = new Bundle();
              try {
                  Document mDocument = Jsoup.connect(url)
                          .followRedirects(true)
                          .timeout(3000) // 设置连接的最大超时时长 ，大于时间未响应则会抛socketTimeOutException
                          .get();
                  Elements em_dk = mDocument.select("#live_event_ing > ul");

                  for(int i = 0;i < em_dk.size();i ++){
                      try {
                          String bisai = "";
                          // Logs each row's raw status attribute before the mapping.
                          Log.e("adasasda",em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v"));
                          if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v") != null){
                              if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-0")){
                                  bisai = "未开赛";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-1")){
                                  bisai = "第一节";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-2")){
                                  bisai = "第一节  完";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-3")){
                                  bisai = "第二节";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-4")){
                                  bisai = "第二节  完";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-5")){
                                  bisai = "第三节";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-6")){
                                  bisai = "第三节  完";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-7")){
                                  bisai = "第四节";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra > span").attr("d-v").equals("-8")){
                                  bisai = "第四节  完";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-30")){
                                  bisai = "完赛";
                              }else if(em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st > span").attr("d-v").equals("-45")){
                                  bisai = "待定";
                              }
                          }

                          Parcel in = Parcel.obtain();
                          LanqiuListData list = new LanqiuListData(in);
                          list.lq_liansai = em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0match").text();
                          list.lq_shijian = em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0time").text();
                          // Unlike OkHttpClientLanQiu1, ended-quarter labels here also get the
                          // d-extra text.
                          list.lq_bisaijie = bisai+"   "+em_dk.get(i).select("li.g0c.g0match > ul > li.c0c.c0st.c0extra").attr("d-extra");
                          list.lq_zhu_duiming = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.c0home.a0wrap > strong").text();
                          list.lq_zhu_diyijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st1").text();
                          list.lq_zhu_dierjie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st2").text();
                          list.lq_zhu_disanjie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st3").text();
                          list.lq_zhu_disijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st4").text();
                          list.lq_zhu_dijiashijie = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0st5").text();
                          list.lq_zhu_bifen = em_dk.get(i).select("li.g0c.g0team.g0home > ul > li.c0c.b0full.a0val").text();
                          list.lq_ke_duiming = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.c0away.a0wrap > strong").text();
                          list.lq_ke_diyijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st1").text();
                          list.lq_ke_dierjie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st2").text();
                          list.lq_ke_disanjie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st3").text();
                          list.lq_ke_disijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st4").text();
                          list.lq_ke_dijiashijie = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0st5").text();
                          list.lq_ke_bifen = em_dk.get(i).select("li.g0c.g0team.g0away > ul > li.c0c.b0full.a0val").text();
                          list.url = "https://bf.boti.net/football/info-analysis/"+em_dk.get(i).attr("id").replaceAll("ev_","")+"/team/";
                          mDataList.add(list);
                      } catch (Exception e){
                          e.printStackTrace();
                      }
                  }


              } catch (IOException e) {
                  e.printStackTrace();
              }
              message.setData(b);
              message.what= 1;
              handlerAdapter22.sendMessage(message);
          }
      }.start();
    }
    /**
     * Finishes every load that posts here: it refreshes the adapter, then calls finishRefresh when
     * pageNum is 0 and finishLoadMore otherwise. Created with no Looper, so it runs on the looper
     * of the thread that constructs the fragment.
     */
    Handler handlerAdapter2 = new Handler() {
          @Override
          public void handleMessage(Message msg) {
              mDataPageDataLisAdapter.notifyDataSetChanged();
              if (pageNum == 0) {
                  refreshLayout.finishRefresh();//完成下拉操作
              } else {
                  refreshLayout.finishLoadMore();
              }
          }
      };

    /**
     * Completion target for OkHttpClientLanQiu2; its handling is the same as handlerAdapter2's.
     */
    Handler handlerAdapter22 = new Handler() {
          @Override
          public void handleMessage(Message msg) {
              mDataPageDataLisAdapter.notifyDataSetChanged();
              if (pageNum == 0) {
                  refreshLayout.finishRefresh();//完成下拉操作
              } else {
                  refreshLayout.finishLoadMore();
              }
          }
      };


    /**
     * POSTs {"dataType":type,"pageNum":pageNum} and appends every returned row without clearing.
     * Refresh clears the list before calling, so load-more appends to what is shown.
     */
    public void htmlData(String type){

        // The outer catch covers building and enqueuing the request; failures in the response are
        // handled in the callbacks.
        try {
            OkHttpClient httpClient = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String url = "http://data.example:8050/uelData/unauth/zxcvzxdsf";
            // Built by string concatenation, so type is inserted unescaped; pageNum is sent as a
            // string, e.g. {"dataType":"1","pageNum":"2"}.
            String json = "{\"dataType\":\""+type+"\",\"pageNum\":\""+pageNum+"\"}";
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(mediaType, json))
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure is only logged; the spinner is not finished here.
                    Log.e("返回","失败："+e.toString());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read on the OkHttp worker thread; only the parsed object crosses to the
                    // handler's thread.
                    String res = response.body().string();
                    Gson gson = new Gson();
                    final JsonObject object =  gson.fromJson(res,JsonObject.class);
                    // Posted to the main looper through handlerAdapter2, so it needs no attached
                    // activity.
                    handlerAdapter2.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson2 = new Gson();
                                // toString() of a JSON string value keeps its enclosing double
                                // quotes. After URL-decoding, the substring below removes those
                                // two characters before the rest is parsed as an array.
                                String data = URLDecoder.decode(object.get("data").toString(),"UTF-8");
                                // The array is expected to contain objects with all the keys read
                                // below.
                                JsonArray a =  gson2.fromJson(data.substring(1,data.length()-1),JsonArray.class);
                                for (int i = 0; i < a.size(); i++) {
                                    Parcel in = Parcel.obtain();
                                    LanqiuListData other = new LanqiuListData(in);
                                    JsonObject object =  gson2.fromJson(a.get(i),JsonObject.class);
                                    // get(...).toString() includes JSON quotes, and replaceAll
                                    // removes every double quote, including any inside the value.
                                    // A missing key makes get return null, which throws into the
                                    // catch. Rows already added remain, but the notify and finish
                                    // calls are skipped.
                                    other.lq_liansai = object.get("lq_liansai").toString().replaceAll("\"","");
                                    other.lq_shijian = object.get("lq_shijian").toString().replaceAll("\"","");
                                    other.lq_bisaijie = object.get("lq_bisaijie").toString().replaceAll("\"","");
                                    other.lq_zhu_duiming = object.get("lq_zhu_duiming").toString().replaceAll("\"","");
                                    other.lq_zhu_diyijie = object.get("lq_zhu_diyijie").toString().replaceAll("\"","");
                                    other.lq_zhu_dierjie = object.get("lq_zhu_dierjie").toString().replaceAll("\"","");
                                    other.lq_zhu_disanjie = object.get("lq_zhu_disanjie").toString().replaceAll("\"","");
                                    other.lq_zhu_disijie = object.get("lq_zhu_disijie").toString().replaceAll("\"","");
                                    other.lq_zhu_dijiashijie = object.get("lq_zhu_dijiashijie").toString().replaceAll("\"","");
                                    other.lq_zhu_bifen = object.get("lq_zhu_bifen").toString().replaceAll("\"","");
                                    other.lq_ke_duiming = object.get("lq_ke_duiming").toString().replaceAll("\"","");
                                    other.lq_ke_diyijie = object.get("lq_ke_diyijie").toString().replaceAll("\"","");
                                    other.lq_ke_dierjie = object.get("lq_ke_dierjie").toString().replaceAll("\"","");
                                    other.lq_ke_disanjie = object.get("lq_ke_disanjie").toString().replaceAll("\"","");
                                    other.lq_ke_disijie = object.get("lq_ke_disijie").toString().replaceAll("\"","");
                                    other.lq_ke_dijiashijie = object.get("lq_ke_dijiashijie").toString().replaceAll("\"","");
                                    other.lq_ke_bifen = object.get("lq_ke_bifen").toString().replaceAll("\"","");
                                    other.url = object.get("url").toString().replaceAll("\"","");
                                    mDataList.add(other);
                                }
                                // Notified once after the whole page is appended, on the handler's
                                // thread.
                                mDataPageDataLisAdapter.notifyDataSetChanged();
                                // pageNum 0 means this was a pull-to-refresh or first load, so the
                                // refresh spinner ends; otherwise the load-more footer ends.
                                if (pageNum == 0) {
                                    refreshLayout.finishRefresh();//完成下拉操作
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
