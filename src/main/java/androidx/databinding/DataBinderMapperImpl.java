/*
 * Maps data-binding layout resource ids to their binding classes, and tags back to layout ids.
 * LAYOUTS and TAGS are parallel arrays, and getDataBinder's switch uses the same index: it finds
 * the index from the layout id, checks the root view's tag against TAGS at that index, then
 * constructs the class for that case. getLayoutId walks TAGS to go the other way, and
 * convertBrIdToString reads BR_NAMES by position.
 */
package androidx.databinding;

import android.view.View;

import com.mv.bookmark.R;

import app.bookmark.databinding.AppToolbarBindingImpl;
import app.bookmark.databinding.ContactFormBindingImpl;
import app.bookmark.databinding.DialogBookmarkItemBindingImpl;
import app.bookmark.databinding.DialogFingerprintAvailableBindingImpl;
import app.bookmark.databinding.ItemBookmarkListBindingImpl;
import app.bookmark.databinding.MainActivityBindingImpl;
import app.bookmark.databinding.RecyclerViewBindingImpl;
import app.bookmark.databinding.RowUpdateDialogBindingImpl;
import app.bookmark.databinding.SettingsBinding;
import app.bookmark.databinding.WebBrowserBindingImpl;
import app.bookmark.databinding.WebViewLayoutBinding;

/**
 * The mapper that DataBindingUtil loads by this name: it binds each data-binding layout, whose
 * root is tagged "layout/<name>_0", to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Order matters: entry i pairs with TAGS[i] and with case i of getDataBinder's switch, so adding
   * or reordering a layout means changing all three together.
   */
  private static final int[] LAYOUTS = {
      R.layout.activity_main, R.layout.activity_web_view, R.layout.app_toolbar,
      R.layout.dialog_bookmark_item, R.layout.dialog_fingerprint_available,
      R.layout.fragment_bookmark, R.layout.fragment_comment, R.layout.fragment_home,
      R.layout.fragment_setting, R.layout.item_bookmark_list, R.layout.row_update_dialog};

  private static final String[] TAGS = {
      "layout/activity_main_0", "layout/activity_web_view_0", "layout/app_toolbar_0",
      "layout/dialog_bookmark_item_0", "layout/dialog_fingerprint_available_0",
      "layout/fragment_bookmark_0", "layout/fragment_comment_0", "layout/fragment_home_0",
      "layout/fragment_setting_0", "layout/item_bookmark_list_0", "layout/row_update_dialog_0"};

  /**
   * Indexed by BR id: id 0 is "_all" and id 3 is "viewModel".
   */
  private static final String[] BR_NAMES = {"_all", "showContent", "showFrame", "viewModel", "appName"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in LAYOUTS gives -1, and so null, which tells the caller this mapper has no
    // binding for it.
    int index = indexOf(layoutId);
    if (index < 0) {
      return null;
    }
    Object tag = view.getTag();
    // A null tag, or a tag of another layout, fails here instead of being bound by the wrong
    // class. Calling equals on the constant keeps a null tag from throwing NullPointerException.
    if (!TAGS[index].equals(tag)) {
      throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
    }
    switch (index) {
      case 0: return new MainActivityBindingImpl(view);
      case 1: return new WebBrowserBindingImpl(view);
      case 2: return new AppToolbarBindingImpl(view);
      case 3: return new DialogBookmarkItemBindingImpl(view);
      case 4: return new DialogFingerprintAvailableBindingImpl(view);
      case 5: return new RecyclerViewBindingImpl(view);
      case 6: return new ContactFormBindingImpl(view);
      case 7: return new WebViewLayoutBinding(view);
      case 8: return new SettingsBinding(view);
      case 9: return new ItemBookmarkListBindingImpl(view);
      // Index 10, row_update_dialog, lands in default, because indexOf returns only 0 to 10 once
      // the -1 case has returned.
      default: return new RowUpdateDialogBindingImpl(view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a <merge> root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) {
        return LAYOUTS[i];
      }
    }
    // A tag that no layout has, including null, gives 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id out of range, such as 5 or -1, gives null instead of throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }
}
