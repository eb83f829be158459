/*
 * Declares five POSTs under stats/, each sending its own request type as the body and answering
 * its own response type. Retrofit generates the implementation, and the component creates it on
 * first access. A null auth leaves the Authorization header off the request.
 */
package agent.service.injection;

import io.reactivex.Single;

import net.fenvinex.android.network.lastmile.agent.model.FindActiveYmdsReq;
import net.fenvinex.android.network.lastmile.agent.model.FindActiveYmdsRes;
import net.fenvinex.android.network.lastmile.agent.model.FindDailyActivityChartReq;
import net.fenvinex.android.network.lastmile.agent.model.FindDailyActivityChartRes;
import net.fenvinex.android.network.lastmile.agent.model.FindIntervalActivityChartReq;
import net.fenvinex.android.network.lastmile.agent.model.FindIntervalActivityChartRes;
import net.fenvinex.android.network.lastmile.agent.model.FindMySchedulesReq;
import net.fenvinex.android.network.lastmile.agent.model.FindMySchedulesRes;
import net.fenvinex.android.network.lastmile.agent.model.FindMyWorkHistoriesReq;
import net.fenvinex.android.network.lastmile.agent.model.FindMyWorkHistoriesRes;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The agent's activity statistics, schedules and work history; no caller yet.
 */
public interface StatsInfraService {

    /** Days with a delivered order, grouped by year and month. */
    @POST("stats/active-ymds")
    Single<FindActiveYmdsRes> findActiveYmds(@Body FindActiveYmdsReq req, @Header("Authorization") String auth);

    /** One day's activity and the day before. */
    @POST("stats/activity/daily")
    Single<FindDailyActivityChartRes> findDailyActivityChart(@Body FindDailyActivityChartReq req, @Header("Authorization") String auth);

    /**
     * Returns an activity chart over the interval given in the FindIntervalActivityChartReq body,
     * as the counterpart of the one-day chart.
     */
    @POST("stats/activity/interval")
    Single<FindIntervalActivityChartRes> findIntervalActivityChart(@Body FindIntervalActivityChartReq req, @Header("Authorization") String auth);

    /**
     * Returns the agent's schedules, selected by the FindMySchedulesReq body.
     */
    @POST("stats/schedules")
    Single<FindMySchedulesRes> findMySchedules(@Body FindMySchedulesReq req, @Header("Authorization") String auth);

    /**
     * Returns work history entries selected by the FindMyWorkHistoriesReq body.
     */
    @POST("stats/work-histories")
    Single<FindMyWorkHistoriesRes> findMyWorkHistories(@Body FindMyWorkHistoriesReq req, @Header("Authorization") String auth);
}
