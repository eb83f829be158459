/*
 * Implements the announcement detail view model factory by pairing the initial state with two use
 * cases, one for an announcement and one for its detail. Both are taken from their providers on
 * each create call.
 */
package app.announcement.detail.actions;

import javax.inject.Provider;

import app.announcement.usecase.GetAnnouncement;
import app.announcement.usecase.GetAnnouncementDetail;
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailViewModel;

public final class AnnouncementDetailListener implements AnnouncementDetailViewModel.Factory {
    public final Provider<GetAnnouncement> getAnnouncementProvider;
    public final Provider<GetAnnouncementDetail> getAnnouncementDetailProvider;

    public AnnouncementDetailListener(Provider<GetAnnouncement> getAnnouncementProvider,
            Provider<GetAnnouncementDetail> getAnnouncementDetailProvider) {
        this.getAnnouncementProvider = getAnnouncementProvider;
        this.getAnnouncementDetailProvider = getAnnouncementDetailProvider;
    }

    @Override
    public AnnouncementDetailViewModel create(net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State initialState) {
        // The constructor takes the announcement provider's value first and the detail provider's
        // value second, so that order must match the view model's parameters.
        return new AnnouncementDetailViewModel(initialState, getAnnouncementProvider.get(), getAnnouncementDetailProvider.get());
    }
}
