/*
 * Saves and restores a user-info object as JSON in a private SharedPreferences file, through one
 * shared instance; setContext must run before setUserInfo or getUserInfo, since it opens the
 * preferences both use.
 */
package app.day.xxjz.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.day.xxjz.Api.ContentApi;
import app.day.xxjz.bean.UserInfoBean;

import com.google.gson.Gson;

public class SplitUtil {
    private static SplitUtil instance = new SplitUtil();
    private Context context;
    private SharedPreferences sp;

    public static SplitUtil getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(ContentApi.SP, Context.MODE_PRIVATE);
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        Gson gson = new Gson();
        String json = gson.toJson(userInfoBean);
        // commit writes synchronously on the calling thread.
        sp.edit().putString("userinfo", json).commit();
    }

    public UserInfoBean getUserInfo() {
        Gson gson = new Gson();
        String json = sp.getString("userinfo", "");
        // With nothing saved, Gson parses an empty string and returns null.
        return gson.fromJson(json, UserInfoBean.class);
    }
}
