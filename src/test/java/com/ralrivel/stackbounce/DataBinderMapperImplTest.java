/*
 * Checks, under Robolectric so that a real View can be made, that the app's generated
 * DataBinderMapperImpl binds no layout. It lists exactly one dependency, the base-adapters mapper,
 * and names only BR id 0, as "_all". Every layout lookup gives 0 or null, whether asked alone or
 * through a MergedDataBinderMapper. The second test feeds an unknown BR id, a null tag and null or
 * empty view arrays.
 */
package com.ralrivel.stackbounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MergedDataBinderMapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void mergedWithItsAdaptersItNamesOnlyAllAndBindsNoLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        assertEquals(1, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(mapper);
        assertEquals("_all", merged.convertBrIdToString(0));
        assertEquals(0, merged.getLayoutId("layout/activity_main_0"));
        View view = new View(RuntimeEnvironment.getApplication());
        assertNull(merged.getDataBinder(null, view, R.layout.activity_main));
        assertNull(merged.getDataBinder(null, new View[]{view}, R.layout.activity_main));
    }

    @Test
    public void unknownOrMissingKeysGiveNothing() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        assertEquals(0, mapper.getLayoutId(null));
        // The cast selects the View[] overload; a bare null would match both getDataBinder
        // signatures and not compile.
        assertNull(mapper.getDataBinder(null, (View[]) null, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_main));
    }
}
