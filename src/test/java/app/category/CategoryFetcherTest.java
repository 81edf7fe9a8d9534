/*
 * Drives CategoryFetcher against ApiStandIn and records what its callback receives. answer holds
 * the raw JSON text, and isCategory holds the flag, which stays null when only the plain onResult
 * callback fires. first() waits for an answer and returns element 0 of its "data" array.
 */
package app.category;

import android.app.Activity;

import app.Await;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryFetcherTest {
    private String answer;
    private Boolean isCategory;
    private CategoryFetcher fetcher;

    @Before
    public void setUp() {
        ApiStandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        fetcher = new CategoryFetcher(activity, new CategoryFetcher.ResultCallback() {
            @Override
            public void onResult(String response) {
                answer = response;
            }

            @Override
            public void onResultFlagged(String response, boolean iscategory) {
                answer = response;
                isCategory = iscategory;
            }
        });
    }

    private JSONObject first() throws Exception {
        Await.until(() -> answer != null);
        return new JSONObject(answer).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void iconsAndMessagesReachTheCallback() throws Exception {
        fetcher.fetchIcons(3);
        assertEquals(ApiStandIn.start() + "img/3.png", first().getString("icon"));
        assertEquals(false, isCategory);
        // Both fields are reset so the next wait is for the new answer, and the null check shows
        // the flagged callback was not used.
        answer = null;
        isCategory = null;
        fetcher.fetchMessages(2503, 2, 3);
        assertEquals(2403, first().getLong("id"));
        assertEquals(null, isCategory);
    }

    @Test
    public void failingFirstAddressRetriesOnTheNextOne() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the first attempt fails. The
        // fetcher must then reach ApiStandIn on a retry, counted as exactly one.
        CategoryFetcher.serverUrl = "http://127.0.0.1:1/";
        try {
            fetcher.fetchCategory(0);
            assertEquals("विनोद", first().getString("name"));
            assertEquals(true, isCategory);
            assertEquals(1, fetcher.retryCount);
        } finally {
            // serverUrl is static and outlives this test, so start() is called again in finally,
            // even after a failed assertion.
            ApiStandIn.start();
        }
    }
}
