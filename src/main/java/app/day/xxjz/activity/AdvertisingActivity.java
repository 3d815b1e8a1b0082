/*
 * Launch screen that seeds default login preferences, sends a conversion report and, after one
 * second, opens SecondManActivity and finishes itself. onCreate calls init(), which builds the
 * OkHttpClient; CuBao() then replaces that client with a default one. The other request methods
 * read server JSON to choose among MainActivity, a web page or an update download. Delayed
 * navigation is posted on the shared Handler, and onDestroy clears it.
 */
package app.day.xxjz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.Api.ContentApi;
import app.day.xxjz.MainActivity;
import app.day.xxjz.R;
import app.day.xxjz.SecondManActivity;
import app.day.xxjz.bean.OpenTagBean;
import app.day.xxjz.bean.ResultBean;
import app.day.xxjz.bean.TagReturnBean;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.kwai.monitor.log.TurboAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AdvertisingActivity extends AppCompatActivity {

    /**
     * Built in init() with a 5-second read timeout, then reassigned to a default client by CuBao()
     * and by start(); each request uses whichever client was assigned last.
     */
    public  OkHttpClient client;
    /**
     * The "login" preferences file, which the delayed navigation also reads.
     */
    SharedPreferences sp;
    CommonTitleBar titlebar;
    /**
     * Created while the activity is constructed on the main thread, so its Runnables run there.
     */
    private Handler handler = new Handler();
    private static final String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Source of the JSON that start() parses into a ResultBean.
     */
    private String url = "http://mock-api.com/YOUR_MOCK_ID.mock/xxjz";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        titlebar=findViewById(R.id.titlebar);
        // titlebar has no @BindView here, so only the findViewById call above assigns it.
        ButterKnife.bind(this);
        init();
        // Reports app activation through TurboAgent; onResume and onPause report page visibility
        // the same way.
        TurboAgent.onAppActive();
    }


    protected void init() {
        // Only the read timeout is set; the connect and write timeouts keep OkHttp's defaults.
        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        //获取本地SharedPreferences 创建自己的别名
        sp = getSharedPreferences("login", Context.MODE_PRIVATE);
       //如果第一次进来，先判断name有值吗
        if (sp.getString("username", "").equals("") ) {
            //设置name为空字符串
            sp.edit().putString("username", "").apply();
        }
        // As with username, a write happens only when the read returned the default, and it stores
        // that same default. A saved userId of 42 stays untouched, while a missing key becomes an
        // explicit 0.
        if(sp.getInt("userId", 0)==0) {
            //设置ID值为0
            sp.edit().putInt("userId", 0).apply();
        }
        //同样的设置SharedPreferences 值为false
        if (!sp.getBoolean("isLogin", false)) {
            // A stored true is never overwritten; only a false or missing flag is written as
            // false.
            sp.edit().putBoolean("isLogin", false).apply();
        }
        // A stored nonzero First is kept; a missing value becomes an explicit 0.
        if (sp.getInt("First", 0)==0) {
            //设置First值为0
            sp.edit().putInt("First", 0).apply();
        }
        // Navigation is scheduled before the report is sent; the report runs asynchronously and
        // does not extend the one-second delay.
        IsLogin1();
        //转化上报
        CuBao();
    }

    /**
     * Waits one second on the shared handler, then opens MainActivity and finishes. Both branches
     * are the same, so the result does not depend on isLogin.
     */
    private void IsLogin(){
      //判断是不是登入成功
         handler.postDelayed(new Runnable() {
             @Override
             public void run() {
                 if (sp.getBoolean("isLogin", false)){
                     Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                     startActivity(intent);
                     finish();
                 }else {
                     Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                     startActivity(intent);
                     finish();
                 }
             }
         },1000);

    }

    /**
     * Same as IsLogin but targets SecondManActivity. finish() keeps this launch screen off the
     * back stack.
     */
    private void IsLogin1(){
        //判断是不是登入成功
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sp.getBoolean("isLogin", false)){
                    Intent intent = new Intent(AdvertisingActivity.this, SecondManActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(AdvertisingActivity.this, SecondManActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },1000);

    }


    /**
     * Posts an OpenTagBean with channel id 802 as JSON to GetModelByChannelIdJson. On code 1,
     * isOpen 0 routes through IsLogin to MainActivity, and any other value through IsLogin1 to
     * SecondManActivity. Any other code shows the server's message.
     */
    private void getTag() {
        OpenTagBean tagBean = new OpenTagBean();
        tagBean.setChannelId(802);
        Gson gson = new Gson();
        String json = gson.toJson(tagBean);
        Log.w("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(ContentApi.Url + "action=GetModelByChannelIdJson")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads and closes the body; it runs here on OkHttp's callback
                    // thread, not the UI thread.
                    final String result = response.body().string();
                    final TagReturnBean appBean = JSON.parseObject(result, TagReturnBean.class);
                    Log.w("内容返回成功", result);
                    // Starting activities and showing toasts are switched to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (appBean.getCode() == 1) {
                                // Only element 0 of the data list is consulted.
                                if (appBean.getData().get(0).getIsOpen() == 0) {
                                    IsLogin();
                                } else {
                                    IsLogin1();
                                }
                            } else {
                                Toast.makeText(AdvertisingActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    // The body is never read on this path, so the response is closed explicitly.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertisingActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

        });

    }

    @Override
    protected void onResume(){
        super.onResume();
        TurboAgent.onPageResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        TurboAgent.onPagePause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A back press or a rotation before the delay ends drops this instance's pending start of
        // the next screen.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Fetches JSON from url and picks a route. isUpdate 0 with isWap 0 leads to IsLogin1. isWap 1
     * opens H5Activity with wapUrl. Otherwise isUpdate 1 starts an update download and calls
     * IsLogin. isWap is tested first, so isUpdate 1 with isWap 1 opens the page and skips the
     * update. isUpdate 0 with isWap 2 matches no branch.
     */
    private void start(){
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // Replaces the shared client with a default one, so this and later calls lose the 5-second
        // read timeout.
        client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    final String result = response.body().string();
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing runs on the UI thread; the body was already read as a string
                            // on the callback thread.
                            final ResultBean bean = JSON.parseObject(result, ResultBean.class);
                            if (bean.getIsUpdate() == 0 && bean.getIsWap() == 0) {
                                // This separate main-thread Handler adds one second before
                                // IsLogin1, whose own delay adds another, making two seconds in
                                // total.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        IsLogin1();
                                    }

                                }, 1000);
                            } else if (bean.getIsWap() == 1) {
                                Intent intent = new Intent(AdvertisingActivity.this, H5Activity.class);
                                intent.putExtra("url", bean.getWapUrl());
                                startActivity(intent);
                                finish();
                            } else if (bean.getIsUpdate() == 1) {
                                // AppUpdater.start() returns at once, so navigation to
                                // MainActivity proceeds while the download continues.
                                new AppUpdater(AdvertisingActivity.this, bean.getUpdateUrl()).start();
                                IsLogin();
                            }
                        }
                    });
                }else {
                    response.close();
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertisingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }

            }
        });
    }

    /**
     * 调用上报接口
     */
    private void CuBao(){
        // Sends a GET report with event_type 0. A successful body is only logged, an HTTP error
        // shows a toast, and a network failure is only logged. Navigation never waits on the
        // result.
        Request request = new Request.Builder()
                .url("https://naga.convergemob.com/naga/dsp/transform?event_type=0")
                .get()
                .build();
        // Overwrites the client from init(), so this request runs without the 5-second read
        // timeout.
        client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    // string() consumes and closes the body, so this path needs no explicit close.
                    Log.w("chubao",response.body().string());

                }else {
                    response.close();
                    // Toasts must be shown from the main thread, hence the switch.
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertisingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }

            }
        });

    }
}
