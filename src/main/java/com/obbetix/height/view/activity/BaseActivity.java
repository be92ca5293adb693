/*
 * Shared parent activity: creation goes straight to the framework, and subclasses can pass in
 * their own toolbar to act as the action bar.
 */
package com.obbetix.height.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
    }

    /** Makes the screen's own toolbar its action bar. */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
