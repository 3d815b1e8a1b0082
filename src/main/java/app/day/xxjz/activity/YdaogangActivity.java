/*
 * Shows the activity_jindu_task1 layout under a gradient title bar; its only behaviour is closing
 * the screen when the title bar reports action 1.
 */
package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YdaogangActivity extends AppCompatActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jindu_task1);
        ButterKnife.bind(this);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any other action value is ignored, so the screen stays open.
                if (action == 1) {
                    finish();
                }
            }
        });
    }
}
