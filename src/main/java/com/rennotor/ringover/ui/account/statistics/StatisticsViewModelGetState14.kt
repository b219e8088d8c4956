/*
 * Success handler for the combined statistics request: turns a StatisticsResult into the
 * StatisticsData shown on screen and posts it to stateLiveData. It matches snooze durations to
 * team snooze definitions, derives call rates and averages from the call counters, builds one
 * visio item per known meeting interface, and renders the active filters as display strings.
 * Durations are multiplied by 1000 before DateUtils.formatDurationHms, and missing values stay
 * null except the total talking and snooze times.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.statistics.StatisticsViewModelInterface.MeetIds
import com.rennotor.ringover.ui.models.UserStatsFilters
import com.rennotor.ringover.ui.utils.DateUtils
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import timber.log.Timber

internal class StatisticsViewModelGetState14(
    private val viewModel: StatisticsViewModelImpl,
    private val me: RingoverApiResponse.UserResponse
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(getStateResp: Any?): Any {
        // Throws ClassCastException if the upstream combiner produced anything other than a
        // StatisticsResult.
        val stateResult = getStateResp as StatisticsResult

        Timber.d("getState => completed: $stateResult")

        Timber.d("getState => Stats Snooze: ${stateResult.statsSnoozes}")
        val snoozeItems: ArrayList<StateItemSnooze> = ArrayList()
        // Sums only durations of snoozes that matched a team snooze definition; null durations add
        // nothing.
        var totalSnoozesTime = 0L

        snoozeItems.run{
            // Each stats entry is matched to the first team snooze whose id equals its snoozeId,
            // and unmatched entries are dropped. The label follows the user's lang setting,
            // defaulting to en, with anything other than fr or es using the English label.
            if(stateResult.statsSnoozes != null){
                (stateResult.statsSnoozes as List<RingoverApiResponse.StatsSnoozeDataResponse>).forEach { statsSnooze ->
                    stateResult.teamSnoozes.snoozes.firstOrNull{ it.id.toLong() == statsSnooze.snoozeId}?.let{ teamSnooze ->
                        val snoozeName = when(me.settings?.lang?: "en"){
                            "fr" -> teamSnooze.labelFr
                            "es" -> teamSnooze.labelEs
                            else -> teamSnooze.labelEn
                        }

                        //Sum snoozes time
                        statsSnooze.snoozeDuration?.let{
                            totalSnoozesTime += it
                        }
                        // The item is added even when its duration is null, with a null formatted
                        // duration.
                        add(
                            StateItemSnooze(
                                snoozeName,
                                teamSnooze.imagePng,
                                teamSnooze.color,
                                statsSnooze.snoozeDuration?.let{ DateUtils.formatDurationHms(it * 1000) }
                            )
                        )
                    }
                }
            }
        }

        val statsCalls = stateResult.statsCalls
        Timber.d("getState => Stats Calls: $statsCalls")
        val answeredInbound = statsCalls?.countInAnswered?.toLong()
        val missedInbound = statsCalls?.countInMissed?.toLong()

        // 100 minus the missed share of inbound calls, rounded; e.g. 40 inbound with 6 missed
        // gives 15 percent missed and 85. A zero or missing inbound count yields null, avoiding
        // division by zero.
        val answeredStandardRate: Int? = statsCalls?.let{
            val inbound = it.countIn?.toLong()
            if(inbound != null && missedInbound != null && inbound > 0){
                val percentageMissedCalls = (missedInbound.toFloat() / inbound) * 100f
                return@let (100f - percentageMissedCalls).roundToInt()
            }
            return@let null
        }

        // Inbound talking time divided by answered inbound calls, truncated; e.g. 125 over 4 gives
        // 31. Null if either value is missing or nothing was answered.
        val inboundTalkingTimeAverage: Int? = statsCalls?.let{
            it.sumInTalkingTime?.let{ timeInbound ->
                it.countInAnswered?.let{ countInbound ->
                    if(countInbound > 0){
                        return@let (timeInbound.toFloat() / countInbound).toInt()
                    }
                    return@let null
                }
            }
        }

        // Outbound talking time divided by countOut, truncated; e.g. 100 over 3 gives 33, and a
        // zero count gives null.
        val outboundTalkingTimeAverage: Int? = statsCalls?.let{
            it.sumOutTalkingTime?.let{ timeOutbound ->
                it.countOut?.let{ countOutbound ->
                    if(countOutbound > 0){
                        return@let (timeOutbound.toFloat() / countOutbound).toInt()
                    }
                    return@let null
                }
            }
        }

        // Missing sums count as 0, so this is never null; e.g. 300 in and 120 out give 420.
        val totalTalkingTime: Long = (statsCalls?.sumInTalkingTime?: 0L) + (statsCalls?.sumOutTalkingTime?: 0L)

        //Handle empty data object
        val statsMeet = stateResult.statsMeet
        Timber.d("getState => Stats Visio: $statsMeet")
        val statsVisios: ArrayList<StateItemVisio> = ArrayList()

        // Visio items are built only when the meet stats and their interfaces list both exist;
        // otherwise statsVisios stays empty.
        statsMeet?.let { meet ->
            meet.interfaces?.let{
                // The share is this interface's total as a truncated percentage of all meetings;
                // e.g. 3 of 8 gives 37. A zero total count or missing value gives null.
                it.forEach{ meetInterface ->
                    // share of this interface in all meetings, in percent
                    val meetingUnit = meet.totalCount?.toInt()?.let{ totalCount ->
                        meetInterface.total?.toInt()?.let{ total ->
                            if(totalCount > 0f)
                                (100f * total / totalCount.toFloat()).toInt()
                            else
                                null
                        }
                    }
                    // Names other than these four are skipped, so no item is added for them.
                    val meeting = when(meetInterface.name) {
                        "ZOOM" -> MeetIds.Zoom
                        "RINGOVER" -> MeetIds.Ringover
                        "GOOGLE_MEET" -> MeetIds.GoogleMeet
                        "TEAMS_MEET" -> MeetIds.TeamsMeet
                        else -> null
                    }
                    meeting?.let{
                        statsVisios.add(
                            StateItemVisio(
                                it,
                                meetingUnit,
                                meetInterface.total,
                                meetInterface.sumDuration?.let{ DateUtils.formatDurationHms(it.toLong() * 1000) },
                                meetInterface.sumDuration
                            )
                        )
                    }
                }
            }
        }

        val filtersList: ArrayList<String> = arrayListOf()
        val filters = stateResult.statsFilters
        // Adding a StatsCallsFilter value makes this when non-exhaustive until a string is mapped
        // for it here.
        filtersList.add(viewModel.context.getString(when(filters.callsFilter){
            UserStatsFilters.StatsCallsFilter.All -> R.string.all
            UserStatsFilters.StatsCallsFilter.Ivr -> R.string.standards
            UserStatsFilters.StatsCallsFilter.Direct -> R.string.direct_lines
        }))

        filtersList.add(when(filters.date){
            UserStatsFilters.DateValue.Yesterday -> viewModel.context.getString(R.string.yesterday)
            UserStatsFilters.DateValue.Today -> viewModel.context.getString(R.string.today)
            UserStatsFilters.DateValue.CurrentWeek -> viewModel.context.getString(R.string.this_week)
            UserStatsFilters.DateValue.LastWeek -> viewModel.context.getString(R.string.stats_last_week)
            // A missing start or end is passed as null into the stats_start_end format arguments.
            UserStatsFilters.DateValue.Custom -> viewModel.context.getString(R.string.stats_start_end,
                filters.start?.let{ viewModel.dateFormat.format(it) },
                filters.end?.let{ viewModel.dateFormat.format(it) }
            )
        })

        // Arguments are positional and must match the StatisticsData constructor order; meet
        // durations are converted with toFloat before scaling by 1000, unlike the call sums.
        viewModel.stateLiveData.value = StatisticsData(
            answeredStandardRate,
            inboundTalkingTimeAverage?.let{ DateUtils.formatDurationHms(it.toLong() * 1000) },
            outboundTalkingTimeAverage?.let{ DateUtils.formatDurationHms(it.toLong() * 1000) },
            statsCalls?.totalCall?.toLong(),
            answeredInbound,
            statsCalls?.countOut?.toLong(),
            missedInbound,
            totalTalkingTime,
            statsCalls?.sumInTalkingTime,
            statsCalls?.sumOutTalkingTime,
            DateUtils.formatDurationHms(totalTalkingTime * 1000),
            statsCalls?.sumInTalkingTime?.let{ DateUtils.formatDurationHms(it * 1000) },
            statsCalls?.sumOutTalkingTime?.let{ DateUtils.formatDurationHms(it * 1000) },
            DateUtils.formatDurationHms(totalSnoozesTime * 1000),
            snoozeItems,
            statsMeet?.totalCount,
            statsMeet?.sumDuration?.let{ DateUtils.formatDurationHms((it.toFloat() * 1000).toLong()) },
            statsMeet?.sumDuration,
            statsMeet?.avgDuration?.let{ DateUtils.formatDurationHms((it.toFloat() * 1000).toLong()) },
            statsMeet?.avgParticipants?.toFloat()?.roundToInt(),
            statsVisios,
            filtersList
        )

        return Unit
    }
}
