package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiService

// The names under which the Koin factories and some screens know the account use cases. Each one
// is the use case it names, built from the same service.

/** [ChangePasswordUseCase] as the password screen and its factory name it. */
class AccountCallerIdUseCase(api: RingoverApiService) : ChangePasswordUseCase(api)

/** [GetStatsCallsUseCase] as the statistics screen and its factory name it. */
class AccountLogoutUseCase(api: RingoverApiService) : GetStatsCallsUseCase(api)

/** [GetStatsMeetUseCase] as the statistics screen and its factory name it. */
class AccountContactsRepository(api: RingoverApiService) : GetStatsMeetUseCase(api)

/** [GetLastVersionUseCase] as the main settings screen and its factory name it. */
class AccountRepository(api: RingoverApiService) : GetLastVersionUseCase(api)

/** [UpdateVoicemailUseCase] as the voicemail upload and its factory name it. */
class AccountSessionRepository(api: RingoverApiService) : UpdateVoicemailUseCase(api)

/** [AddNumberToBlackListUseCase] as the blacklist and call log screens and its factory name it. */
class AccountInfoProvider(api: RingoverApiService) : AddNumberToBlackListUseCase(api)

/** [ChangeSipPasswordUseCase] as its factory names it. */
class AccountDevicesRepository(api: RingoverApiService) : ChangeSipPasswordUseCase(api)

/** [AddTeamUserGroupUseCase] as its factory names it. */
class AccountDeleteUseCase(api: RingoverApiService) : AddTeamUserGroupUseCase(api)
