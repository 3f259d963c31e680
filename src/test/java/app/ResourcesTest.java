package app;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import com.calmedor.mobile.cardgames.solitaire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void stringsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Solitaire", context.getString(R.string.app_name));
    }
}
