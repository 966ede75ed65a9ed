/*
 * Captures the generic list-of-bookmarks type so Gson can deserialize into it.
 */
package app.bookmark.callbacks

import com.mv.data.models.AddBookmark
import com.google.gson.reflect.TypeToken

class BookmarkListType : TypeToken<ArrayList<AddBookmark>>()
