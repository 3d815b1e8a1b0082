/*
 * Shows jobs in a RecyclerView and opens JzxqActivity with the tapped job's id. onCreate builds
 * the client, asks createAdapter for the row adapter and wires taps. It then calls initDate, which
 * requests up to 1000 jobs and appends them to workListBeans before notifying the adapter.
 * Subclasses change only the rows by overriding createAdapter. The static getWorkList and
 * OnWorkList are shared with JzxqActivity: getWorkList posts any bean as JSON and delivers the
 * parsed jobs on the UI thread.
 */
package app.day.xxjz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.Api.ContentApi;
import app.day.xxjz.R;
import app.day.xxjz.adpater.TypeWorkAdpater;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A job list in rows of the adapter that createAdapter gives; a tap opens the job detail.
 */
public class TypeActivity extends AppCompatActivity {

    public OkHttpClient client;
    RecyclerView recyclerView;
    CommonTitleBar titlebar;
    private BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> typeWorkAdpater;
    /**
     * Handed to the adapter and read by the click listener by position, so rows and list entries
     * have to stay in the same order.
     */
    List<workListBean.DataBean> workListBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_task);
        recyclerView = findViewById(R.id.recycler_view);
        titlebar = findViewById(R.id.titlebar);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        typeWorkAdpater = createAdapter(workListBeans);
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(TypeActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(typeWorkAdpater);
        initDate();
    }

    /**
     * Called once from onCreate, before the click listener and layout manager are attached;
     * TypeJskzActivity and XMainHLRWActivity override it to use other row layouts.
     */
    protected BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> createAdapter(List<workListBean.DataBean> data) {
        return new TypeWorkAdpater(R.layout.item_type_work, data, this);
    }

    /**
     * Page 1 with limit 1000 and no search params fetches up to 1000 jobs in a single request.
     */
    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(1000);
        getWorkList(this, client, workListReturnBean, new OnWorkList() {
            @Override
            public void onWorkList(List<workListBean.DataBean> data) {
                // Each job gets its index as postion, so the third job gets 2, and is then
                // appended; nothing is cleared first, so a second call would add the jobs again.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPostion(i);
                    workListBeans.add(data.get(i));
                }
                typeWorkAdpater.notifyDataSetChanged();
            }
        });
    }

    /** What a screen does with the jobs of a reply. */
    interface OnWorkList {
        void onWorkList(List<workListBean.DataBean> data);
    }

    /** Asks the backend for jobs and hands those of a successful reply to onWorkList on the UI thread. */
    static void getWorkList(final Activity activity, OkHttpClient client, Object requestBean, final OnWorkList onWorkList) {
        // The body is whatever Gson makes of requestBean's fields; a WorkListReturnBean, for
        // example, yields channelId, page and limit.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestBean));
        Request request = new Request.Builder().url(ContentApi.Url + "action=GetCommonListByJson").post(body).build();
        // Callbacks run on OkHttp's background thread. A failure only logs and a non-successful
        // status only closes the response, so onWorkList is not called in either case.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here, off the main thread, because string() does blocking
                    // I/O; only the finished text is passed on to the UI thread.
                    final String result = response.body().string();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing with fastjson and the callback both run on the UI thread, so
                            // onWorkList may touch views directly.
                            onWorkList.onWorkList(JSON.parseObject(result, workListBean.class).getData());
                        }
                    });
                } else {
                    response.close();
                }
            }
        });
    }
}
