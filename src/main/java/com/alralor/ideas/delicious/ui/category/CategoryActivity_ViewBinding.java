/*
 * Looks up CategoryActivity's seven views by id in a root view and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as that root, so it must run after the activity's content view is set. The instance
 * holds the target until unbind, which may run only once.
 */
package com.alralor.ideas.delicious.ui.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralor.ideas.delicious.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds CategoryActivity's app bar, drawer, navigation view, toolbar, tabs, fragment container and
 * AdMob banner.
 */
public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, when the id is missing
        // from the layout or the view has another type. A layout change therefore surfaces here,
        // at bind time.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.articleTabLayout = Utils.findRequiredViewAsType(source, R.id.article_tab_layout, "field 'articleTabLayout'", TabLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryActivity target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on. Any
        // use of them after this point gets null.
        target.appBar = null;
        target.mDrawerLayout = null;
        target.mNavView = null;
        target.toolbar = null;
        target.articleTabLayout = null;
        target.fragmentContainer = null;
        target.adView = null;
    }
}
