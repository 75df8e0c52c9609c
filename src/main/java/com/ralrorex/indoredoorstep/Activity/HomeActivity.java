/*
 * Swaps which fragment fills the single container on this screen as the user taps one of five
 * tabs. onCreate points every tab at onClick. onClick builds a new fragment for the tapped view's
 * id and passes it to showFragment, which is where this class uses the fragment manager. A new
 * fragment instance is created on every tap, so no state is carried between visits to a tab.
 */
package com.ralrorex.indoredoorstep.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralrorex.indoredoorstep.Fragment.ContactUs_Fragemnt;
import com.ralrorex.indoredoorstep.Fragment.FriendRequest_Fragment;
import com.ralrorex.indoredoorstep.Fragment.HomeFragment;
import com.ralrorex.indoredoorstep.Fragment.Inbox_Fragment;
import com.ralrorex.indoredoorstep.Fragment.OrderHistoryFragment;
import com.ralrorex.indoredoorstep.R;

/**
 * Hosts the five fragments: HomeFragment first, then whichever tab is tapped.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_orders).setOnClickListener(this);
        findViewById(R.id.tab_contact).setOnClickListener(this);
        findViewById(R.id.tab_friends).setOnClickListener(this);
        findViewById(R.id.tab_inbox).setOnClickListener(this);
        // savedInstanceState is null only on a first start. After a rotation the fragment manager
        // restores the shown fragment itself, and adding HomeFragment here again would overwrite
        // the tab the user was on.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_orders:
                showFragment(new OrderHistoryFragment());
                break;
            case R.id.tab_contact:
                showFragment(new ContactUs_Fragemnt());
                break;
            case R.id.tab_friends:
                showFragment(new FriendRequest_Fragment());
                break;
            case R.id.tab_inbox:
                showFragment(new Inbox_Fragment());
                break;
            // tab_home, and any other view that reaches this listener, falls back to HomeFragment,
            // so the home tab needs no case of its own.
            default:
                showFragment(new HomeFragment());
                break;
        }
    }

    /**
     * replace removes whatever fragment is in R.id.container and adds the new one, with no back
     * stack entry, so Back leaves the activity instead of stepping through tabs. commit only
     * queues the change, so it shows once the main looper runs.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
