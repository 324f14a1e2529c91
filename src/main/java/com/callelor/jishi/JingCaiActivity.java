package com.callelor.jishi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.GetJingcaiInfo;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.http.MyCallback;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class JingCaiActivity extends MajorActivity {
    QMUITopBar topbar;
    public RecyclerView RecyclerViewJingcai;
    private JingCaiDataLisAdapter mJingCaiDataLisAdapter;

    private List<JingCaiData> jingCaiList = new ArrayList<JingCaiData>();

    private GetJingcaiInfo mGetJingcaiInfo = new GetJingcaiInfo(new MyCallback<GetJingcaiInfo.Info>() {
        @Override
        public void onSuccess(GetJingcaiInfo.Info info) {
            try {
                jingCaiList.removeAll(jingCaiList);
                JSONObject jsonObject = new JSONObject(info.msg);
                JSONObject obj = jsonObject.getJSONObject("model");
                JSONArray array = obj.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    Parcel mParcel = Parcel.obtain();
                    JingCaiData mJingCaiData = new JingCaiData(mParcel);
                    JSONObject mObj = array.getJSONObject(i);
                    mJingCaiData.itmeJcIoc = mObj.getString("pic");
                    mJingCaiData.itmeJcTuijian = mObj.getString("nickname");
                    JSONObject forecasttextObj = mObj.getJSONObject("forecasttext");
                    mJingCaiData.itmeJcBili = forecasttextObj.getString("Item2");
                    JSONObject rateForecast = mObj.getJSONObject("rate");
                    mJingCaiData.itmeJcMingzhong = rateForecast.getString("Item2");
                    mJingCaiData.itmeJcBicai = mObj.getString("salepoint");
                    mJingCaiData.url = mObj.getString("link");
                    jingCaiList.add(mJingCaiData);

                }
                mJingCaiDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String s) {

        }
    });

    public void htmlDataJingCai() {
        try {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            String bodyStr = "{}";
            String url = "http://sports.example:8050/uelData/unauth/mmghjhn";
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, bodyStr)).build();
            okhttp3.Call call = mOkHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.e("返回", "失败：" + e.toString());

                }

                @Override
                public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                    // 通过response.body().string()来获取内容
                    String text = response.body().string();
                    final JsonObject obj = new Gson().fromJson(text, JsonObject.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            jingCaiList.removeAll(jingCaiList);
                            try {
                                Gson gson = new Gson();
                                String my_model = URLDecoder.decode(obj.get("data").toString(),"UTF-8");
                                String model1 = my_model.substring(1, my_model.length()-1);
                                JsonArray jsonArray = gson.fromJson(model1, JsonArray.class);
                                JsonObject jsonObject;
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    jsonObject = gson.fromJson(jsonArray.get(i) , JsonObject.class);
                                    Parcel mParcel = Parcel.obtain();
                                    JingCaiData mJingCaiData = new JingCaiData(mParcel);
                                    mJingCaiData.itmeJcIoc = jsonObject.get("itmeJcIoc").toString().replaceAll("\"", "");
                                    mJingCaiData.itmeJcTuijian = jsonObject.get("itmeJcTuijian").toString().replaceAll("\"", "");
                                    mJingCaiData.itmeJcBili = jsonObject.get("itmeJcBili").toString().replaceAll("\"", "");
                                    mJingCaiData.itmeJcMingzhong = jsonObject.get("itmeJcMingzhong").toString().replaceAll("\"", "");
                                    mJingCaiData.itmeJcBicai = jsonObject.get("itmeJcBicai").toString().replaceAll("\"", "");
                                    mJingCaiData.url = jsonObject.get("url").toString().replaceAll("\"", "");
                                    jingCaiList.add(mJingCaiData);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mJingCaiDataLisAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingcai);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        topbar.setTitle("热门竞猜");
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color1));
        topbar.addLeftImageButton(R.mipmap.icon_arrow_left_white, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        showList(true,false);
    }

    private void showList(boolean isVertical, final boolean isReverseLayout) {
        mJingCaiDataLisAdapter = new JingCaiDataLisAdapter(this, jingCaiList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        manager.setReverseLayout(isReverseLayout);
        RecyclerViewJingcai.setLayoutManager(manager);
        RecyclerViewJingcai.setAdapter(mJingCaiDataLisAdapter);
        // 给item设置监听事件
        mJingCaiDataLisAdapter.setOnItemClickLitener(new JingCaiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int positon) {
                JingCaiData mJingCaiData = jingCaiList.get(positon);
                Intent intent = new Intent(JingCaiActivity.this, WebActivity_jiangcai.class);
                intent.putExtra("url", mJingCaiData.url.toString());
                startActivity(intent);
            }
        });
    }
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mJingCaiDataLisAdapter.notifyDataSetChanged();
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        htmlDataJingCai();
    }
}
