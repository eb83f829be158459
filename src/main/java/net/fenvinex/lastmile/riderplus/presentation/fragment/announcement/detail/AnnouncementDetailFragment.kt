package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.announcement.detail.actions.AnnouncementVisibilityUpdater
import app.announcement.detail.actions.ErrorSnackbarHandler
import app.announcement.detail.actions.ObserveAnnouncementAction
import app.error.snackbar.SnackbarErrorHandler
import app.markdown.image.ImagePlugin
import app.mvrx.fragment.BaseFragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import unnamed.AnnouncementDetailLambda
import util.ViewUtils

class AnnouncementDetailFragment : BaseFragment() {
  companion object {
    @JvmStatic
    fun viewModelOf(fragment: AnnouncementDetailFragment): AnnouncementDetailViewModel = fragment.viewModel
  }

  /**
   * Must be set before viewModel is first used, because the companion factory reads it in create.
   */
  @Inject
  lateinit var viewModelFactory: AnnouncementDetailViewModel.Factory

  @Inject
  lateinit var snackbarErrorResolution: SnackbarErrorHandler

  private val args: AnnouncementDetailArgs by args()

  private val viewModel: AnnouncementDetailViewModel by fragmentViewModel()

  internal val snackbarHolder: Lazy<SnackbarHolder> = lazy { SnackbarHolder.attachTo(this, R.id.rootCoordinatorLayout) }

  /**
   * Renders the announcement's Markdown: tables, HTML, strike-through, links, and images through
   * Glide (each image also links to its address).
   */
  internal val renderer: Lazy<Markwon> = lazy {
    Markwon.builder(requireContext())
      .usePlugin(CorePlugin.create())
      .usePlugin(
        GlideImagesPlugin.create(
          Glide.with(requireContext()).applyDefaultRequestOptions(RequestOptions().override(1200, 1200))
        )
      )
      .usePlugin(TablePlugin.create(requireContext()))
      .usePlugin(HtmlPlugin.create())
      .usePlugin(StrikethroughPlugin.create())
      .usePlugin(LinkifyPlugin.create())
      .usePlugin(ImagePlugin.create())
      .build()
  }

  /**
   * The view with [id] in this fragment's view; null before the view exists or when absent.
   */
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val announcementId = args.announcementId
    ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("공지사항_상세", PageViewLogDispatcher).apply {
      custom = "announcementId: $announcementId"
    }, this)
    // The spinner shows only while a refresh is loading and no announcement is present; one passed
    // in the args hides it.
    viewModel.selectSubscribe(State::refreshAsync, State::announcement) { refreshAsync, announcement ->
      view?.findViewById<ProgressBar>(R.id.loadingView)?.visibility =
        if (refreshAsync is Loading && announcement == null) View.VISIBLE else View.GONE
    }
    viewModel.selectSubscribe(State::announcement, State::refreshAsync, subscriber = AnnouncementVisibilityUpdater(this))
    // A null announcement leaves the views as they are; they render again whenever refresh or
    // mark-as-read replaces it.
    viewModel.selectSubscribe(State::announcement, subscriber = AnnouncementDetailLambda(0, this))
    // Each result is delivered only once per key, so a recreated fragment does not notify a read
    // twice. The read announcement goes back to the list as a navigation result.
    viewModel.asyncSubscribe(State::markAsReadAsync, uniqueOnly("markAsReadAsync"), onSuccess = AnnouncementDetailLambda(1, this))
    // A refresh failure shows a snackbar whose action loads again (not found has its own message).
    viewModel.asyncSubscribe(State::refreshAsync, uniqueOnly("refreshAsync"),
      onFail = ErrorSnackbarHandler(this, ObserveAnnouncementAction(this)))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_announcement_detail, container, false)
}
