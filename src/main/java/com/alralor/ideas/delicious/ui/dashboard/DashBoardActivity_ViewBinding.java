/*
 * Connects DashBoardActivity's annotated fields and click methods to views in its layout, and
 * undoes that link on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument constructor looks up each id, writes toolbar and categoryRecyclerView into the
 * activity, and attaches debounced listeners that call the matching click method. It keeps the
 * clickable views so unbind can detach their listeners, and unbind may be called only once.
 */
package com.alralor.ideas.delicious.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alralor.ideas.delicious.R;

public class DashBoardActivity_ViewBinding implements Unbinder {
    private DashBoardActivity target;

    private View imageViewFb;
    private View imageViewGoogle;
    private View imageViewTwitter;

    @UiThread
    public DashBoardActivity_ViewBinding(DashBoardActivity target) {
        // The decor view holds the whole content layout, so every bound id can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field when the id is missing or has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_view_fb, "method 'onImageViewFbClicked'");
        imageViewFb = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not start two share chooser intents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewFbClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_google, "method 'onImageViewGoogleClicked'");
        imageViewGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewGoogleClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_twitter, "method 'onImageViewTwitterClicked'");
        imageViewTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewTwitterClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DashBoardActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of dereferencing views that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.categoryRecyclerView = null;

        // Removing the listeners ensures the views no longer hold a reference to the activity
        // after unbind.
        imageViewFb.setOnClickListener(null);
        imageViewFb = null;
        imageViewGoogle.setOnClickListener(null);
        imageViewGoogle = null;
        imageViewTwitter.setOnClickListener(null);
        imageViewTwitter = null;
    }
}
