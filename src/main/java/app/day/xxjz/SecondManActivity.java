/*
 * Hosts the home fragment and a "我的" panel in one layout and switches between them by visibility,
 * so neither is rebuilt when the bottom bar is tapped. onCreate makes the activity itself the
 * click listener for the two tabs and five panel entries. onClick sends each id either to a
 * visibility swap or to a new screen.
 */
package app.day.xxjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.activity.AboutOurActivity;
import app.day.xxjz.activity.YBaomingActivity;
import app.day.xxjz.activity.YdaogangActivity;
import app.day.xxjz.activity.YluquActivity;
import app.day.xxjz.activity.YwanchengActivity;
import app.day.xxjz.fragment.XMainFragment;

/**
 * The main screen: the home fragment, or the "我的" panel, chosen in the bottom bar.
 */
public class SecondManActivity extends AppCompatActivity implements View.OnClickListener {

    private View mainContent;
    private View minePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_man);
        mainContent = findViewById(R.id.main_content);
        minePanel = findViewById(R.id.mine_panel);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the one already in main_content, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, new XMainFragment()).commit();
        }
        // Each id here must exist in activity_second_man, since a null from findViewById would
        // throw on setOnClickListener.
        int[] ids = {R.id.tab_home, R.id.tab_mine, R.id.mine_baoming, R.id.mine_luqu, R.id.mine_daogang, R.id.mine_wancheng, R.id.mine_about};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The case labels need R.id values that are compile-time constants; any other view routed
        // here falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tab_home:
                mainContent.setVisibility(View.VISIBLE);
                minePanel.setVisibility(View.GONE);
                break;
            case R.id.tab_mine:
                mainContent.setVisibility(View.GONE);
                minePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.mine_baoming:
                startActivity(new Intent(this, YBaomingActivity.class));
                break;
            case R.id.mine_luqu:
                startActivity(new Intent(this, YluquActivity.class));
                break;
            case R.id.mine_daogang:
                startActivity(new Intent(this, YdaogangActivity.class));
                break;
            case R.id.mine_wancheng:
                startActivity(new Intent(this, YwanchengActivity.class));
                break;
            case R.id.mine_about:
                startActivity(new Intent(this, AboutOurActivity.class));
                break;
            default:
                break;
        }
    }
}
