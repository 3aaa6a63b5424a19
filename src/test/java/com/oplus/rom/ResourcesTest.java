/*
 * Inflates the main layout through its view binding. It checks that the root carries R.id.rootView
 * and that the binding's rootView field is the root itself. It also checks that the app_name
 * string from the other module's R class resolves to the application label.
 */
package com.oplus.rom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import com.oplus.rom.databinding.MainLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packaged resources keep the ids of the committed R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void layoutAndStringResolveThroughCommittedIds() {
        Context context = RuntimeEnvironment.getApplication();
        MainLayoutBinding binding = MainLayoutBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.rootView, binding.getRoot().getId());
        assertSame(binding.getRoot(), binding.rootView);
        // The string id comes from a different R class than the layout id, so this checks that
        // both modules' ids resolve in the packaged resources.
        assertEquals(context.getString(com.oplus.rom.ailoop.R.string.app_name),
                context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
    }
}
