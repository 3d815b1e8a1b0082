package app.day.xxjz.activity;

import app.day.xxjz.R;
import app.day.xxjz.adpater.SyJxAdpater;
import app.day.xxjz.bean.workListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Featured job list: the list of TypeActivity in rows of SyJxAdpater.
 */
public class TypeJskzActivity extends TypeActivity {

    /**
     * Only the row adapter differs; fetching, taps and the list come from TypeActivity.
     */
    @Override
    protected BaseQuickAdapter<workListBean.DataBean, BaseViewHolder> createAdapter(List<workListBean.DataBean> data) {
        return new SyJxAdpater(R.layout.item_syjx, data, this);
    }
}
