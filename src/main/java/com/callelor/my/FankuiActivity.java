/*
 * Feedback screen where the user types into etFankui and taps the submit view, which
 * FankuiActivity_ViewBinding routes to onViewClicked. onViewClicked copies the text into
 * mSetUserADD and runs it. Its callback either shows a confirmation toast and closes the screen,
 * or shows a failure toast. initView colours the title strip and top bar and adds a close button.
 */
package com.callelor.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.callelor.R;
import com.callelor.conn.SetUserADD;
import com.callelor.urils.MajorActivity;
import com.callelor.urils.http.MyCallback;

public class FankuiActivity extends MajorActivity {

    QMUITopBar topbar;
    LinearLayout mLL_title;
    EditText etFankui;

    /**
     * This single instance, created with the activity, serves every submit.
     */
    private SetUserADD mSetUserADD = new SetUserADD(new MyCallback<SetUserADD.Info>() {
        @Override
        public void onSuccess(SetUserADD.Info data) {
            Toast.makeText(FankuiActivity.this, "您的返回我们已经收到，核实后会尽快处理，系谢谢您的支持！", Toast.LENGTH_SHORT).show();
            // The screen closes only after success is reported.
            finish();
        }

        // On failure the screen stays open with the text kept and says it was not sent.
        @Override
        public void onFail(String code) {
            Toast.makeText(FankuiActivity.this, "反馈提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn,
                R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("意见反馈");
    }

    public void onViewClicked() {
        // The feedback text is stored in the request's userName field before execute. Empty input
        // is not checked here.
        mSetUserADD.userName = etFankui.getText().toString();
        mSetUserADD.execute();
    }
}
