/*
 * Checks that the listener passes each AnalyticsListener callback on to its delegate, and that
 * some arguments are null-checked before anything is passed on. The recorder proxy stands in as
 * delegate: it logs each method name it receives and asserts its arguments match `sent`. callAll
 * sets `sent` before each reflective call, so the two share that field and `calls`. It fills every
 * parameter with a dummy value, can replace one object argument with null, and collects the
 * message of each NullPointerException thrown.
 */
package analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import media.MediaEntry;

import org.junit.Test;

public class ForwardingAnalyticsListenerTest {
    private final ForwardingAnalyticsListener listener = new ForwardingAnalyticsListener();
    private final List<String> calls = new ArrayList<>();
    /**
     * Arguments of the call in progress: callAll writes them just before invoking, and the
     * recorder compares against them.
     */
    private Object[] sent;
    // Records each callback's name, checking it got the arguments exactly as sent.
    private final AnalyticsListener recorder = (AnalyticsListener) Proxy.newProxyInstance(
            AnalyticsListener.class.getClassLoader(), new Class<?>[]{AnalyticsListener.class}, (proxy, method, args) -> {
                assertArrayEquals(sent, args);
                calls.add(method.getName());
                return null;
            });

    // A value for argument number i, numbers differing by position.
    private static Object dummy(Class<?> type, int i) throws Exception {
        if (type == int.class) return i;
        if (type == long.class) return 10L + i;
        if (type == float.class) return 0.5f + i;
        if (type == boolean.class) return true;
        if (type == String.class) return "x";
        if (type == MediaEntry.class) return new MediaEntry("", null, null, null, null, null);
        // Exception parameters get an IOException; any other type is built by its public
        // no-argument constructor, so a type without one makes the call throw.
        return (type == Exception.class ? IOException.class : type).getConstructor().newInstance();
    }

    // Calls every callback (with null as object argument k, if k >= 0); returns "name k parameter"
    // of each that threw, checking the delegate was not reached.
    private List<String> callAll(int k) throws Exception {
        List<String> thrown = new ArrayList<>();
        for (Method method : AnalyticsListener.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Skips methods with no parameter k, and primitive ones, because null cannot be passed
            // for a primitive.
            if (k >= types.length || k >= 0 && types[k].isPrimitive()) continue;
            sent = new Object[types.length];
            for (int i = 0; i < types.length; i++) sent[i] = i == k ? null : dummy(types[i], i);
            int before = calls.size();
            try {
                method.invoke(listener, sent);
            } catch (InvocationTargetException e) {
                // An unchanged count shows the null check ran before the delegate was called.
                assertEquals(before, calls.size());
                // The cast expects every thrown cause to be a NullPointerException; any other
                // exception fails the test with a ClassCastException.
                String message = ((NullPointerException) e.getCause()).getMessage();
                // Keeps the message's last word, which the expected list treats as the parameter
                // name: a null at k = 1 in onPlayerError whose message ends in "error" gives
                // "onPlayerError1 error".
                thrown.add(method.getName() + k + " " + message.substring(message.lastIndexOf(' ') + 1));
            }
        }
        return thrown;
    }

    @Test
    public void everyCallbackButOnEventsAndIReachesTheDelegateWhenOneIsSet() throws Exception {
        // With no delegate, no callback throws and nothing is recorded.
        assertEquals(List.of(), callAll(-1));
        assertEquals(List.of(), calls);
        listener.delegate = recorder;
        assertEquals(List.of(), callAll(-1));
        TreeSet<String> expected = new TreeSet<>();
        for (Method method : AnalyticsListener.class.getMethods()) expected.add(method.getName());
        expected.removeAll(List.of("onEvents", "i"));
        assertEquals(expected, new TreeSet<>(calls));
        // The count must equal the number of distinct names, so no callback reaches the delegate
        // twice; the set alone would hide repeats.
        assertEquals(expected.size(), calls.size());
    }

    @Test
    public void nullChecksRunFirstAndOnlyOnTheArgumentsTheCommentsName() throws Exception {
        for (AnalyticsListener delegate : new AnalyticsListener[]{null, recorder}) {
            listener.delegate = delegate;
            List<String> thrown = new ArrayList<>();
            // Nulls each position from 0 to 4 in turn, covering callbacks with up to five
            // parameters.
            for (int k = 0; k < 5; k++) thrown.addAll(callAll(k));
            Collections.sort(thrown);
            // The same list is expected with and without a delegate, so the checks do not depend
            // on one being set.
            assertEquals("[L1 error, P1 counters, Z1 counters, e1 format, j1 counters, onLoadError3 error,"
                    + " onMetadata1 metadata, onPlaybackParametersChanged1 playbackParameters, onPlayerError1 error,"
                    + " onRenderedFirstFrame1 output, onTracksChanged1 tracks, onVideoSizeChanged1 videoSize,"
                    + " p1 decoderName, r1 counters, s1 format, y1 decoderName]", thrown.toString());
        }
    }
}
