/*
 * Returns the fragment's default view model factory on each call, for use where a
 * factory-producing function is expected.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory (val fragment: Fragment): () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
