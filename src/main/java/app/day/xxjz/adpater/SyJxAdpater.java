/*
 * Binds job rows showing the title, the salary and the pay unit in separate views, plus a tag
 * drawn at random from four fixed labels; a new tag is drawn on every bind.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.widget.ImageView;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SyJxAdpater  extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {
    private Context context;
    public SyJxAdpater(int layoutResId, List<workListBean.DataBean> data, Context context)
    {
        super(layoutResId,data);
        this.context = context;
    }

    public SyJxAdpater(int layoutResId)
    {
        super(layoutResId);
    }


    ImageView imageView;
    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        String[] s = new String[]{"日结兼职", "高薪兼职", "简单上手", "轻松兼职"};


        // The index (int)(random * 4) ranges from 0 to 3, so the tag can change whenever the row
        // is rebound.
        helper.setText(R.id.item_jsfs,s[(int) (Math.random() * s.length)]);

        helper.setText(R.id.item_bt, item.getTitle());
        // Appending "" converts the salary to a String before it is set as the text.
        helper.setText(R.id.item_price, item.getSalary() + "");
        helper.setText(R.id.item_pricedw, item.getPayUnit());



    }
}
