/*
 * Turns the raw numbers-lookup response into full contacts. It parses the body, extracts the ids
 * and chains one by-id request per id.
 */
package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads the contacts that the numbers lookup found (the "contact_list" of the body) and loads
 * each of them in full through the by-id use case, in the order found. A failed or empty answer
 * gives an empty list.
 */
internal class GetExternalContactsFromNumbersMapper(
    private val useCase: GetExternalContactsFromNumbersUseCase
) : (Response<ResponseBody>) -> Single<List<RingoverApiResponse.ContactResponse>> {

    override fun invoke(response: Response<ResponseBody>): Single<List<RingoverApiResponse.ContactResponse>> {
        // string() consumes the body, so it is read once here and the text reused.
        val body = response.body()?.string()
        if (!response.isSuccessful || body.isNullOrEmpty()) return Single.just(emptyList())
        // A body without a contact_list array also gives an empty list.
        val found = JSONObject(body).optJSONArray("contact_list") ?: return Single.just(emptyList())
        // An entry whose id is missing or whose text does not parse as a Long is skipped rather
        // than failing the list.
        val ids = (0 until found.length()).mapNotNull { i ->
            GetExternalContactsFromNumbersUseCase.toMap(found.getJSONObject(i))["id"]?.toString()?.toLongOrNull()
        }
        @Suppress("UNCHECKED_CAST")
        return Observable.fromIterable(ids)
            .concatMapSingle { id ->
                useCase.getExternalContactByIdUseCase.createSingle(GetExternalContactParams(id))
                    as Single<RingoverApiResponse.ContactResponse>
            }
            .toList()
    }
}
