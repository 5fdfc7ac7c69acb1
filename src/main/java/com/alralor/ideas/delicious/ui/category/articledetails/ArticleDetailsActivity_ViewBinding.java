/*
 * ButterKnife binding for ArticleDetailsActivity: the constructor looks up each annotated view by
 * id under a source view and stores it in the activity's fields, then attaches click listeners
 * that forward the share button and both arrow buttons to the activity's handler methods. unbind
 * reverses all of this and may run only once per binding.
 */
package com.alralor.ideas.delicious.ui.category.articledetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chahinem.pageindicator.PageIndicator;
import com.google.android.gms.ads.AdView;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewPager;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  private View shareImageView;

  private View leftArrowImageButton;

  private View rightArrowImageButton;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.articleTabLayout = Utils.findRequiredViewAsType(source, R.id.article_tab_layout, "field 'articleTabLayout'", TabLayout.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.thumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recycler_view, "field 'thumbnailRecyclerView'", VideoRecyclerViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatCheckedTextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.details_text_view, "field 'detailsTextView'", AppCompatCheckedTextView.class);
    target.relatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_recycler_view, "field 'relatedRecyclerView'", VideoRecyclerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The three clickable views are kept in fields so unbind can later detach their listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.share_image_view, "method 'onViewClicked'");
    shareImageView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving before the main thread has run
    // again, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arrow_image_button, "method 'onLeftArrowImageButtonClicked'");
    leftArrowImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftArrowImageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow_image_button, "method 'onRightArrowImageButtonClicked'");
    rightArrowImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightArrowImageButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTabLayout = null;
    target.mNavView = null;
    target.mDrawerLayout = null;
    target.toolbar = null;
    target.thumbnailRecyclerView = null;
    target.titleTextView = null;
    target.detailsTextView = null;
    target.relatedRecyclerView = null;
    target.indicator = null;
    target.adView = null;

    // Removing listeners stops these views from holding references back to the activity after
    // unbinding.
    shareImageView.setOnClickListener(null);
    shareImageView = null;
    leftArrowImageButton.setOnClickListener(null);
    leftArrowImageButton = null;
    rightArrowImageButton.setOnClickListener(null);
    rightArrowImageButton = null;
  }
}
