/*
 * Checks the NewVideoOnAppSubscription operation: its builder and constructor refuse a null app
 * id, its variables carry the id, server JSON is parsed into its data, and that data survives a
 * write and read through a normalized cache.
 */
package in.privevik.zingaattv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;
import com.apollographql.apollo.response.OperationResponseParser;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.util.Collections;

import okio.Buffer;

import org.junit.Test;

/** The subscription as an Apollo client runs it: the server's payloads parsed, its data cached. */
public class NewVideoOnAppSubscriptionTest {
    /**
     * Shared by every test, all with the app id "app-7".
     */
    private final NewVideoOnAppSubscription subscription = NewVideoOnAppSubscription.builder().appId("app-7").build();

    /**
     * Runs the JSON through Apollo's response parser with no custom scalar adapters and returns
     * only the data part of the response, leaving any errors aside.
     */
    private NewVideoOnAppSubscription.Data parse(String payload) throws Exception {
        return new OperationResponseParser<>(subscription, subscription.responseFieldMapper(),
                new ScalarTypeAdapters(Collections.emptyMap()))
                .parse(new Buffer().writeUtf8(payload)).data();
    }

    @Test
    public void nullAppIdIsRefusedByBuilderAndConstructor() {
        assertThrows(NullPointerException.class, () -> NewVideoOnAppSubscription.builder().build());
        assertThrows(NullPointerException.class, () -> new NewVideoOnAppSubscription(null));
    }

    @Test
    public void variablesCarryTheAppId() {
        assertEquals(Collections.singletonMap("appId", "app-7"), subscription.variables().valueMap());
    }

    @Test
    public void payloadIsReadIntoSubscribeToAppVideos() throws Exception {
        NewVideoOnAppSubscription.SubscribeToAppVideos event = parse("{\"data\": {\"subscribeToAppVideos\": {"
                + "\"__typename\": \"Video\", \"appId\": \"app-7\", \"videoId\": \"vid00000005\", \"title\": \"Harvest Song\","
                + " \"duration\": \"3:58\", \"topic\": \"music\", \"createdAt\": \"2026-12-01T10:00:00Z\"}}}")
                .subscribeToAppVideos();
        // Passes only if the parsed object equals one built from the same seven values, type name
        // first, in field order.
        assertEquals(new NewVideoOnAppSubscription.SubscribeToAppVideos("Video", "app-7", "vid00000005",
                "Harvest Song", "3:58", "music", "2026-12-01T10:00:00Z"), event);
    }

    @Test
    public void nullPayloadReadsAsNull() throws Exception {
        // A JSON null for the field reads as a null object rather than an error.
        assertNull(parse("{\"data\": {\"subscribeToAppVideos\": null}}").subscribeToAppVideos());
    }

    @Test
    public void dataWrittenToTheNormalizedCacheReadsBackEqual() throws Exception {
        // Building the client needs a server URL, but the write and read below touch only the
        // in-memory cache, which never evicts.
        ApolloStore store = ApolloClient.builder().serverUrl("http://localhost/graphql")
                .normalizedCache(new LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION)).build().apolloStore();
        NewVideoOnAppSubscription.Data data = new NewVideoOnAppSubscription.Data(new NewVideoOnAppSubscription.SubscribeToAppVideos(
                "Video", "app-7", "vid00000006", "River Festival", "9:12", "travel", "2026-12-02T08:30:00Z"));
        // execute runs the write at once; the read then rebuilds the data from the cache's records
        // for this subscription.
        store.write(subscription, data).execute();
        assertEquals(data, store.read(subscription).execute());
    }
}
