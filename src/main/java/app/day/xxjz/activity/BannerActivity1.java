/*
 * Displays the activity_bn1 layout and does nothing beyond setting the content view.
 */
package app.day.xxjz.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

public class BannerActivity1 extends AppCompatActivity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_bn1);
   }

}
