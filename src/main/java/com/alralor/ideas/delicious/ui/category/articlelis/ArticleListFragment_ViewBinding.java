/*
 * Finds article_recycler_view in the fragment's layout and assigns it to the fragment's field,
 * throwing when the view is missing or of another type. unbind nulls that field and clears the
 * target reference, so a second call throws.
 */
package com.alralor.ideas.delicious.ui.category.articlelis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alralor.ideas.delicious.R;
import com.alralor.ideas.delicious.views.widgets.recyclerview.VideoRecyclerViewHorizontal;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.articleRecyclerView = Utils.findRequiredViewAsType(source, R.id.article_recycler_view, "field 'articleRecyclerView'", VideoRecyclerViewHorizontal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRecyclerView = null;
  }
}
