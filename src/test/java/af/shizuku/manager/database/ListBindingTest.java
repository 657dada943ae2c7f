package af.shizuku.manager.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ui.bridge.ResourceHolder;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list screens' binding: layout_recycler_view_with_empty inflates with its empty state. */
@RunWith(RobolectricTestRunner.class)
public class ListBindingTest {
    @Test
    public void listWithEmptyStateInflates() {
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        ResourceHolder binding = ResourceHolder.inflate(LayoutInflater.from(context), null);
        assertTrue(binding.tertiary instanceof RecyclerView);
        EmptyStateView empty = (EmptyStateView) binding.secondary;
        ((TextView) empty.binding.title).setText(R.string.empty_state_title_activity_log_empty);
        assertEquals("No activity yet", ((TextView) empty.findViewById(R.id.empty_state_title)).getText().toString());
        assertEquals(View.GONE, ((MaterialButton) empty.binding.action).getVisibility());
    }
}
