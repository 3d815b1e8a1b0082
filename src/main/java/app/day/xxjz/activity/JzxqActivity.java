/*
 * Loads one job and fills the detail view's text fields. onCreate sets up the title bar and a
 * client with a 5-second read timeout. initDate then asks for the job through
 * TypeActivity.getWorkList and writes the first returned job into the views once the reply is on
 * the UI thread.
 */
package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;
import app.day.xxjz.bean.CollectBean;
import app.day.xxjz.bean.workListBean;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The job detail: the job whose id the "id" extra gives, asked from the backend.
 */
public class JzxqActivity extends AppCompatActivity {

    public OkHttpClient client;
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzxq);
        titlebar = findViewById(R.id.titlebar);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes the screen; DetailTest reaches it by clicking the title
                // bar's "返回" text.
                if (action == 1) {
                    finish();
                }
            }
        });
        client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        initDate();
    }

    /**
     * Asks for page 1 with a limit of 1, filtered by id: an "id" extra of 3 sends searchParams.id
     * 3, and a missing extra sends 0.
     */
    private void initDate() {
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(1);
        collectBean.setPage(1);
        collectBean.setLimit(1);
        // searchParams starts as null, so it has to be set before getSearchParams is used on the
        // next line.
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setId(getIntent().getIntExtra("id", 0));
        TypeActivity.getWorkList(this, client, collectBean, new TypeActivity.OnWorkList() {
            @Override
            public void onWorkList(List<workListBean.DataBean> data) {
                // An empty list leaves every text field as the layout set it.
                if (data.isEmpty()) {
                    return;
                }
                workListBean.DataBean item = data.get(0);
                ((TextView) findViewById(R.id.jz_title)).setText(item.getTitle());
                ((TextView) findViewById(R.id.jz_price)).setText(item.getSalary() + item.getPayUnit());
                ((TextView) findViewById(R.id.jz_type)).setText(item.getPayType());
                ((TextView) findViewById(R.id.jz_address)).setText("工作地点:" + item.getAddress());
                ((TextView) findViewById(R.id.jz_company)).setText("公司名称:" + item.getCompany());
            }
        });
    }
}
