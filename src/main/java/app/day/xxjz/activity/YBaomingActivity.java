/*
 * Shows a list of signup records for the stored user, fetched once in onCreate and again on each
 * pull-to-refresh. onCreate binds views, builds the HTTP client, opens the "login" preferences and
 * then calls initRecyclerView before initDate. initDate posts a JSON query. On success the
 * callback moves to the UI thread, refills workListBeans, builds a fresh MessageAdpater over that
 * list and attaches it. Tapping a row opens JzxqActivity with that row's job id.
 */
package app.day.xxjz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;
import app.day.xxjz.adpater.MessageAdpater;
import app.day.xxjz.bean.BaomingReturnBean;
import app.day.xxjz.bean.CollectBean;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class YBaomingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MessageAdpater messageAdpater;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Built once in onCreate and reused by every initDate call, including the ones started by
     * refresh.
     */
    public OkHttpClient client;
    /**
     * The single list instance shared by the adapter and the response callback; it is created in
     * onCreate before any request goes out, so the callback never finds it null.
     */
    List<BaomingReturnBean.DataBean> workListBeans;

    /**
     * Must be opened before initDate runs, because initDate reads userId from it (0 when none is
     * stored).
     */
    SharedPreferences sp;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_task);
        ButterKnife.bind(this);
        swipeLayout.setOnRefreshListener(this);
        // Only the read timeout is shortened to 5 seconds; connect and write timeouts keep the
        // OkHttp defaults.
        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        titlebar.setBackgroundResource(R.drawable.shape_gradient);

        workListBeans = new ArrayList<>();


        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes the screen; any other action value from the title bar is
                // ignored.
                if (action == 1) {
                    finish();
                }
            }
        });


        sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        initRecyclerView();
        initDate();

    }

    /**
     * Creates a new adapter on every successful response; the caller attaches it to the
     * RecyclerView. The click listener, animation and load-more settings are set on each new
     * instance, because nothing is carried over from the previous adapter.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        messageAdpater = new MessageAdpater(R.layout.item_baoming, workListBeans, YBaomingActivity.this);
        messageAdpater.openLoadAnimation();
        messageAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        messageAdpater.setNewData(workListBeans);
        messageAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes workListBeans directly, which holds because the adapter was
                // built over that same list.
                startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getJobId()));

            }
        });
        messageAdpater.setPreLoadNumber(1);
        messageAdpater.setOnLoadMoreListener(this, recyclerView);
        // Keeps the load-more footer hidden when the rows do not fill the visible area.
        messageAdpater.disableLoadMoreIfNotFullPage();
        messageAdpater.setPreLoadNumber(1);


    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // On the first call messageAdpater is still null. The real adapter is attached in the
        // response callback.
        recyclerView.setAdapter(messageAdpater);
    }



    /**
     * Asks for channel 6, page 1 and up to 10000 rows for the stored userId, so the whole result
     * arrives in one response and there is no later page to load.
     */
    private void initDate() {
        Log.w("userId", "" + sp.getInt("userId",0));
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setUserId(sp.getInt("userId",0));
        String json = new Gson().toJson(collectBean);
        Log.w("json", json);
        // The Gson JSON text is sent as the raw request body with a UTF-8 JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url("http://api.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp background thread, so any view
        // work below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                // A network failure is only logged: the list, the adapter and the screen stay as
                // they were, with no message to the user.
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on the background thread before switching threads; string()
                    // consumes the body, so it is read just this once.
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    YBaomingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaomingReturnBean baomingReturnBean = JSON.parseObject(result, BaomingReturnBean.class);
                            Log.w("报名请求数据", JSON.toJSONString(baomingReturnBean));

                            // The rows replace those of workListBeans, the same list instance the
                            // adapter is given, so a refresh does not double them.
                            workListBeans.clear();
                            // An empty data array leaves the list empty, and the new adapter then
                            // shows no rows.
                            for (int i = 0; i < baomingReturnBean.getData().size(); i++) {
                                workListBeans.add(baomingReturnBean.getData().get(i));
                            }
                            initAdapter();
                            // The adapter object is new, so it has to be attached again for the
                            // RecyclerView to use it.
                            recyclerView.setAdapter(messageAdpater);
                            messageAdpater.notifyDataSetChanged();

                        }
                    });


                } else {
                    // A non-2xx status closes the response without reading its body, and the user
                    // sees a long toast.
                    response.close();
                    YBaomingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(YBaomingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });
    }

    /**
     * Left empty; initDate already fetches every row in a single page.
     */
    @Override

    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        messageAdpater.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载



        // After a 1000 ms delay the list is requested again. The spinner stops right after the
        // request is queued, and the rows are replaced later, when the response callback installs
        // a new adapter.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // postDelayed already runs this on the UI thread, so runOnUiThread executes the
                // inner block immediately.
                YBaomingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        initDate();
                        messageAdpater.setNewData(workListBeans);
                        messageAdpater.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);

                    }
                });


            }
        }, 1000);
    }


}
