/*
 * Shows a list of work items fetched from the server and opens a detail screen when one is tapped.
 * onCreateView finds the views, builds a client with a 5-second read timeout and the shared list,
 * sets up the RecyclerView, then starts initDate's asynchronous POST. The success callback moves
 * to the UI thread, appends the parsed items to workListBeans, and only then builds the adapter
 * through initAdapter and attaches it. Item taps read the "login" preferences. When the user
 * counts as logged in, the tap is also reported through spaceClick before the detail activity
 * opens.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.adpater.WNTJAdpater;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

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

public class WnTJFragment extends Fragment {

    /**
     * Built in onCreateView with a 5-second read timeout. The list request and every click report
     * share it.
     */
    public OkHttpClient client;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    CommonTitleBar titlebar;
    private WNTJAdpater wntjAdpater;
    /**
     * Backing list for the adapter. Only initDate's UI-thread callback fills it, and item taps
     * index it by adapter position, so it must stay in step with what the adapter shows.
     */
    List<workListBean.DataBean> workListBeans;
    /**
     * The "login" preferences file. Item taps read isLogin and userId from it.
     */
    SharedPreferences sp;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.activity_collect_task, container, false);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        swipeLayout = inflate.findViewById(R.id.swipeLayout);
        titlebar = inflate.findViewById(R.id.titlebar);
        titlebar.setVisibility(View.GONE);
        client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        workListBeans = new ArrayList<>();
        // getActivity() is non-null while the view is being created, so this lookup happens while
        // the fragment is attached.
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // Order matters: the client and the list must exist before initDate enqueues its request.
        // initRecyclerView runs before any adapter has been built, so it attaches a null adapter
        // until the response arrives.
        initRecyclerView();
        initDate();
        return inflate;
    }

    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        // Each call builds a new adapter over the same workListBeans list, and setNewData points
        // it at that list again.
        wntjAdpater = new WNTJAdpater(R.layout.item_wntj, workListBeans, getContext());
        wntjAdpater.openLoadAnimation();
        wntjAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        wntjAdpater.setNewData(workListBeans);
        //点击事件
        wntjAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing isLogin key counts as logged in, and a missing userId sends 0. Both
                // branches open the same detail screen with the tapped item's id; only the
                // logged-in branch also reports the click.
                if (sp.getBoolean("isLogin", true)) {
                    spaceClick(sp.getInt("userId", 0), workListBeans.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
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
        // Asks for page 1 of channel 1 with at most 10 items. Gson serializes the bean and the
        // string is posted as the raw body with a JSON media type.
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(10);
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
                    // Closing the unread body releases the connection before the early return.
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
                            // Each item gets its index within this response as its position; for a
                            // response of 3 items the positions are 0, 1 and 2.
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
                    // A non-success HTTP status closes the body and shows a long toast on the host
                    // activity.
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
}
