/*
 * Connects an article row's layout to its view holder: it looks up the pager, page indicator,
 * arrows and title, and routes clicks from the two arrows and the read button into the holder. The
 * read button triggers onClick and then onViewClicked, in that order. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears every field and
 * listener and may be called only once.
 */
package com.alralor.ideas.delicious.ui.category.articlelis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chahinem.pageindicator.PageIndicator;
import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewPager;

public class ArticleRecyclerAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleRecyclerAdapter.ArticleViewHolder target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners; the read button
   * has no field on the holder.
   */
  private View leftArrowView;

  private View rightArrowView;

  private View readButtonView;

  @UiThread
  public ArticleRecyclerAdapter$ArticleViewHolder_ViewBinding(
      final ArticleRecyclerAdapter.ArticleViewHolder target, View source) {
    this.target = target;

    target.thumbnailRecyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recycler_view, "field 'thumbnailRecyclerView'", VideoRecyclerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_arrow_image_button, "field 'leftArrowImageButton' and method 'onClick'");
    target.leftArrowImageButton = Utils.castView(view, R.id.left_arrow_image_button, "field 'leftArrowImageButton'", AppCompatImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow_image_button, "field 'rightArrowImageButton' and method 'onClick'");
    target.rightArrowImageButton = Utils.castView(view, R.id.right_arrow_image_button, "field 'rightArrowImageButton'", AppCompatImageView.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    // Looked up without a cast because the holder keeps no reference to it; only its click
    // listener is wired.
    view = Utils.findRequiredView(source, R.id.read_button, "method 'onClick' and method 'onViewClicked'");
    readButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick runs first but only reacts to the arrow ids, so for the read button the
        // navigation happens in onViewClicked.
        target.onClick(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleRecyclerAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailRecyclerView = null;
    target.indicator = null;
    target.leftArrowImageButton = null;
    target.rightArrowImageButton = null;
    target.titleTextView = null;

    // Removing the listeners drops the anonymous classes that capture the holder.
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    readButtonView.setOnClickListener(null);
    readButtonView = null;
  }
}
