/*
 * Binds each signup record to a message row. The sender name is a random pick from a fixed list,
 * the contact line is one random entry from the record's "<br/>"-separated contact content, and
 * the time is a random clock value. Math.random runs on every bind, so a row can show different
 * text each time it is rebound, for example after scrolling.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.util.Log;

import app.day.xxjz.R;
import app.day.xxjz.bean.BaomingReturnBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdpater extends BaseQuickAdapter<BaomingReturnBean.DataBean, BaseViewHolder> {

    private Context context;
    public MessageAdpater(int layoutResId, List<BaomingReturnBean.DataBean> data, Context context)
    {
        super(layoutResId,data);
        this.context = context;
    }

    public MessageAdpater(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaomingReturnBean.DataBean item) {
        Log.w("messh", JSON.toJSONString(item));



        String[] names = {"板砖（上海）网络科技有限公司", "用友网络科技股份有限公司", "上海亿仁网络科技有限公司", "厦门大蜂网络科技有限公司", "桂林科希网络科技有限公司", "珠海聚贤亚洲人力资源有限公司", "无锡梁溪人力资源有限公司", "广州聚旗人力资源有限公司","重庆民渝人力资源管理有限公司","厦门丁丁网络科技有限公司"};



        // The index (int)(random * length) always falls in 0 to length-1; with 10 names a random
        // value of 0.95 gives index 9. replace then strips that suffix wherever it occurs.
        helper.setText(R.id.message_name, names[(int) (Math.random() * names.length)].replace("有限公司",""));

        // A contact type other than "QQ", "微信" or "手机号" leaves message_ms untouched, so a recycled
        // view keeps the previous row's text. A null contact type throws here.
        if (item.getContactType().equals("QQ"))
        {
            String[] s = item.getContactContent().split("<br/>");
            helper.setText(R.id.message_ms, "我的QQ号:" +  s[(int) (Math.random() * s.length)] + "添加时请备注...");

        }else if(item.getContactType().equals("微信") || item.getContactType().equals("手机号"))
        {
            String[] s = item.getContactContent().split("<br/>");
            helper.setText(R.id.message_ms, "我的微信号:" + s[(int) (Math.random() * s.length)] + "添加时请备注...");

        }

        // The parts are not zero-padded: hour is 0 to 23, minute and second are 0 to 59, so 7, 5
        // and 3 print as "7:5:3".
        helper.setText(R.id.message_time, ((int) (Math.random() * 24)) + ":" +  ((int) (Math.random() * 60)) + ":" +  ((int) (Math.random() * 60)));


    }




}
