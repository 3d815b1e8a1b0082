/*
 * Binds job rows to four text views: the title, the address and the company each after a fixed
 * label, and the salary joined to its pay unit; each bound item is also logged as JSON.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.util.Log;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WNTJAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {

    private Context context;
    public WNTJAdpater(int layoutResId, List<workListBean.DataBean> data, Context context)
    {
        super(layoutResId,data);
        this.context = context;
    }

    public WNTJAdpater(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        // Logs at warn level on every bind, including every rebind while scrolling.
        Log.w("aaaaa", JSON.toJSONString(item));

        helper.setText(R.id.item_title, item.getTitle());
        // Because of string concatenation, a null address prints as "工作地点:null"; the company line
        // on the next line behaves the same way.
        helper.setText(R.id.item_ms, "工作地点:" + item.getAddress());
        helper.setText(R.id.item_gs, "公司名称:" + item.getCompany());
        helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());



    }
}
