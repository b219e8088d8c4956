/*
 * Looks up external contacts for a list of phone numbers. The retried service Single is mapped
 * through a GetExternalContactsFromNumbersMapper that holds this use case, so the mapper can reach
 * the injected GetExternalContactByIdUseCase and the static toMap helper. toMap turns a JSONObject
 * into nested LinkedHashMaps. Null params give a Single built from a
 * MissingParamsExceptionCallable.
 */
package com.rennotor.appcore.business.contacts;

import com.rennotor.appcore.business.calllogs.MissingParamsExceptionCallable;
import com.rennotor.appcore.network.RingoverApiContactService;

import io.reactivex.internal.operators.flowable.z_2;

import kotlin.sequences.SequencesKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import tracing.PerformanceTracer;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import usecase.UseCase;

public final class GetExternalContactsFromNumbersUseCase extends UseCase {

    public final RingoverApiContactService service;
    /**
     * Public so that the mapper, which receives this use case, can reach it.
     */
    public final GetExternalContactByIdUseCase getExternalContactByIdUseCase;

    public GetExternalContactsFromNumbersUseCase(RingoverApiContactService service,
                                                 GetExternalContactByIdUseCase getExternalContactByIdUseCase) {
        super(1);
        this.service = service;
        this.getExternalContactByIdUseCase = getExternalContactByIdUseCase;
    }

    @Override
    public final Single createSingle(Object o) {
        NumbersParams numbersParams = (NumbersParams) o;
        var trace = PerformanceTracer.startTrace("onGetExternalContactsFromNumberUseCaseTrace");
        Single single;
        if (numbersParams == null) {
            single = new io.reactivex.internal.operators.single.f_2(new MissingParamsExceptionCallable(13), 0);
        } else {
            Single flowable = service
                    .getExternalContactsFromNumbers(numbersParams.numbers)
                    .retryWhen(new FunctionAdapter(18, GetExternalContactsFromNumbersRetryFlow.INSTANCE));
            // The mapper gets the whole use case, not only the service, which ties its behaviour
            // to the fields here.
            GetExternalContactsFromNumbersMapper function = new GetExternalContactsFromNumbersMapper(this);
            FunctionAdapter mapper = new FunctionAdapter(19, function);
            single = new io.reactivex.internal.operators.single.g_2(flowable, mapper, 0);
        }
        trace.stop();
        return single;
    }

    // Converts a JSON object into a map, recursing into nested objects and turning JSON null into null.
    public static LinkedHashMap toMap(JSONObject object) throws JSONException {
        Iterator<String> keys = object.keys();
        // A sequence built from an iterator can be walked only once, and the loop below walks it
        // exactly once.
        Sequence keySequence = SequencesKt.asSequence(keys);
        LinkedHashMap map = new LinkedHashMap<>();
        for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
            Object key = iterator.next();
            // get cannot fail on a missing key here, because every key comes from the object
            // itself. It returns JSONObject.NULL, not Java null, for JSON nulls.
            Object value = object.get((String) key);
            // Only nested objects are turned into maps; JSONArray values stay as they are. For
            // example, {"a":1,"b":{"c":null}} becomes {a=1, b={c=null}}.
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (Intrinsics.areEqual(value, JSONObject.NULL)) {
                // Swapping the JSONObject.NULL sentinel for null lets callers test for plain null.
                value = null;
            }
            // LinkedHashMap keeps entries in the order the JSONObject returned its keys.
            map.put(key, value);
        }
        return map;
    }

}
