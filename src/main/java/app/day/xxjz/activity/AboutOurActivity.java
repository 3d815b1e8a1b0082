/*
 * Shows the about screen. ButterKnife fills the title bar and two text links. Title bar action 1
 * closes the screen. Each link opens UserHttpsActivity with a "tag" extra: 1 for the user
 * agreement link and 2 for the privacy policy link.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutOurActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.to_yhxy)
    TextView toYhxy;
    @BindView(R.id.to_yszc)
    TextView toYszc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_our);
        // This call is what assigns the @BindView fields, so it must run before titlebar, toYhxy
        // or toYszc are touched below.
        ButterKnife.bind(this);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 1 is handled; every other title bar action is ignored.
                if (action == 1){
                    finish();
                }
            }
        });

        toYhxy.setOnClickListener(this);
        toYszc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both links share this listener, so the clicked view's id decides which tag value is
        // sent.
        switch (v.getId()) {
            case R.id.to_yhxy://用户协议
                startActivity(new Intent(this,UserHttpsActivity.class).putExtra("tag",1));
                break;
            case R.id.to_yszc://隐私政策
                    startActivity(new Intent(this,UserHttpsActivity.class).putExtra("tag",2));

                break;
        }
    }
}
