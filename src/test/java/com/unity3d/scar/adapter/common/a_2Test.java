package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ads.AdRequest2;

import org.junit.Test;

public class a_2Test {
    @Test
    public void gmaErrorsNameThePlacementInMessageAndFields() {
        AdRequest2 request = new AdRequest2("video", "unit-1");
        a_2 missing = a_2.b(request), notLoaded = a_2.a(request);
        assertEquals("GMA", missing.getDomain());
        assertEquals(b_2.QUERY_NOT_FOUND_ERROR, missing.getError());
        assertEquals("Missing queryInfoMetadata for ad video", missing.getMessage());
        assertArrayEquals(new Object[]{"video", "unit-1", missing.getMessage()}, missing.getCustomFields());
        assertEquals(b_2.AD_NOT_LOADED_ERROR, notLoaded.getError());
        assertArrayEquals(new Object[]{"video", "unit-1", "Cannot show ad that is not loaded for placement video"}, notLoaded.getCustomFields());
    }
}
