/*
 * Exercises the app's static helpers under Robolectric, whose shadows record the Android log and
 * MediaPlayer: an EncryptionManager round trip, FormattingUtils' short numbers, the tag
 * ExceptionManager logs under, and the life of each player SoundUtils creates.
 */
package com.ralrivel.stackbounce.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.ralrivel.stackbounce.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void encryptionRoundTripsThroughAesCbcAndBase64() throws Exception {
        String plain = "{\"USER_ID\":\"a1\",\"ACCOUNT\":\"₹ me@upi\"}";
        String encrypted = EncryptionManager.encrypt(plain);
        assertNotEquals(plain, encrypted);
        // Newlines are allowed beside the Base64 alphabet because the output may be wrapped; the
        // rupee sign makes the round trip cover multi-byte UTF-8 text.
        assertTrue(encrypted.matches("[A-Za-z0-9+/=\\n]+"));
        assertEquals(plain, EncryptionManager.decrypt(encrypted));
    }

    @Test
    public void numbersAreFormattedPlainThenInThousandsAndMillions() {
        assertEquals("9999", CustomUtils.FormattingUtils.formatNumber(9999));
        assertEquals("12.3K", CustomUtils.FormattingUtils.formatNumber(12345));
        // 10000 gives "10K", not "10.0K", and 123456789 gives "123M" with no decimal, while 12345
        // keeps one.
        assertEquals("10K", CustomUtils.FormattingUtils.formatNumber(10000));
        assertEquals("1.5M", CustomUtils.FormattingUtils.formatNumber(1500000));
        assertEquals("123M", CustomUtils.FormattingUtils.formatNumber(123456789));
    }

    @Test
    public void errorsAreLoggedUnderTheirTagAndNullMessagesDropped() {
        ExceptionManager.logException("DatabaseOperations", new Exception("boom"));
        assertEquals("Exception: boom", ShadowLog.getLogsForTag("EXCEPTION_MANAGER - DatabaseOperations").get(0).msg);
        // Only the bare tag is checked, so this shows just that nothing is written under
        // "UserManager" itself.
        ExceptionManager.logException("UserManager", (String) null);
        assertTrue(ShadowLog.getLogsForTag("UserManager").isEmpty());
    }

    @Test
    public void soundsPlayWhenEnabledAndEachPlayerIsReleasedAtItsEnd() {
        Context context = RuntimeEnvironment.getApplication();
        // Every source reports a 200 ms length and no preparation delay, and each created player
        // is collected so its shadow state can be read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CustomUtils.SoundUtils.playSoundIfEnabled(context, R.raw.game_over, false);
        assertTrue(players.isEmpty());
        CustomUtils.SoundUtils.playSoundIfEnabled(context, R.raw.game_over, true);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // Idling for the 200 ms length lets playback complete; END is the state a MediaPlayer
        // reaches once released.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
