/*
 * Builds HistoryActivity without its lifecycle and injects it by hand to get its
 * ViewModelProvider.Factory. The factory must create MainViewModel and refuse AndroidViewModel
 * with IllegalArgumentException.
 */
package def.mamba.com.printer;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.android.AndroidInjection;
import def.mamba.com.printer.ui.activities.HistoryActivity;
import def.mamba.com.printer.ui.views.MainViewModel;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The graph's ViewModelFactory makes the view models it maps and refuses any other class. */
public class ViewModelFactoryTest extends AppTest {
    @Test
    public void unknownClassIsRefused() {
        // get() without setup leaves onCreate unrun, so injection is done explicitly on the next
        // line.
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).get();
        AndroidInjection.inject(a);
        ViewModelProvider.Factory factory = a.getViewModelFactory();
        assertTrue(factory.create(MainViewModel.class) instanceof MainViewModel);
        assertThrows(IllegalArgumentException.class, () -> factory.create(AndroidViewModel.class));
    }
}
