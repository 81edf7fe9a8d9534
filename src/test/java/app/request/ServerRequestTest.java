/*
 * Sends ServerRequest the way the screens do and checks the parsed items for each request type
 * against ApiStandIn's data: category pages, picture messages, sub-categories, keyword search,
 * picture lists and failures. load() clears the answered flag, installs a callback that stores the
 * list, sends the request, and runs the main looper until the callback fires. Each call therefore
 * sees only its own result.
 */
package app.request;

import android.app.Activity;
import android.os.Looper;

import app.Await;
import app.model.ImageEntry;
import app.model.Message;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    private Activity activity;
    private boolean answered;
    private ArrayList<Object> result;

    @Before
    public void setUp() {
        ApiStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Sends the request as the screens do and waits for its callback. */
    private ServerRequest load(long id, int subId, int type, String keyword) {
        answered = false;
        ServerRequest request = new ServerRequest(activity, id, subId, type, keyword);
        request.callback = items -> {
            answered = true;
            result = items;
        };
        request.send();
        Await.until(() -> answered);
        return request;
    }

    @Test
    public void categoryMessagesPageAfterTheLastId() {
        // Type 0 with id 0 asks for the first page of category 16. Passing the last id of that
        // 20-row page returns the remaining 2 rows, and id 116 returns none.
        load(0, 16, 0, null);
        assertEquals(20, result.size());
        Message first = (Message) result.get(0);
        assertEquals(2216, first.id);
        assertEquals(16, first.categoryId);
        assertEquals("प्रिया", first.postedBy);
        assertTrue(first.text.endsWith("(22)"));
        load(((Message) result.get(19)).id, 16, 0, null);
        assertEquals(2, result.size());
        load(116, 16, 0, null);
        assertEquals(0, result.size());
    }

    @Test
    public void pictureMessagesAreDecoded() {
        load(0, 7, 0, null);
        Message picture = (Message) result.get(0);
        assertEquals(2, picture.type);
        assertEquals(24, picture.image.getWidth());
        assertTrue(picture.imageUrl.endsWith("/img/607.png"));
    }

    @Test
    public void subCategoryMessagesTakeTheSubIdPlus100() {
        // With type 1, sub id 2 comes back as category 102, which is 100 plus the sub id.
        load(0, 2, 1, null);
        assertEquals(9, result.size());
        assertEquals(102, ((Message) result.get(0)).categoryId);
    }

    @Test
    public void searchListsTheMessagesWithTheKeyword() {
        load(0, 6, 3, "मित्र");
        assertEquals(5, result.size());
        Message found = (Message) result.get(0);
        assertEquals(506, found.id);
        assertEquals(1006, found.categoryId);
        assertTrue(found.text.contains("मित्र"));
    }

    @Test
    public void searchWithoutKeywordAnswersNoList() {
        // An empty keyword makes the callback fire with null rather than an empty list.
        load(0, 0, 3, "");
        assertNull(result);
    }

    @Test
    public void pictureListAndCategoryImagesPageByTheirIds() {
        load(0, 0, 2, null);
        assertEquals(20, result.size());
        assertEquals(2104, ((ImageEntry) result.get(0)).id);
        load(806, 8, 4, null);
        assertEquals(5, result.size());
        assertEquals(805, ((ImageEntry) result.get(0)).id);
        assertTrue(((ImageEntry) result.get(0)).url.endsWith("/img/805.png"));
    }

    @Test
    public void unknownCategoryReachesNoCallback() {
        ServerRequest request = new ServerRequest(activity, 0, 99, 0, null);
        request.callback = items -> answered = true;
        request.send();
        // Waits until something has been posted to the main looper. Await.until runs it once more
        // before returning, so a callback would have fired by the asserts.
        Await.until(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(answered);
        assertNull(request.items);
    }

    @Test
    public void failingFirstAddressRetriesOnTheNextOne() {
        // Nothing answers on port 1 of the loopback address, so the first attempt fails. The retry
        // must still bring back a full page of 20 rows and count exactly one retry.
        ServerRequest.serverUrl = "http://127.0.0.1:1/";
        try {
            ServerRequest request = load(0, 1, 0, null);
            assertEquals(1, ServerRequest.getRetryCount(request));
            assertEquals(20, result.size());
        } finally {
            // Called in finally so the static serverUrl does not carry the unreachable address
            // into later tests.
            ApiStandIn.start();
        }
    }
}
