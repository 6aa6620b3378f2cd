/*
 * Builds the parts of a SingleUriTimeline when its lazy values ask for them. Step 0 creates the
 * single period with both uid and id set to the source's periodUid. Any other step creates the
 * single window: it wraps the source URI in a MediaEntry with empty clip, protection, live,
 * details and request settings. The only source values passed are uri, periodUid and durationUs.
 */
package player;

import android.net.Uri;

import functions.Producer;

import immutable.FrozenArrayList;
import immutable.FrozenMap;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import media.AdInfo;
import media.ClipBuilder;
import media.ClipSettings;
import media.LiveSettings;
import media.MediaDetails;
import media.MediaEntry;
import media.MediaSourceInfo;
import media.ProtectionBuilder;
import media.ProtectionSettings;
import media.RequestDetails;
import media.TimelinePeriod;
import media.TimelineWindow;

import runtime.LambdaBase;

import util.Assertions;

public final class SourceInitializer extends LambdaBase implements Producer {
    public final SingleUriTimeline source;
    public final int step;

    public SourceInitializer(SingleUriTimeline singleUriTimeline, int step) {
        super(0);
        this.step = step;
        this.source = singleUriTimeline;
    }

    // Step 0 builds the single period, any other step builds the single window.
    @Override // Producer
    public final Object invoke() {
        switch (this.step) {
            case 0:
                TimelinePeriod period = new TimelinePeriod();
                UUID uuid = this.source.periodUid;
                // The uid serves as both id and uid at index 0, with start offset 0 and no ads.
                // The duration passed is the new period's own current duration field.
                period.set(uuid, uuid, 0, period.duration, 0L, AdInfo.EMPTY, false);
                return period;
            default:
                TimelineWindow window = new TimelineWindow();
                Uri uri = this.source.uri;
                ClipBuilder clipBuilder = new ClipBuilder();
                ProtectionBuilder protectionBuilder = new ProtectionBuilder();
                // The protection builder gets empty headers and types. ProtectionSettings is built
                // from it only when its scheme is non-null.
                protectionBuilder.headers = FrozenMap.EMPTY;
                FrozenArrayList emptyFrozenList = FrozenArrayList.EMPTY;
                protectionBuilder.types = emptyFrozenList;
                List streamKeys = Collections.emptyList();
                RequestDetails requestDetails = RequestDetails.EMPTY;
                // The state check allows an endpoint only when a scheme is also set.
                Assertions.checkState(protectionBuilder.endpoint == null || protectionBuilder.scheme != null);
                // With a null uri, the entry carries no source info.
                MediaSourceInfo sourceInfo = uri != null ? new MediaSourceInfo(uri, null, protectionBuilder.scheme != null ? new ProtectionSettings(protectionBuilder) : null, null, streamKeys, null, emptyFrozenList, -9223372036854775807L) : null;
                MediaEntry entry = new MediaEntry("", new ClipSettings(clipBuilder), sourceInfo, new LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), MediaDetails.EMPTY, requestDetails);
                // The window uses the shared default uid and the entry above. The source's
                // durationUs is the one per-timeline value; all other arguments are fixed.
                window.set(TimelineWindow.DEFAULT_UID, entry, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, true, false, null, 0L, this.source.durationUs, 0, 0, 0L);
                return window;
        }
    }
}
