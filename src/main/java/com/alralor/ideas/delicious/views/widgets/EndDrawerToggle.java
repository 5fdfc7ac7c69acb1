/*
 * Puts an arrow button at the end of a toolbar that opens or closes the drawer on the END side,
 * and keeps the button's icon and content description in step with that drawer. The icon follows
 * the drawer only if this object is added to the DrawerLayout as a listener, which the constructor
 * does not do. syncState sets the icon from the drawer's current state, for instance after the
 * activity is restored.
 */
package com.alralor.ideas.delicious.views.widgets;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alralor.ideas.delicious.R;

/**
 * A drawer toggle for a drawer on the end side: a button at the toolbar's end that opens and closes
 * the drawer, its arrow and description following the drawer's state.
 */
public class EndDrawerToggle implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final DrawerArrowDrawable arrowDrawable;
    private final AppCompatImageButton toggleButton;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public EndDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                           int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;

        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        arrowDrawable.setDirection(DrawerArrowDrawable.ARROW_DIRECTION_END);
        // The toolbar's navigation-button style attribute gives this button the toolbar's
        // navigation-button styling.
        toggleButton = new AppCompatImageButton(toolbar.getContext(), null, R.attr.toolbarNavigationButtonStyle);
        toggleButton.setImageDrawable(arrowDrawable);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision is made from the drawer's live state, so a click acts correctly
                // even if no listener callback has run yet.
                if (EndDrawerToggle.this.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    EndDrawerToggle.this.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    EndDrawerToggle.this.drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });
        // Toolbar places children with END gravity at its trailing edge, which is the right-hand
        // side in left-to-right layouts.
        toolbar.addView(toggleButton, new Toolbar.LayoutParams(GravityCompat.END));
    }

    public void syncState() {
        setPosition(drawerLayout.isDrawerOpen(GravityCompat.END) ? 1f : 0f);
    }

    private void setPosition(float position) {
        arrowDrawable.setProgress(position);
        // Only a fully open drawer, exactly 1, announces the close action. Every other position,
        // including mid-slide values, announces open.
        toggleButton.setContentDescription(activity.getString(position == 1f ? closeDrawerContentDescRes : openDrawerContentDescRes));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamps the offset into 0 to 1. Example: 0.4 draws the icon 40% of the way from the
        // hamburger to the arrow.
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
