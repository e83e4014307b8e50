/*
 * Drives MainActivity under Robolectric: each test builds an activity through setup and picks
 * drawer items with pick, which calls onNavigationItemSelected directly and lets the looper and
 * the drawer's slide finish. Tests read the list's rows from its adapter and check titles, the
 * fragment back stack, the drawer and started intents, and some read ApplicationContext to prove
 * which list is current.
 */
package app.sms.com.aaokabhihavelipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so the first list is on
        // screen before any test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * Rows come from the adapter, not the child views, so rows that aren't laid out are counted
     * too.
     */
    private List<String> listed() {
        ListView list = activity.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * The id must be in the navigation menu, or findItem gives null.
     */
    private void pick(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
        settle();
    }

    // Robolectric draws no frames, so the drawer's slide is stepped here as a draw would.
    private void settle() {
        // The clock moves on a second before computeScroll steps the slide, and the last idle runs
        // whatever that step posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startListsTheMessagesOfNon() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Aao Kabhi Haveli Pe", toolbar.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frames) instanceof ItemFragment);
        assertEquals(Arrays.asList(
                "\nCome to the haveli some day,\nthe tea is always hot.",
                "\nA friend who shares his snacks\nis a friend for life.",
                "\nSmile today, the weekend is near."), listed());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenStepsBack() {
        // One pick leaves one back stack entry for the back presses below to work through.
        pick(R.id.nav_chavat);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Still one entry: the first back only closed the drawer.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("\nSmile today, the weekend is near.", listed().get(2));
        // The start list's onResume has put its own list back into ApplicationContext.messages.
        assertEquals(listed(), ApplicationContext.messages);
        assertEquals("Aao Kabhi Haveli Pe", activity.getSupportActionBar().getTitle().toString());
        assertFalse(activity.isFinishing());

        // With the back stack empty, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsThePickedCategory() {
        pick(R.id.nav_chavat);
        // recreate returns a new activity, whose ItemFragment restores its rows and title from the
        // saved state.
        activity = controller.recreate().get();
        assertEquals("Chavat", activity.getSupportActionBar().getTitle().toString());
        assertEquals("\nMy phone battery and I\nboth give up by evening.", listed().get(1));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pickingACategoryRefillsTheListUnderItsTitle() {
        drawer.openDrawer(GravityCompat.START, false);
        // The pick closes the drawer opened above and replaces the list under the category's
        // title.
        pick(R.id.nav_chavat);
        assertEquals("Chavat", activity.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList(
                "\nThe teacher asked why I was late.\nI said the alarm was also sleeping.",
                "\nMy phone battery and I\nboth give up by evening."), listed());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.mnonveg);
        assertEquals("Navra Bayko", ApplicationContext.title.toString());
        assertEquals("\nWife asked for a surprise.\nHusband washed the dishes.", listed().get(1));
        // Each pick adds an entry, so two picks leave two.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void tappingARowOpensItsMessage() {
        pick(R.id.nav_fadu);
        ListView list = activity.findViewById(android.R.id.list);
        // Position 1 with no row view goes through ItemFragment.onListItemClick to the activity,
        // which starts Main2Activity.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());

        // Main2Activity reads the title, list and position from ApplicationContext rather than
        // from the intent, so its text checks the index the tap left there.
        Main2Activity message = Robolectric.buildActivity(Main2Activity.class, started).setup().get();
        assertEquals("Fadu Jokes", message.getSupportActionBar().getTitle().toString());
        assertEquals("\nI told my plant a joke.\nIt did not laugh, but it grew.",
                ((TextView) message.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void shareStartsAChooserAndLeavesTheDrawerOpen() {
        drawer.openDrawer(GravityCompat.START, false);
        pick(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=app.sms.com.aaokabhihavelipe",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // Unlike the other items, sharing leaves the drawer open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void sendShowsTheWebPage() {
        drawer.openDrawer(GravityCompat.START, false);
        pick(R.id.send);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frames) instanceof webfrag);
        WebView web = activity.findViewById(R.id.web);
        // The shadow records the URL passed to the WebView, so no page is fetched, and the
        // expected string is compared exactly as encoded.
        assertEquals("https://play.google.com/store/search?q=%E0%A4%9A%E0%A4%B2%E0%A4%BE%20%E0%A4%B9%E0%A4%B5%E0%A4%BE%20%E0%A4%AF%E0%A5%87%E0%A4%8A%20%E0%A4%A6%E0%A5%8D%E0%A4%AF%E0%A4%BE%20%28%20%E0%A4%B9%E0%A4%B5%E0%A5%87%E0%A4%B2%E0%A5%80%20%29...!!!&c=apps",
                shadowOf(web).getLastLoadedUrl());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
