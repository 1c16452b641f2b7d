/*
 * Builds the launcher screen. onCreate turns each string of R.array.categories into a
 * CategoryModel and shows them in array order through CategoryAdapter in a vertical RecyclerView,
 * then arms the repeating alarm on the first start only. It records that start in the
 * IS_ALARAM_INITIALISE preference. The options menu is inflated from R.menu.main, and each of its
 * items hands off to a Globalutils helper. The activity passes itself as the OnDialogButtonClicked
 * to the notification settings dialog.
 */
package com.m.jokes.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.m.jokes.R;
import com.m.jokes.adapter.CategoryAdapter;
import com.m.jokes.interfaces.OnDialogButtonClicked;
import com.m.jokes.model.CategoryModel;
import com.m.jokes.prefrence.AppSharedPreference;
import com.m.jokes.prefrence.PrefConstants;
import com.m.jokes.utils.Globalutils;

import java.util.ArrayList;

/**
 * The launcher: the dashboard of joke categories and the menu of the app's actions.
 */
public class MainActivity extends Activity implements OnDialogButtonClicked {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<CategoryModel> categoryList = new ArrayList<>();
        for (String category : getResources().getStringArray(R.array.categories)) {
            categoryList.add(new CategoryModel(category));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CategoryAdapter(this, categoryList));

        // armed once, at the first start
        if (AppSharedPreference.getInt(PrefConstants.IS_ALARAM_INITIALISE, 0, this) == 0) {
            Globalutils.initialiseAlarm(this);
            // The flag is set after arming, so later starts skip arming; if the app's preferences
            // are cleared it reads 0 again and the alarm is armed once more.
            AppSharedPreference.putInt(PrefConstants.IS_ALARAM_INITIALISE, 1, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.notification_settings:
                // The activity is passed twice, once as the Context and once as the dialog's
                // button callback.
                Globalutils.notificationSettingDailog(this, this);
                break;
            case R.id.share:
                Globalutils.shareApp(this);
                break;
            case R.id.rate_us:
                Globalutils.openGoogleplayStore(this);
                break;
            case R.id.more_apps:
                Globalutils.ourMoreApps(this);
                break;
            case R.id.facebook:
                Globalutils.openFb(this);
                break;
            case R.id.youtube:
                Globalutils.openUtubeLink(this);
                break;
            case R.id.google_plus:
                Globalutils.openGoogleLink(this);
                break;
            case R.id.shop:
                Globalutils.shopNow(this);
                break;
            default:
                // Unknown items go to the platform, which returns false unless a fragment handles
                // them.
                return super.onOptionsItemSelected(item);
        }
        // Every listed item reaches this line, so it is reported as handled.
        return true;
    }
}
