/*
 * Declares the list screen binding. It holds a RecyclerView and an empty-state text as final
 * fields, plus a showEmptyState flag that the concrete class's setter stores and turns into the
 * visibility of the two views.
 */
package app.bookmark.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerList;

  public final AppCompatTextView emptyText;

  public Boolean mShowEmptyState;

  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }

  public abstract void setShowEmptyState(Boolean showEmptyState);
}
