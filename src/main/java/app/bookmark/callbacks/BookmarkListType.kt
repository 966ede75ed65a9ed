package app.bookmark.callbacks

import com.mv.data.models.AddBookmark
import g.b.f.i0.a

/**
 * Empty subclass whose only role is fixing the type argument ArrayList<AddBookmark>.
 */
class BookmarkListType : a<ArrayList<AddBookmark>>()
