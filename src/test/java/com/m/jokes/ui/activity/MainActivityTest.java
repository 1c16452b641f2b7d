/*
 * Robolectric tests of MainActivity started fully and made visible. They check the first two
 * category labels, the screen and title each of six tiles opens, the intent each menu item starts,
 * and the notification settings dialog.
 */
package com.m.jokes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.m.jokes.R;
import com.m.jokes.utils.Constants;
import com.m.jokes.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void dashboardShowsTheFirstTwoCategories() {
        String[] categories = activity.getResources().getStringArray(R.array.categories);
        assertEquals(categories[0], ((TextView) activity.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(categories[1], ((TextView) activity.findViewById(R.id.tv_category1)).getText().toString());
    }

    @Test
    public void eachTileOpensItsScreenTitledWithTheTileWord() {
        // tiles and screens are parallel arrays: the tile at index i must open screens[i].
        int[] tiles = {R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6};
        Class<?>[] screens = {SubCategoryActivity.class, SubCategoryActivity.class, NotesActivity.class,
                ActivityAppOfTheDay.class, ActivityFavorite.class, ActivityAddVideo.class};
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup tile = activity.findViewById(tiles[i]);
            // The tile's first child is its label, and that word is what the opened screen must
            // show as its title.
            String word = ((TextView) tile.getChildAt(0)).getText().toString();
            assertTrue(tile.performClick());
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // the intent from its own click.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the first two tiles, which lead to SubCategoryActivity, carry the category and
            // activity_type extras.
            if (i < 2) {
                assertEquals(word, intent.getStringExtra("category"));
                assertEquals("activity_category", intent.getStringExtra("activity_type"));
            }
            // Starting the screen with the captured intent checks the title: SubCategoryActivity
            // reads it from the extra, the other screens from their labels.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(word, screen.getTitle().toString());
        }
    }

    private boolean select(int itemId) {
        // The PopupMenu is used only to get an empty Menu to inflate into, because the test calls
        // the menu callbacks directly.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.recycler_view)).getMenu();
        activity.onCreateOptionsMenu(menu);
        return activity.onOptionsItemSelected(menu.findItem(itemId));
    }

    @Test
    public void menuItemsStartTheirIntents() {
        assertTrue(select(R.id.share));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, so the real share intent sits inside its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Jokes", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"Jokes\""));

        int[] items = {R.id.rate_us, R.id.more_apps, R.id.facebook, R.id.youtube, R.id.google_plus, R.id.shop};
        // links lines up with items by index; the facebook item is expected to open a fb profile
        // URI, not FACEBOOK_LINK.
        String[] links = {Utils.getPlayStoreLink(), Constants.OUR_MORE_APPS, "fb://profile/100000000000000",
                Constants.UTUBE_LINK, Constants.GOOGLE_PLUS_LINK, Constants.SHOP_NOW_URL};
        for (int i = 0; i < items.length; i++) {
            assertTrue(select(items[i]));
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void settingsItemShowsTheNotificationDialog() {
        assertTrue(select(R.id.notification_settings));
        // isShown is true only when the view and all its parents are visible and attached to a
        // window, so this proves the dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar).isShown());
    }
}
