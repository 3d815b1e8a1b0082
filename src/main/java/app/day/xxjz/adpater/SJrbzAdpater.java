/*
 * Binds job rows for a ranked list, showing the title, the salary joined to its pay unit, and a
 * badge picked from the position value stored on each item rather than from the adapter position.
 */
package app.day.xxjz.adpater;

import android.content.Context;
import android.widget.ImageView;

import app.day.xxjz.R;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Ranking rows. Positions 0, 1 and 2 get the first, second and third badge images; later rows
 * get none.
 */
public class SJrbzAdpater extends BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> {

    private Context context;
    public SJrbzAdpater(int layoutResId, List<workListBean.DataBean> data, Context context)
    {
        super(layoutResId,data);
        this.context = context;
    }

    public SJrbzAdpater(int layoutResId)
    {
        super(layoutResId);
    }


    /**
     * A field that is overwritten on each bind; it only ever holds the image view of the row bound
     * most recently.
     */
    ImageView imageView;
    @Override
    protected void convert(BaseViewHolder helper, workListBean.DataBean item) {

        imageView = helper.getView(R.id.item_ph);

        if (item.getPostion() == 0)
        {
            imageView.setImageResource(R.mipmap.num_first);
        }else if(item.getPostion() == 1){
            imageView.setImageResource(R.mipmap.num_dier);
        }else if(item.getPostion() == 2){
            imageView.setImageResource(R.mipmap.num_disan);
        }else {
            // Clearing is needed because rows are recycled; without it, a view that once showed a
            // top-three badge would keep that badge.
            imageView.setImageDrawable(null);
        }

        helper.setText(R.id.item_bt, item.getTitle());
        // Salary and unit are joined with no separator, so 150 and "/day" print as "150/day".
        helper.setText(R.id.item_price, item.getSalary() + item.getPayUnit());



    }



}
