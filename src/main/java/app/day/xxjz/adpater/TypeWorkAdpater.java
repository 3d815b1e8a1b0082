/*
 * Binds job rows with the title shortened to fit, the pay type, and the salary joined to its pay
 * unit.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.util.Log;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeWorkAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {

    private Context context;
    public TypeWorkAdpater(int layoutResId, List<workListBean.DataBean> data, Context context)
    {
        super(layoutResId,data);
        this.context = context;
    }

    public TypeWorkAdpater(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {
        // A null title throws here, before the length check.
        Log.w("Title", item.getTitle() + "///" + item.getTitle().length());

        // Titles up to 14 characters are shown whole. From 15 characters on, the title becomes its
        // first 14 characters plus "...", so a 20-character title shows 17 characters.
        if (item.getTitle().length() < 15)
        {
            helper.setText(R.id.item_title, item.getTitle());
        }else {
            Log.w("item_title", item.getTitle().substring(0,14) + "...");
            helper.setText(R.id.item_title, item.getTitle().substring(0,14) + "..." );
        }


        helper.setText(R.id.item_ms, item.getPayType());
        helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());



    }
}
