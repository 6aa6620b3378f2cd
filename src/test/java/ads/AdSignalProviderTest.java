/*
 * Tests AdSignalProvider with recording callbacks. Each callback appends one tagged string to got,
 * so the list records both what was delivered and in what order. The first test expects each
 * placement's signal to reach onSignalCollected, tagged by ad format. The second expects a missing
 * placement to be reported first to onSignalFailed and then to the dispatcher, with one message.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;

import dispatch.FailureDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import signals.SignalsCallback;

public class AdSignalProviderTest {
    /**
     * JUnit 4 creates a new test instance per test method, so each test starts with an empty list.
     */
    private final List<String> got = new ArrayList<>();
    private final SignalsCallback signals = new SignalsCallback() {
        public void onSignalCollected(String placementId, String signal) { got.add(placementId + "=" + signal); }
        public void onSignalFailed(String message) { got.add("failed: " + message); }
    };
    private final FailureDispatcher failures = message -> got.add("dispatched: " + message);

    @Test
    public void signalsOfEitherFormatReachTheCallback() {
        AdSignalProvider provider = new AdSignalProvider();
        provider.generateSignal(new ContextWrapper(null), "video", true, signals, failures);
        provider.generateSignal(new ContextWrapper(null), "rewardedVideo", false, signals, failures);
        // Interstitial true gives the INTERSTITIAL query and false the REWARDED one, in call
        // order.
        assertEquals(List.of("video=query:INTERSTITIAL", "rewardedVideo=query:REWARDED"), got);
    }

    @Test
    public void withoutAPlacementBothCallbacksHearWhy() {
        new AdSignalProvider().generateErrorSignal(new ContextWrapper(null), true, signals, failures);
        String why = "GMA v1950 - SCAR signal retrieval required a placementId";
        // The signal callback must hear the message before the dispatcher, the same order
        // CommonBase.reportSignalError uses.
        assertEquals(List.of("failed: " + why, "dispatched: " + why), got);
    }
}
