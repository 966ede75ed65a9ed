/*
 * Contact screen with three actions: open a web page, compose an email, or send the typed name,
 * email, address and comment to CommentsViewModel. The view model comes from viewModels with the
 * injected factory, so injection must finish before commentsViewModel is first read, whether by
 * createViewModel or onViewCreated. onViewCreated binds the view model to the layout, attaches the
 * click listener to the three labels and observes the two result streams for the view's lifetime.
 * The toolbar shows the contact title and a back icon that returns to the previous screen.
 */
package com.mv.bookmark.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.mv.base.BaseActivity
import com.mv.base.BaseFragment
import com.mv.bookmark.R
import app.bookmark.callbacks.CommentResultObserver
import app.bookmark.callbacks.CommentThanksObserver
import app.bookmark.databinding.ContactFormBinding
import app.core.contract.Provider
import app.data.DataManager
import com.mv.utils.AppUtils
import app.core.viewmodel.CommentsViewModel
import javax.inject.Inject

class CommentFragment : BaseFragment<CommentsViewModel>(),
    BaseActivity.ToolbarLeftClickListener, View.OnClickListener, Provider {
    /**
     * Injected factory used by the viewModels delegate below to build CommentsViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ContactFormBinding
    /**
     * Created lazily on first access and scoped to this fragment, so every read returns the same
     * instance.
     */
    private val commentsViewModel: CommentsViewModel by viewModels<CommentsViewModel> { viewModelFactory }

    @Inject
    lateinit var prefs: DataManager
    private val tag = CommentFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false)
        return binding.root
    }

    override fun onToolbarLeftClick() {
        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.settings))
        requireActivity().onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvFace -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage")
                )
            )
            // ACTION_SENDTO with a bare mailto: URI lets only email apps handle it, and the
            // recipient, subject and body travel as extras.
            R.id.tvMail -> {
                val recipients = arrayOf("contact@app.example")
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, recipients)
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, "Email message goes here:")
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."))
                    AppUtils.log(tag, "Finished sending email...")
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://mail.google.com/")
                        )
                    )
                    AppUtils.log(
                        tag,
                        "ActivityNotFoundException " + ex.message
                    )
                }
            }
            // Every field is trimmed before submission, and the arguments are passed in the order
            // name, email, address, comment.
            R.id.tvComment -> commentsViewModel.submitComment( AppUtils.getTrimmedText(binding.nameInput),
                AppUtils.getTrimmedText(binding.emailInput), AppUtils.getTrimmedText(binding.addressInput), AppUtils.getTrimmedText(
                    binding.commentInput)
            )
        }
    }

    /**
     * Returns the delegated instance, so the base class and this fragment share one view model.
     */
    override fun createViewModel(): CommentsViewModel {
        return commentsViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data-binding variable id of the layout's view model
        binding.setVariable(3, commentsViewModel)
        binding.mailLabel.setOnClickListener(this)
        binding.faceLabel.setOnClickListener(this)
        binding.commentLabel.setOnClickListener(this)
        // The result and the thanks arrive on separate streams, each with its own observer that
        // holds this fragment until its view is destroyed.
        commentsViewModel.getCommentResult().observe(viewLifecycleOwner, CommentResultObserver(this))
        commentsViewModel.getCommentThanks().observe(viewLifecycleOwner, CommentThanksObserver(this))
        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.contact_us))
        (activity as BaseActivity<*>).setToolbarLeftIcon(R.drawable.ic_back, this)
    }
}
