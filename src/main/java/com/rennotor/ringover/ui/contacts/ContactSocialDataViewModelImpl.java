/*
 * Turns a contact's social data, held as a JSON object string, into ItemState key/value rows
 * published through socialDataItems. The string comes from the shared contact state in bind or
 * from search. loadNextPage parses it with jsonToMap, which uses toJavaValue to convert nested
 * objects, arrays and JSON nulls recursively. It then sorts the top-level keys and emits one row
 * per key. Parse failures are only logged and leave the previous list in place.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.rennotor.ringover.business.MeViewModel;

import comparators.ComparatorAdapter;
import disposables.CompositeDisposable;
import format.MessageFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactSocialDataViewModelImpl extends ContactsActionsViewModel {
    public final MutableLiveData socialDataItems;
    public final MutableLiveData loadingState;
    public final MutableLiveData errorState;
    public final CompositeDisposable disposables;
    public ContactSharedViewModel contactViewModel;
    public String socialData;

    public ContactSocialDataViewModelImpl(Context context) {
        this.loadingState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.socialDataItems = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public LiveData getError() {
        return this.errorState;
    }

    @Override
    public LiveData getLoading() {
        return this.loadingState;
    }

    @Override
    public void loadNextPage() {
        Loggers.multiLogger.debug(MessageFormatter.concat("getSocialData => socialData: ", this.socialData));
        String str = this.socialData;
        // Null or whitespace-only data publishes nothing, so socialDataItems keeps its previous
        // value, which is null before the first successful load.
        if (str != null && StringsKt.trim((CharSequence) str).toString().length() != 0) {
            try {
                LinkedHashMap mapJsonToMap = jsonToMap(new JSONObject(str));
                ArrayList arrayList = new ArrayList();
                // Keys are copied to a list and ordered by ComparatorAdapter(10), not by the JSON
                // order kept in the map.
                Iterator it = CollectionsKt.sortedWith((Iterable) CollectionsKt.toList(mapJsonToMap.keySet()), new ComparatorAdapter(10)).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Values become text through String.valueOf. For {"b":2,"a":{"x":null}} the
                    // rows are ("b","2") and ("a","{x=null}") in comparator order, and a top-level
                    // JSON null shows as "null".
                    arrayList.add(new ItemState((String) next, String.valueOf(mapJsonToMap.get(next))));
                }
                this.socialDataItems.setValue(arrayList);
            } catch (Exception e) {
                Loggers.multiLogger.error(android.support.v4.media.c_2.j("getSocialData => error: ", e));
            }
        }
    }

    @Override
    public LiveData getSocialDataItems() {
        return this.socialDataItems;
    }

    @Override
    public void search(String str) {
        this.socialData = str;
    }

    @Override
    public void bind(ContactSharedViewModel viewModel, MeViewModel meViewModel) {
        // Only the first bind takes effect. Later calls keep the original shared view model and do
        // not re-read socialData.
        if (this.contactViewModel != null) {
            return;
        }
        this.contactViewModel = viewModel;
        LiveData liveData = viewModel.getState();
        // socialData is read once from the state's current value, so later state changes are not
        // picked up here. A missing state or null value leaves socialData unchanged.
        if (liveData != null) {
            ContactState contactState = (ContactState) liveData.getValue();
            if (contactState != null) {
                this.socialData = contactState.socialData;
            }
        }
    }

    /**
     * Builds a LinkedHashMap in the order keys() returns and converts each value with toJavaValue,
     * so nested objects come back through this method.
     */
    public static LinkedHashMap jsonToMap(JSONObject jSONObject) throws JSONException {
        Iterator<String> itKeys = jSONObject.keys();
        Sequence keySequence = SequencesKt.asSequence(itKeys);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = keySequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object obj = jSONObject.get((String) next);
            linkedHashMap.put(next, toJavaValue(obj));
        }
        return linkedHashMap;
    }

    public static Object toJavaValue(Object obj) throws JSONException {
        // JSONObject.NULL becomes Java null, objects become maps and arrays become lists with
        // every element converted. Any other value, such as a string, number or boolean, is
        // returned unchanged.
        if (Intrinsics.areEqual(obj, JSONObject.NULL)) {
            obj = null;
        } else if (obj instanceof JSONObject) {
            obj = jsonToMap((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // Covers indices 0 to length-1, so an empty array yields an empty list.
            IntRange indices = RangesKt.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            IntIterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                Object obj2 = jSONArray.get(indexIterator.nextInt());
                arrayList.add(toJavaValue(obj2));
            }
            obj = arrayList;
        }
        return obj;
    }
}
