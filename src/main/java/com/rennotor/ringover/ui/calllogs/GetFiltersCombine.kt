/*
 * Joins the team standards, team tags and stored filters into one CallLogsData, with each standard
 * recast as an IVR contact by ivrContactsOf and copied into a new ArrayList.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.CallLogsFilters
import kotlin.jvm.internal.Ref
import app.logging.Loggers.multiLogger

/**
 * needStoreTeamStandards is a shared mutable flag read when the lambda runs, not when it is built,
 * so a caller can still change it in between.
 */
internal fun CallLogsFiltersViewModelImpl.getFiltersCombine(needStoreTeamStandards: Ref.BooleanRef) =
    { standards: RingoverApiResponse.TeamStandardsResponse,
      tags: RingoverApiResponse.TeamTagsResponse,
      filters: CallLogsFilters ->
        multiLogger.debug("getFilters => standards: $standards")
        multiLogger.debug("getFilters => tagList: $tags")
        multiLogger.debug("getFilters => filters: $filters")
        if (needStoreTeamStandards.element) {
            // The raw standards are cached under TEAM_STANDARDS, before conversion to contacts.
            CacheHelper.instance.persistObjectToPath(standards, "TEAM_STANDARDS")
        }
        CallLogsData(ArrayList(ivrContactsOf(standards)), tags.tags, filters)
    }

/**
 * Team standards are offered as IVR contacts in the filters.
 */
internal fun ivrContactsOf(standards: RingoverApiResponse.TeamStandardsResponse) =
        standards.standards.map { standard ->
            RingoverApiResponse.ContactResponse(
                    id = standard.id,
                    name = RingoverApiResponse.ContactNameResponse(
                            firstName = standard.name,
                            formatted = standard.name
                    ),
                    color = standard.color,
                    phoneNumbers = standard.phoneNumbers,
                    isIvr = true,
                    toggleRecord = standard.toggleRecord
            )
        }
