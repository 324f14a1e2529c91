/*
 * Account page that shows the login state and routes taps on its rows. Each onResume calls
 * initView, which binds the views and checks the stored token. With a token it shows the user name
 * and the log-out and change-password rows; without one it shows a login prompt and hides those
 * rows. onClick, attached through MyFragment_ViewBinding, dispatches on the tapped view's id to
 * login, logout, password change, the two policy text pages or feedback.
 */
package com.callelor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.callelor.R;
import com.callelor.urils.MajorApplication;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyFragment extends Fragment {

    public View view;

    public TextView DLtv;

    public TextView loginText;

    public RelativeLayout MyLogin;

    public TextView MyCloes;

    public RelativeLayout myUpdatePaw;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        ScreenAdapterTools.getInstance().loadView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from the login screen shows the new
        // state.
        initView();
    }

    public void initView(){
        unbinder = ButterKnife.bind(this, view);

        // A non-empty token counts as logged in. readToken must not return null, since equals is
        // called on it.
        if (!MajorApplication.mSharedPreferences.readToken().equals("")){
            this.DLtv.setText(MajorApplication.mSharedPreferences.readUserName());
            this.loginText.setText("");
            MyCloes.setVisibility(View.VISIBLE);
            myUpdatePaw.setVisibility(View.VISIBLE);
        }else {
            this.DLtv.setText("登陆");
            this.loginText.setText("登陆后可修改密码");
            MyCloes.setVisibility(View.GONE);
            myUpdatePaw.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made by the latest initView.
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.MyLogin:
                // Login opens only when logged out; tapping the row while logged in does nothing.
                if (MajorApplication.mSharedPreferences.readToken().equals("")){
                    Intent mIntent = new Intent(getActivity(),loginActivity.class);
                    startActivity(mIntent);
                }

                break;
            case R.id.MyCloes:
                // Deleting the token and then rerunning initView switches the page to the
                // logged-out layout at once.
                MajorApplication.mSharedPreferences.delToken();
                initView();
                break;
            case R.id.myUpdatePaw:
                Intent mIntent = new Intent(getActivity(), RegisterActivity.class);
                mIntent.putExtra("type","2");
                startActivity(mIntent);
                break;
            case R.id.myUpdate:
                Toast.makeText(getActivity(),"已经为最新版本",Toast.LENGTH_SHORT).show();
                break;
            case R.id.myAbout:
                Toast.makeText(getActivity(),"当前版本为1.0.0",Toast.LENGTH_SHORT).show();
                break;
            case R.id.myYinsi:
                // Both policy pages use the same TextActivity, with the title in dataNamr and the
                // body from a string resource in dataVla.
                Intent mIntent1 = new Intent(getActivity(),TextActivity.class);
                mIntent1.putExtra("dataNamr","隐私声明");
                mIntent1.putExtra("dataVla",getResources().getString(R.string.app_yinsi));
                startActivity(mIntent1);
                break;
            case R.id.myYonghu:
                Intent mIntent2 = new Intent(getActivity(),TextActivity.class);
                mIntent2.putExtra("dataNamr","用户声明");
                mIntent2.putExtra("dataVla",getResources().getString(R.string.app_yonghu));
                startActivity(mIntent2);
                break;
            case R.id.myFankui:
                startActivity(new Intent(this.getActivity(),FankuiActivity.class));
                break;
        }
    }



}
