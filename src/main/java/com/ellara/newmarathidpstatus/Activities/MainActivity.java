/*
 * Hosts seven top-level fragments in a ViewPager with a tab bar, and asks for permission to read
 * storage when it has not been granted. Pressing back shows a three-button exit dialog instead of
 * closing the app. setupViewPager must fill the pager adapter before setupWithViewPager runs,
 * because the tabs are built from it and then given icons by index.
 */
package com.ellara.newmarathidpstatus.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import c.c.b.c.g.a.Nha;
import c.c.b.c.g.a.Yg;
import app.listeners.ExitDialogCancelListener;
import app.listeners.ExitDialogRateListener;
import app.status.core.listeners.ExitDialogYesListener;
import app.listeners.MainAdListener;
import app.status.core.fragments.DpFragment;
import app.status.core.fragments.LiveSmsFragment;
import app.status.core.fragments.PhotosFragment;
import app.status.StatusFragment;
import app.share.ReadPermissionClickListener;
import app.status.core.messages.MessageFragment;
import app.status.core.messages.TrendsFragment;
import app.video.VideoListFragment;

import com.google.android.material.tabs.TabLayout;
import com.ellara.newmarathidpstatus.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Indexed by tab position, so the order must match the fragments added in setupViewPager.
     * Positions 5 and 6 share one drawable.
     */
    public int[] tabIcons = {
            R.drawable.tab_livesms,
            R.drawable.tab_photos,
            R.drawable.tab_dp,
            R.drawable.tab_trends,
            R.drawable.tab_status,
            R.drawable.tab_insta,
            R.drawable.tab_insta
    };
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onBackPressed() {
        // Setting cancelable to false means back and outside taps do not dismiss the dialog. The
        // user must pick one of the three buttons, each of whose listeners is given this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("अँप्लीकेशन च्या बाहेर पडा?");
        builder.setMessage("");
        builder.setCancelable(false);
        builder.setPositiveButton("होय", new ExitDialogYesListener(this));
        builder.setNeutralButton("Rate", new ExitDialogRateListener(this));
        builder.setNegativeButton("नाही", new ExitDialogCancelListener(this));

        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs 0 to 6 exist only because setupViewPager adds exactly seven fragments. With fewer,
        // getTabAt returns null and setIcon throws.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        tabLayout.getTabAt(5).setIcon(tabIcons[5]);
        tabLayout.getTabAt(6).setIcon(tabIcons[6]);

        Yg.checkWritePermission(this);

        /* check for permission */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions apply only from API 23. On older versions, the manifest grant at
            // install is enough.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This is true after the user has denied the permission once, and it leads to an
                // explanation dialog whose yes button goes to ReadPermissionClickListener.
                // Otherwise the permission is requested directly with request code 111.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // We do have rationale
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                     builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new ReadPermissionClickListener(this));
                    builder.create().show();
                } else {
                    // Request permission right now
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
                }
            }
        }

        final MainAdListener mainAdListener = new MainAdListener(this);
        Nha.b().a(this, null, mainAdListener);
    }

    /**
     * Fragments and titles are added in pairs, so index i of each list describes the same page.
     * The order also has to line up with tabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {

        MainActivity.TabPagerAdapter adapter = new MainActivity.TabPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new LiveSmsFragment());
        adapter.titles.add("लाइव्ह");

        adapter.fragments.add(new PhotosFragment());
        adapter.titles.add("फोटो");

        adapter.fragments.add(new DpFragment());
        adapter.titles.add("डीपी");

        adapter.fragments.add(new VideoListFragment());
        adapter.titles.add("व्हिडीओ");

        adapter.fragments.add(new StatusFragment());
        adapter.titles.add("स्टेटस");

        adapter.fragments.add(new MessageFragment());
        adapter.titles.add("मेसेज");

        adapter.fragments.add(new TrendsFragment());
        adapter.titles.add("ट्रेंड");

        viewPager.setAdapter(adapter);
    }

    /**
     * A static entry point that opens the store page through the given activity.
     */
    public static void rateApp(MainActivity mainActivity) {
        mainActivity.openPlayStore();
    }

    /**
     * If no installed app can handle the ACTION_VIEW link, startActivity throws. That exception is
     * printed and nothing else happens.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment yet for a
     * position. After the activity is recreated, restored fragments can be shown instead of the
     * new instances held in this list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, so titles must be at least as long or
            // getPageTitle throws.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
