package com.rennotor.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Posts through the stand-in server over HTTP and reads the result back. */
public class StubServerTest {
    private final StubServer server = new StubServer();
    private final OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
    private HttpUrl base;

    @Before
    public void start() throws Exception {
        base = HttpUrl.get(server.start());
    }

    @After
    public void stop() {
        server.shutdown();
    }

    private Response call(Request.Builder request) throws Exception {
        return client.newCall(request.build()).execute();
    }

    private JsonElement json(Request.Builder request) throws Exception {
        try (Response response = call(request)) {
            assertTrue(response.toString(), response.isSuccessful());
            return JsonParser.parseString(response.body().string());
        }
    }

    @Test
    public void contactAddedIsListedAndFoundBySearch() throws Exception {
        // The add request's shape (AddEditContactViewModel): a "contacts" list of flat maps.
        RequestBody body = RequestBody.create("{\"contacts\":[{\"is_shared\":true,\"firstname\":\"Zoe\",\"lastname\":\"Abbott\","
                + "\"company\":\"Initech\",\"numbers\":[{\"number\":\"33700000099\",\"type\":\"mobile\"}]}]}", MediaType.get("application/json"));
        long id = json(new Request.Builder().url(base.resolve("/v3/contacts")).post(body)).getAsJsonArray().get(0).getAsLong();

        // Read back as the app reads it: found by its number, in the app's response class.
        RingoverApiResponse.ExternalContactsResponse page = new Gson().fromJson(json(new Request.Builder()
                .url(base.resolve("/v3/contacts?limit_offset=0&search=33700000099&limit_count=100"))), RingoverApiResponse.ExternalContactsResponse.class);
        assertEquals(1, page.getContacts().size());
        RingoverApiResponse.ContactResponse contact = page.getContacts().get(0);
        assertEquals(id, contact.getId());
        assertEquals("Zoe", contact.getFirstName());
        assertEquals("+33700000099", contact.getPhoneNumbers().get(0).getFormat().getE164());
        assertEquals(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile, contact.getPhoneNumbers().get(0).getType());

        // Sorted by last name, the new contact comes first among all of them.
        JsonArray all = json(new Request.Builder().url(base.resolve("/v3/contacts?limit_offset=0&search=&limit_count=1")))
                .getAsJsonObject().getAsJsonArray("contacts");
        assertEquals("Abbott", all.get(0).getAsJsonObject().get("last_name").getAsString());
    }

    @Test
    public void authorizationCodeIsTradedOnlyWithItsVerifier() throws Exception {
        String verifier = "0123456789abcdefghij0123456789abcdefghij0123456789";
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        String code;
        try (Response redirect = call(new Request.Builder().url(base.resolve("/oauth2/authorize?response_type=code&client_id=android_app"
                + "&code_challenge_method=S256&code_challenge=" + challenge + "&scope=API_V2_ALL&redirect_uri=com.rennotor.ringover://authorized")))) {
            assertEquals(302, redirect.code());
            String location = redirect.header("Location");
            assertTrue(location, location.startsWith("com.rennotor.ringover://authorized?code="));
            code = location.substring(location.indexOf("code=") + 5);
        }
        FormBody.Builder wrong = new FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("code_verifier", "other");
        try (Response refused = call(new Request.Builder().url(base.resolve("/oauth2/access_token")).post(wrong.build()))) {
            assertEquals(400, refused.code());
        }

        try (Response redirect = call(new Request.Builder().url(base.resolve("/oauth2/authorize?response_type=code"
                + "&code_challenge=" + challenge + "&redirect_uri=com.rennotor.ringover://authorized")))) {
            String location = redirect.header("Location");
            code = location.substring(location.indexOf("code=") + 5);
        }
        FormBody right = new FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("code_verifier", verifier).build();
        JsonObject tokens = json(new Request.Builder().url(base.resolve("/oauth2/access_token")).post(right)).getAsJsonObject();
        assertEquals("Bearer", tokens.get("token_type").getAsString());

        FormBody introspect = new FormBody.Builder().add("token", tokens.get("id_token").getAsString()).build();
        JsonObject who = json(new Request.Builder().url(base.resolve("/oauth2/introspect")).post(introspect)).getAsJsonObject();
        assertTrue(who.get("active").getAsBoolean());
        assertEquals(101, who.get("user_id").getAsLong());
    }
}
