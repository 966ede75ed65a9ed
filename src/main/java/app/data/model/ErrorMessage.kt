package app.data.model

import androidx.annotation.StringRes

/**
 * A message for the user, as a string resource.
 */
data class ErrorMessage(@StringRes val msg: Int)
