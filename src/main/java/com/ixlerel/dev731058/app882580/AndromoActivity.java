package com.ixlerel.dev731058.app882580;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Base of the app's screens: applies the theme, the screen's layout, its title and the action
 * bar, shows or hides the banner area, and adds About and Settings to every options menu.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /**
     * Screen settings saved in the default preferences; a missing key reads as false.
     */
    public static class ActivityPreferences {
        public boolean getBoolean(final Context context, final String key) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
        }
    }

    protected abstract void setLayout();

    protected abstract String getSectionName();

    protected abstract String getTitleText();

    protected abstract boolean isDrawerEnabled();

    public abstract String[] getActivityClasses();

    /**
     * True when the action bar offers Up, which leads back to the launcher screen.
     */
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Subclasses with a banner return true; by default contentAdLayout is gone.
     */
    protected boolean isBannerEnabled() {
        return false;
    }

    protected int getThemeStyle() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    public void initAdLayout() {
        final View contentAdLayout = findViewById(R.id.contentAdLayout);
        // Layouts without a banner area are skipped.
        if (contentAdLayout != null) {
            contentAdLayout.setVisibility(isBannerEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    protected void setActivityTitle(final int titleId) {
        setTitle(titleId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window and its decor take it.
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
        // The layout comes before the title and banner setup, because initAdLayout looks up
        // contentAdLayout in it.
        setLayout();
        setTitle(getTitleText());
        // Null when the window has no framework action bar; Up is then left unset.
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(shouldShowToolbar());
        }
        initAdLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.common_options_menu, menu);
        // Only the items in the menu at this point are tinted; items a subclass adds after calling
        // this stay untinted.
        for (int i = 0; i < menu.size(); i++) {
            MenuIconTinter.tintMenuIcon(menu.getItem(i), Color.WHITE);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Falls through to the framework only when ActivityHelper.handleOptionsItem returns false.
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }
}
