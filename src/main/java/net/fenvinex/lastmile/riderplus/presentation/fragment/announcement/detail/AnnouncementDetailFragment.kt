package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.GlideApp
import app.analytics.LogType
import app.analytics.log.PageViewLog
import app.analytics.send
import app.announcement.AnnouncementNotifier
import app.markdown.image.ImagePlugin
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.request.RequestOptions
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import kotlinx.android.synthetic.main.fragment_announcement_detail.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder

class AnnouncementDetailFragment : BaseFragment() {

  companion object

  /**
   * Must be set before viewModel is first used, because the companion factory reads it in create.
   */
  lateinit var viewModelFactory: AnnouncementDetailViewModel.Factory

  lateinit var announcementNotifier: AnnouncementNotifier

  private val args: AnnouncementDetailArgs by args()

  private val viewModel: AnnouncementDetailViewModel by fragmentViewModel()

  private val snackbarHolder by lazy { SnackbarHolder.of(this, R.id.rootCoordinatorLayout) }
  private val renderer by lazy {
    Markwon.builder(requireContext())
      .usePlugin(CorePlugin.create())
      .usePlugin(
        GlideImagesPlugin.create(
          GlideApp.with(requireContext()).applyDefaultRequestOptions(RequestOptions().override(1200, 1200))
        )
      )
      .usePlugin(TablePlugin.create(requireContext()))
      .usePlugin(HtmlPlugin.create())
      .usePlugin(StrikethroughPlugin.create())
      .usePlugin(LinkifyPlugin.create())
      .usePlugin(ImagePlugin.create())
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val announcementId = args.announcementId
    PageViewLog("공지사항_상세", LogType.PAGE_VIEW).apply {
      description = "announcementId: $announcementId"
    }.send(this)
    // The spinner shows only while a refresh is loading and no announcement is present; one passed
    // in the args hides it.
    viewModel.selectSubscribe(State::refreshAsync, State::announcement) { refreshAsync, announcement ->
      loadingView.isVisible = refreshAsync is Loading && announcement == null
    }
    // A null announcement leaves the views as they are; they render again whenever refresh or
    // mark-as-read replaces it.
    viewModel.selectSubscribe(State::announcement) { announcement ->
      if (announcement != null) {
        titleTextView.text = announcement.title
        renderer.setMarkdown(contentTextView, announcement.content)
      }
    }
    // Each result is delivered only once per key, so a recreated fragment does not notify a read
    // twice.
    viewModel.asyncSubscribe(State::markAsReadAsync, uniqueOnly("markAsReadAsync"), onSuccess = {
      announcementNotifier.notifyRead(it)
    })
    val close = { requireActivity().onBackPressed() }
    // A refresh failure shows an error that is given the back-press action as its callback.
    viewModel.asyncSubscribe(State::refreshAsync, uniqueOnly("refreshAsync"), onFail = { error ->
      snackbarHolder.showError(error, close)
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_announcement_detail, container, false)
}
