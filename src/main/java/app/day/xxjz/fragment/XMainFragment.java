/*
 * Builds a home screen with a share button in the title bar, a two-image banner, a tabbed
 * ViewPager of child fragments, six shortcut tiles and a list of work items loaded from the
 * server. onCreateView finds every view in order, creates the OkHttp client and the shared list,
 * then starts initDate's asynchronous POST. The list's adapter is built only in that response's
 * UI-thread callback. Item taps read the "login" preferences and, for a logged-in user, report the
 * click through spaceClick before opening the detail screen. A first-run flag in the "share"
 * preferences is cleared when the view is first created.
 */
package app.day.xxjz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.day.xxjz.R;
import app.day.xxjz.activity.BannerActivity1;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.TypeActivity;
import app.day.xxjz.activity.TypeJskzActivity;
import app.day.xxjz.activity.UserHttpsActivity;
import app.day.xxjz.activity.XMainHLRWActivity;
import app.day.xxjz.adpater.ImageAdapter;
import app.day.xxjz.adpater.MainFragmentAdapter;
import app.day.xxjz.adpater.WNTJAdpater;
import app.day.xxjz.bean.DateBean;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.MyDialog;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class XMainFragment extends Fragment implements View.OnClickListener {

    /**
     * one and two are taken from the tab layout after setupWithViewPager has created its tabs from
     * the pager adapter.
     */
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    Banner tabBan;
    private TabLayout.Tab three;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MainFragmentAdapter myFragmentPagerAdapter;
    /**
     * Built in onCreateView with a 5-second read timeout. The list request and every click report
     * share it.
     */
    public OkHttpClient client;
    RecyclerView recyclerView;
    private WNTJAdpater wntjAdpater;
    /**
     * Backing list for the adapter. initDate's UI-thread callback fills it, and item taps index it
     * by adapter position.
     */
    List<workListBean.DataBean> workListBeans;
    private LinearLayout main_bwbz;
    private LinearLayout main_jskz;

    private LinearLayout xrbz;
    private LinearLayout ksss;
    private LinearLayout hlrw;
    private TextView textView;
    private Button button;
    /**
     * The "login" preferences file. Item taps read isLogin and userId from it, and showTestDialog
     * writes isRead to it.
     */
    SharedPreferences sp;
    private LinearLayout main_pdcf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.frag_x_main, container, false);
        CommonTitleBar titleBar = inflate.findViewById(R.id.titlebar);
        titleBar.setBackgroundResource(R.drawable.shape_gradient);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the title-bar action with code 4 is handled; it shares a plain-text
                // download link, and every other action is ignored.
                if (action == 4) {
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.setType("text/plain");

                    share_intent.putExtra(Intent.EXTRA_TEXT, "http://dl.jobboard.example/app.apk");
                    // createChooser wraps the send intent so the system shows an app picker rather
                    // than a saved default target.
                    share_intent = Intent.createChooser(share_intent, "小熊兼职app下载");
                    startActivity(share_intent);
                }
            }
        });

        tabBan = inflate.findViewById(R.id.tab_ban);
        recyclerView = inflate.findViewById(R.id.recycler_view1);
        mViewPager = inflate.findViewById(R.id.viewPager1);
        myFragmentPagerAdapter = new MainFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);

        mTabLayout = inflate.findViewById(R.id.tabLayout1);

        // Tabs are created from the pager adapter's pages, so getTabAt below must run after this
        // call. getTabAt returns null for an index beyond the page count.
        mTabLayout.setupWithViewPager(mViewPager);

        workListBeans = new ArrayList<>();
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);

        // initBanner needs tabBan, which is found above, and the host activity for its lifecycle
        // observer.
        initBanner();

        main_bwbz = inflate.findViewById(R.id.main_bwbz);
        main_jskz = inflate.findViewById(R.id.main_jskz);
        hlrw = inflate.findViewById(R.id.main_hlrw);
        ksss = inflate.findViewById(R.id.main_kss);
        xrbz = inflate.findViewById(R.id.main_xrbz);
        main_pdcf = inflate.findViewById(R.id.main_pdcf);

        // All six tiles route to this fragment's onClick, which switches on the view id.
        hlrw.setOnClickListener(this);
        ksss.setOnClickListener(this);
        xrbz.setOnClickListener(this);
        main_jskz.setOnClickListener(this);
        main_bwbz.setOnClickListener(this);
        main_pdcf.setOnClickListener(this);

        // Same order as the list screen: the RecyclerView is set up with a null adapter, and
        // initDate attaches the real one when data arrives.
        initRecyclerView();
        initDate();
        //可以使用,sharedPreferences来记录程序运行信息
        SharedPreferences share = getActivity().getSharedPreferences("share", Context.MODE_PRIVATE);
        // Reads true when the key was never written. The first creation writes false synchronously
        // with commit; later creations read false and write nothing. Nothing else in this file
        // reads the flag.
        boolean isFirstRun = share.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = share.edit();
        if (isFirstRun) {
            editor.putBoolean("isFirstRun", false);
            editor.commit();
        }
        return inflate;
    }


    private void initBanner() {
        // The banner shows two local drawable resources, wrapped in DateBean entries and rendered
        // by ImageAdapter.
        List<DateBean> mBannerBeans = new ArrayList<>();

        DateBean bean2 = new DateBean();
        bean2.setImageRes(R.mipmap.hao_bn1);
        DateBean bean3 = new DateBean();
        bean3.setImageRes(R.mipmap.btnn2);

        mBannerBeans.add(bean2);
        mBannerBeans.add(bean3);
        ImageAdapter adapter = new ImageAdapter(mBannerBeans);

        // Registers the banner with the host activity's lifecycle, then sets corner rounding of 15
        // and a circle indicator before start().
        tabBan.addBannerLifecycleObserver(getActivity())
                .setAdapter(adapter)
                .setBannerRound(15)
                .setIndicator(new CircleIndicator(getContext()))
                .start();
        adapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Positions 0 and 1 match the two entries added above. Both open BannerActivity1,
                // and any other position does nothing.
                if (position == 0) {
                    startActivity(new Intent(getContext(), BannerActivity1.class));
                } else if (position == 1) {
                    startActivity(new Intent(getContext(), BannerActivity1.class));
                }

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Two tiles share each target activity and differ only in the tag extra. TypeActivity
        // opens with no tag for main_bwbz and tag 2 for main_kss. TypeJskzActivity opens with no
        // tag for main_jskz and tag 4 for main_pdcf. XMainHLRWActivity opens with tag 1 for
        // main_hlrw and tag 3 for main_xrbz.
        switch (view.getId()) {
            case R.id.main_bwbz:
                startActivity(new Intent(getContext(), TypeActivity.class));
                break;
            case R.id.main_jskz:
                startActivity(new Intent(getContext(), TypeJskzActivity.class));
                break;
            case R.id.main_hlrw:
                startActivity(new Intent(getContext(), XMainHLRWActivity.class).putExtra("tag", 1));
                break;
            case R.id.main_kss:
                startActivity(new Intent(getContext(), TypeActivity.class).putExtra("tag", 2));
                break;
            case R.id.main_pdcf:
                startActivity(new Intent(getContext(), TypeJskzActivity.class).putExtra("tag", 4));
                break;
            case R.id.main_xrbz:

                startActivity(new Intent(getContext(), XMainHLRWActivity.class).putExtra("tag", 3));
                break;
            default:
                break;
        }

    }

    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        // Each call builds a new adapter over the same workListBeans list, using the item_x_wntj
        // row layout.
        wntjAdpater = new WNTJAdpater(R.layout.item_x_wntj, workListBeans, getContext());
        wntjAdpater.openLoadAnimation();
        wntjAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        wntjAdpater.setNewData(workListBeans);
        //点击事件
        wntjAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing isLogin key counts as logged in, and a missing userId sends 0. Both
                // branches open the detail screen with the item's id and IsOpen set to 1; only the
                // logged-in branch also reports the click.
                if (sp.getBoolean("isLogin", true)) {
                    spaceClick(sp.getInt("userId", 0), workListBeans.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                }
            }
        });
        //加载更多
        wntjAdpater.setPreLoadNumber(1);
        wntjAdpater.setPreLoadNumber(1);


    }

    private void initRecyclerView() {
        //设置recyclerView方向布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        //设置Adapter
        recyclerView.setAdapter(wntjAdpater);
    }

    private void initDate() {
        // Asks for page 1 of channel 1 with a limit of 1000, so up to 1000 items arrive in a
        // single page. The Gson output is posted as the raw JSON body.
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(1000);
        String json = new Gson().toJson(workListReturnBean);
        Log.w("json", json);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://api.jobboard.example/app.ashx?action=GetCommonListByJson").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            //请求 失败
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged. The list stays empty and no message is shown.
                Log.i("--->", "" + e.toString());
            }

            @Override
            //请求 成功
            public void onResponse(Call call, Response response) throws IOException {
                // Once the user has left the screen the fragment is detached and has no activity.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    // The callback can run after the user has left the screen. Closing the unread
                    // body releases the connection before returning.
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    // The body is read here on OkHttp's background thread. The UI-thread runnable
                    // only parses the captured string.
                    String result = response.body().string();
                    Log.w("成功！", result);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            workListBean workListBean = JSON.parseObject(result, workListBean.class);
                            Log.w("请求数据", JSON.toJSONString(workListBean));
                            // Each item's position is its index within this response, so for 3
                            // items the positions are 0, 1 and 2. Items are appended to the shared
                            // list that item taps index.
                            for (int i = 0; i < workListBean.getData().size(); i++) {
                                workListBean.getData().get(i).setPostion(i);
                                workListBeans.add(workListBean.getData().get(i));
                            }
                            // The adapter exists only from here on. Attaching it replaces the null
                            // adapter set in initRecyclerView.
                            initAdapter();
                            recyclerView.setAdapter(wntjAdpater);
                            wntjAdpater.notifyDataSetChanged();
                        }
                    });


                } else {
                    // A non-success HTTP status closes the body and shows a long toast on the
                    // activity captured above.
                    response.close();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });

    }

    /**
     * Posts a tap on job jobId by user id on channel 4. On success the response is only logged. On
     * a non-success status a toast is shown if the fragment is still attached. Network failures
     * are only logged.
     */
    private void spaceClick(int id, int jobId) {
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(4);
        speacClickBean.setId(id);
        speacClickBean.setJobId(jobId);
        String json = new Gson().toJson(speacClickBean);
        Log.w("json", json);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://api.jobboard.example/app.ashx?action=UpdateOrderByJson").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            //请求 失败
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            //请求 成功
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    Log.w("扣费成功！", response.body().string());


                } else {
                    response.close();
                    // The callback can arrive after the fragment has been detached, so the
                    // activity is checked before it is used for the toast.
                    final FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });
    }

    /**
     * Builds a non-cancelable dialog from user_mast_know1, so the back key and outside taps leave
     * it open and only its two buttons close it. The confirm button stores isRead=1 in the "login"
     * preferences with apply, an asynchronous write, before dismissing; the decline button only
     * dismisses. The two text views open UserHttpsActivity with tag 1 or tag 2 and keep the dialog
     * showing.
     */
    private void showTestDialog() {

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.user_mast_know1, null);

        MyDialog dialog = new MyDialog(getContext(), 0, 0, inflate, R.style.MyDialog);
        dialog.setCancelable(false);
        Button button_no = inflate.findViewById(R.id.btn_no_xian_ss);
        Button button_yes = inflate.findViewById(R.id.btn_yes_xiaxian_ss);
        TextView user_http = inflate.findViewById(R.id.user_http);
        TextView user_hide = inflate.findViewById(R.id.user_hide);

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putInt("isRead", 1).apply();
                dialog.dismiss();
            }
        });
        user_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 1));
            }
        });
        user_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 2));
            }
        });
        dialog.show();
    }

}
