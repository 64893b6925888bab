/*
 * Drives SearchByLocationPostRequest through a Volley queue, and checks the results two ways:
 * through the answers that Answers collects from the default EventBus, and through direct reads of
 * the queue's cache. A first search for Glasgow is stored under the API URL, path and JSON body.
 * Repeating it posts a second answer flagged isCached without any idling. An empty London answer
 * is posted but not stored. A failing request removes the stored Glasgow entry and posts no
 * answer. The steps share one queue and one subscriber, so each later count depends on the answers
 * collected before it.
 */
package com.drarezo.android.restapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.drarezo.android.Host;
import com.drarezo.android.events.Events;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search requests keep non-empty answers under URL plus body, answer from them, and drop them on an error. */
@RunWith(RobolectricTestRunner.class)
public class SearchRequestCacheTest {

    /**
     * Subscriber that records each SearchByLocationResponse posted on the default bus, in arrival
     * order, so the test can tell the network, cached and empty answers apart by index.
     */
    public static class Answers {
        public final List<Events.SearchByLocationResponse> received = new ArrayList<Events.SearchByLocationResponse>();

        /**
         * EventBus finds this handler by its onEvent name and parameter type once the instance is
         * registered; received is read from the test thread only after idling.
         */
        public void onEvent(Events.SearchByLocationResponse answer) {
            received.add(answer);
        }
    }

    @Test
    public void nonEmptyAnswersAreCachedAndServedUntilAnError() throws Exception {
        Host.backend();
        Host.resetEventBus();
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        // The expected cache key is the API URL, then the search path, then the string form of the
        // JSON body built from the same arguments as the request below, except "t", which the key
        // does not include.
        String glasgowKey = SearchByLocationPostRequest.getApiUrl() + SearchByLocationPostRequest.PATH_SEARCH_BY_LOCATION
                + SearchByLocationPostRequest.createJSONObject(55.8609, -4.2514, 2000L, 0, "no_data", true, true);

        // The first Glasgow search has nothing cached yet, so its answer comes from the network
        // with isCached false and is stored afterwards.
        new SearchByLocationPostRequest(queue, 55.8609, -4.2514, 2000L, 0, "t", "no_data", true, true).sendRequest();
        Host.idleUntil(() -> answers.received.size() == 1);
        assertFalse(answers.received.get(0).isCached);
        assertNotNull(queue.getCache().get(glasgowKey));

        // the same search again is answered at once from the cache
        new SearchByLocationPostRequest(queue, 55.8609, -4.2514, 2000L, 0, "t", "no_data", true, true).sendRequest();
        // No idling happens between the send and this count, so the cached answer must be posted
        // during sendRequest itself.
        assertEquals(2, answers.received.size());
        assertTrue(answers.received.get(1).isCached);
        // The answers are compared through toString because JSONObject has no value equality.
        assertEquals(answers.received.get(0).result.toString(), answers.received.get(1).result.toString());

        // an empty answer is posted but not kept
        new SearchByLocationPostRequest(queue, 51.5074, -0.1278, 2000L, 0, "t", "no_data", true, true).sendRequest();
        // The London coordinates give an empty result array, and the test waits for the third post
        // before looking in the cache.
        Host.idleUntil(() -> answers.received.size() == 3);
        assertEquals(0, answers.received.get(2).result.getJSONArray("result").length());
        // The key is built the same way as glasgowKey; null means the empty answer was not stored.
        assertNull(queue.getCache().get(SearchByLocationPostRequest.getApiUrl() + SearchByLocationPostRequest.PATH_SEARCH_BY_LOCATION
                + SearchByLocationPostRequest.createJSONObject(51.5074, -0.1278, 2000L, 0, "no_data", true, true)));

        // an error (the backend refuses a negative offset) clears the whole cache
        new SearchByLocationPostRequest(queue, 55.8609, -4.2514, 2000L, -1, "t", "no_data", true, true).sendRequest();
        // Offset -1 makes this request fail. The test waits on the Glasgow key rather than this
        // request's own key, which shows that the error clears entries other than its own.
        Host.idleUntil(() -> queue.getCache().get(glasgowKey) == null);
        // The failed request posts nothing, so the count stays at three.
        assertEquals(3, answers.received.size());
    }
}
