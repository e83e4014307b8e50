/*
 * Hosts a navigation drawer, a banner ad and a content frame whose fragment changes with the
 * chosen drawer item. Each list item picked in the drawer reads a raw text resource into
 * ApplicationContext.messages and stores the action bar title in ApplicationContext.title. Only
 * then does it replace the frame with a new ItemFragment, so the new fragment sees the new list. A
 * tap in that list stores its position in ApplicationContext.pos and opens Main2Activity. Drawer
 * actions and list taps also call Main2Activity's static interstitial, ignoring any
 * NullPointerException from it.
 */
package app.sms.com.aaokabhihavelipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ItemFragment.OnListFragmentInteractionListener {


    /**
     * Banner view. Its ad is requested in onCreate before the saved-state check, so a recreated
     * activity requests it again.
     */
    public AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The ads SDK is initialized before the banner's request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer button to the drawer. syncState then sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A recreated activity keeps the fragments that the fragment manager restores.
        if (savedInstanceState != null) {
            return;
        }

        // The list is filled before the first list fragment is added, so that fragment is created
        // only after ApplicationContext.messages holds the messages from R.raw.non.
        InputStream inputStream = getResources().openRawResource(R.raw.non);
        readTextFile(inputStream);


        // The default action bar title is copied into shared state, as each drawer item later does
        // with its own title.
        ApplicationContext.title = getSupportActionBar().getTitle();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
        final String tag = ItemFragment.TAG;
        fragment = new ItemFragment();
        if (fragment != null) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frames, fragment, tag);
            // The first fragment stays off the back stack, so Back from it closes the activity;
            // later ones go on it, so Back steps through them first.

            transaction.commit();
        }


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does the default
        // handling pop the back stack or finish the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the main menu; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Each list branch follows the same order: try the interstitial, read the raw file, set
        // and share the title, then replace the frame with a new ItemFragment added to the back
        // stack under ItemFragment.TAG. Reading must come before the fragment is created so that
        // the fragment shows the new messages.
        int id = item.getItemId();
        String tag;

        if (id == R.id.nav_non) {

            // A NullPointerException from the interstitial call is printed and ignored, so loading
            // and switching still happen.
            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
            InputStream inputStream = getResources().openRawResource(R.raw.nonveg);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            tag = ItemFragment.TAG;
            fragment = new ItemFragment();
            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frames, fragment, tag);
                // Popping this entry does not rerun readTextFile or reset the title, so
                // ApplicationContext.messages and the title stay as the newest choice set them.
                transaction.addToBackStack(tag);

                transaction.commit();
            }


        } else if (id == R.id.nav_chavat) {


            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
            InputStream inputStream = getResources().openRawResource(R.raw.veg);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            tag = ItemFragment.TAG;
            fragment = new ItemFragment();
            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frames, fragment, tag);
                transaction.addToBackStack(tag);

                transaction.commit();
            }


        } else if (id == R.id.nav_marathi) {


            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }

            InputStream inputStream = getResources().openRawResource(R.raw.nonmarathi);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            tag = ItemFragment.TAG;
            fragment = new ItemFragment();
            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frames, fragment, tag);
                transaction.addToBackStack(tag);

                transaction.commit();
            }


        } else if (id == R.id.nav_fadu) {


            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
            InputStream inputStream = getResources().openRawResource(R.raw.jokeshin);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            tag = ItemFragment.TAG;
            fragment = new ItemFragment();
            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frames, fragment, tag);
                transaction.addToBackStack(tag);

                transaction.commit();
            }


        } else if (id == R.id.mnonveg) {


            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException n) {
                n.printStackTrace();
            }
            InputStream inputStream = getResources().openRawResource(R.raw.navra);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            tag = ItemFragment.TAG;
            fragment = new ItemFragment();
            if (fragment != null) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frames, fragment, tag);
                transaction.addToBackStack(tag);

                transaction.commit();
            }

        } else if (id == R.id.nav_share) {


            // Shares the store link as plain text through the system chooser; this activity stays
            // open beneath it.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=app.sms.com.aaokabhihavelipe");
            startActivity(Intent.createChooser(i, "share"));

            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException e) {

            }
            // Sharing leaves the drawer as it is
            return true;

        } else if (id == R.id.send) {


            try {
                Main2Activity.showInterstitial();
            } catch (NullPointerException e) {

            }
            // about swaps in the web fragment. This branch then falls through to close the drawer
            // like the list items do.
            about();

        }

        // Every branch except share reaches here and closes the drawer. Returning true marks the
        // item as handled and selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Messages in the raw file are separated by lines of "*****"
    private void readTextFile(InputStream inputStream) {
        // The old list is dropped and a fresh one is filled, so any code still holding the
        // previous list keeps its old contents.
        ApplicationContext.messages = null;
        ApplicationContext.messages = new ArrayList<>();

        InputStreamReader isr = new InputStreamReader(inputStream);
        // Decodes with the platform default charset and an 8 * 1024 = 8192-char buffer.
        BufferedReader br = new BufferedReader(isr, 8 * 1024);

        try {
            String msg = "";
            String line;

            while ((line = br.readLine()) != null) {


                // Each line before a separator is appended after a newline, so every message
                // starts with one. Lines a, b, *****, c, ***** give ["\na\nb", "\nc"]. Two
                // separators in a row add an empty string, and an empty file gives an empty list.
                if (line.equals("*****")) {
                    ApplicationContext.messages.add(msg);
                    msg = "";

                } else {
                    msg = msg + "\n" + line;
                }

            }

            // Text after the last separator is only logged here, not added to the list.
            Log.e("MSG", msg);


            Log.e("MsgAL", "MessageAL: " + ApplicationContext.messages.size());
            inputStream.close();
            isr.close();
            br.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onListFragmentInteraction(int item) {

        // The tapped index goes into shared state before Main2Activity starts, since the intent
        // carries no extras.
        ApplicationContext.pos = item;
        Intent intent = new Intent(this, Main2Activity.class);
        try {
            Main2Activity.showInterstitial();
        } catch (NullPointerException e) {

        }
        startActivity(intent);

    }

    public void about() {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(webfrag.TAG);
        final String tag = webfrag.TAG;
        fragment = new webfrag();

        try {
            Main2Activity.showInterstitial();
        } catch (NullPointerException e) {
        }

        if (fragment != null) {

            // The web fragment replaces whatever is in the same frame and goes on the back stack
            // under webfrag.TAG, so Back returns to the previous fragment.
            FragmentTransaction transactions = getSupportFragmentManager().beginTransaction();
            transactions.replace(R.id.frames, fragment, tag);
            transactions.addToBackStack(tag);

            transactions.commit();
        }
    }


}
