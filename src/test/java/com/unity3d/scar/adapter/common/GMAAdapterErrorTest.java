/*
 * Checks the two GMAAdapterError factories: each carries domain "GMA" and its AdapterErrorType,
 * and getCustomFields lists the request's two values followed by the message.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ads.AdRequest2;

import org.junit.Test;

public class GMAAdapterErrorTest {
    @Test
    public void gmaErrorsNameThePlacementInMessageAndFields() {
        // The first argument, "video", is the placement both messages name; "unit-1" shows up only
        // as the second custom field.
        AdRequest2 request = new AdRequest2("video", "unit-1");
        GMAAdapterError missing = GMAAdapterError.queryNotFoundError(request);
        GMAAdapterError notLoaded = GMAAdapterError.adNotLoadedError(request);
        assertEquals("GMA", missing.getDomain());
        assertEquals(AdapterErrorType.QUERY_NOT_FOUND_ERROR, missing.getError());
        assertEquals("Missing queryInfoMetadata for ad video", missing.getMessage());
        assertArrayEquals(new Object[]{"video", "unit-1", missing.getMessage()}, missing.getCustomFields());
        assertEquals(AdapterErrorType.AD_NOT_LOADED_ERROR, notLoaded.getError());
        assertArrayEquals(new Object[]{"video", "unit-1", "Cannot show ad that is not loaded for placement video"}, notLoaded.getCustomFields());
    }
}
