/*
 * Declares Retrofit endpoints for the contacts API under /v3/contacts. Because of the RxJava
 * return types, each request runs only when its Single or Completable is subscribed. Listing
 * callers page through results with an offset, a search string and a page size.
 */
package com.rennotor.appcore.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import java.util.HashMap

interface RingoverApiContactService {
    /**
     * Sends a custom TIMEOUT header with value 55 on this request only.
     */
    @GET("/v3/contacts")
    @Headers(
        "TIMEOUT:55"
    )
    /**
     * If the last two arguments are left out, each page asks for 100 contacts ordered by last
     * name, first name and company, ascending.
     */
    fun getExternalContacts(
        @Query("limit_offset") offset: Int,
        @Query("search") constraint: String,
        @Query("limit_count") count: Int = 100,
        @Query("alphabetical_order") alphabeticalOrder: String = "LastnameFirstnameCompanyASC"
    ): Single<RingoverApiResponse.ExternalContactsResponse>

    @GET("/v3/contacts/{contactId}")
    fun getExternalContactById(@Path("contactId") contactId: Long): Single<RingoverApiResponse.ContactResponse>

    /**
     * Only success or failure reaches the caller, and any response body is dropped.
     */
    @DELETE("/v3/contacts/{contactId}")
    fun deleteContact(@Path("contactId") contactId: Long): Completable

    // MODIF/CREATE
    @POST("/v3/contacts")
    fun addContact(@Body params: HashMap<String, Any>): Single<List<Long>>

    @PUT("/v3/contacts/{contactId}")
    fun modifyContact(@Path("contactId") contactId: Long, @Body params: HashMap<String, Any>): Completable

    /**
     * The raw response is returned, so the caller must check the status and parse the body itself.
     */
    @POST("/v3/contacts/numbers")
    fun getExternalContactsFromNumbers(@Body phoneNumbers: List<Long>): Single<Response<ResponseBody>>
}
