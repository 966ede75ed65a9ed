/*
 * Shows the user's saved bookmarks, opens one in WebViewActivity on tap, and adds, edits or
 * deletes them through AddBookmarkDialog, persisting the whole list as one JSON array in
 * DataManager under "addBookmarkMark". onViewCreated loads that JSON into bookmarks and hands the
 * same list instance to the adapter, so later in-place changes in onBookmarkChanged show up after
 * notifyDataSetChanged. The toolbar add icon and the empty-state text open the dialog with a fresh
 * AddBookmark, while a long click opens it with the tapped item flagged isModify and carrying its
 * position. Every dialog result comes back through onBookmarkChanged, which updates the list,
 * saves it and refreshes the empty state.
 */
package com.mv.bookmark.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mv.base.BaseActivity
import com.mv.base.BaseApplication
import com.mv.base.BaseFragment
import com.mv.bookmark.R
import com.mv.bookmark.activity.WebViewActivity
import app.ui.view.BookmarkAdapter
import app.bookmark.databinding.RecyclerViewBinding
import com.mv.bookmark.dialog.AddBookmarkDialog
import app.bookmark.ui.FirestoreViewModel
import app.bookmark.ui.ItemClickListener
import app.bookmark.ui.ItemLongClickListener
import com.mv.data.models.AddBookmark
import app.core.contract.Provider
import app.data.DataManager
import com.mv.utils.AppUtils
import javax.inject.Inject

class BookmarkFragment : BaseFragment<FirestoreViewModel>(),
    BaseActivity.ToolbarRightClickListener,
    View.OnClickListener,
    Provider,
    BaseActivity.ToolbarInnerRightClickListener,
    AddBookmarkDialog.AddItemListener,
    ItemClickListener<AddBookmark>,
    ItemLongClickListener<AddBookmark> {
    /**
     * Injected store holding the serialized bookmark list; it must be set before onViewCreated
     * reads it.
     */
    @Inject
    lateinit var prefs: DataManager
    lateinit var binding: RecyclerViewBinding
    private val tag = javaClass.simpleName
    override fun createViewModel() = FirestoreViewModel(BaseApplication())
    /**
     * Exposed as a plain field; the adapter holds this same list, so it must not be reassigned
     * after onViewCreated.
     */
    @JvmField
    var bookmarks = arrayListOf<AddBookmark>()

    /**
     * Called after the initial load and after every change, so the empty view tracks the list
     * size.
     */
    fun updateEmptyState() {
        binding.setShowEmptyState(bookmarks.isEmpty())
    }

    override fun onItemClick(view: View, item: AddBookmark, position: Int) {
        openWebsite(view, item)
    }

    fun showAddDialog(bundle: Bundle) {
        val dialog = AddBookmarkDialog()
        // The listener is attached before show, so the dialog's result reaches onBookmarkChanged.
        dialog.addItemListener = this
        dialog.arguments = bundle
        dialog.show(parentFragmentManager, "")
    }

    override fun onToolbarRightClick() {
        findNavController().navigate(R.id.action_bookmarkFragment_to_settingFragment)
    }

    override fun onToolbarInnerRightClick() {
        val bundle = Bundle()
        // A fresh AddBookmark, not one from the list, is passed under the key the dialog reads.
        bundle.putParcelable("update_bookmark", AddBookmark())
        showAddDialog(bundle)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tvDataNotAvi) {
            val bundle = Bundle()
            bundle.putParcelable("update_bookmark", AddBookmark())
            showAddDialog(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyText.setOnClickListener(this)
        // With nothing stored yet, bookmarks stays the empty list and the empty state shows.
        if (prefs.getString("addBookmarkMark") != null) {
            val typeToken = object : TypeToken<ArrayList<AddBookmark>>() {}.type
            bookmarks = Gson().fromJson(prefs.getString("addBookmarkMark"), typeToken)
        }
        updateEmptyState()
        val adapter = BookmarkAdapter()
        // Reassignment of bookmarks happens above this line, so the adapter gets the loaded list
        // and not the discarded empty one.
        adapter.items = bookmarks
        binding.recyclerList.adapter = adapter
        adapter.clickListener = this
        adapter.longClickListener = this
        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.menu_bookmark))
        (activity as BaseActivity<*>).setToolbarRightIcon(R.drawable.ic_settings, this)
        (activity as BaseActivity<*>).setToolbarInnerRightIcon(
            R.drawable.ic_add_box,
            this
        )
        (activity as BaseActivity<*>).hideToolbarLeftIcon()
    }

    /**
     * The result request is made from the activity, so the result for code 103 goes to the
     * activity, not this fragment.
     */
    fun openWebsite(view: View, item: AddBookmark) {
        val webViewIntent = Intent(requireContext(), WebViewActivity::class.java)
        webViewIntent.putExtra("term_url", item.website)
        webViewIntent.putExtra("isFrom", "home")
        requireActivity().startActivityForResult(webViewIntent, 103)
    }

    override fun onItemLongClick(view: View, item: AddBookmark, position: Int) {
        // Sets the flags on the item the adapter passed in, and hands that same object to the
        // dialog.
        item.isModify = true
        item.pos = position
        val bundle = Bundle()
        bundle.putParcelable("update_bookmark", item)
        showAddDialog(bundle)
    }

    override fun onBookmarkChanged(bookmark: AddBookmark) {
        // Delete and modify both index by pos, which only onItemLongClick sets. Anything else is
        // appended.
        if (bookmark.delete) {
            bookmarks.removeAt(bookmark.pos)
        } else {
            if (bookmark.isModify) bookmarks[bookmark.pos] = bookmark else bookmarks.add(bookmark)
        }
        // A full refresh covers deletes and inserts, which shift the positions of later rows.
        binding.recyclerList.adapter?.notifyDataSetChanged()
        // Rewrites the entire list each time; after adding to two bookmarks, a three-element JSON
        // array replaces the stored one.
        prefs.putString("addBookmarkMark", Gson().toJson(bookmarks))
        updateEmptyState()
        AppUtils.hideKeyboard(requireActivity())
    }
}
