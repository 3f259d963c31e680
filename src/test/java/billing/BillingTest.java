package billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.android.billingclient.api.SkuDetails;
import com.calmedor.mobile.cardgames.solitaire.R;

import gp.BillingActivity;
import gp.BillingViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import purchases.StoreProduct;
import purchases.StoreRecord;
import store.StoreClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingTest {
    private static final String FAIL = "The request failed, please restart the program later and try again";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingActivity.viewModel = null;
        BillingViewModel.connected = false;
        StoreClient.ownedProductIds.clear();
    }

    /** Creates the view model as the host game screen does and observes it with the host's lifecycle. */
    private BillingViewModel hostModel() {
        BillingActivity.viewModel = new BillingViewModel(app);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getLifecycle().addObserver(BillingActivity.viewModel);
        return BillingActivity.viewModel;
    }

    private void connect() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BillingActivity open() {
        return Robolectric.buildActivity(BillingActivity.class).setup().get();
    }

    private static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void screenShowsSpinnerThenOneRowPerProduct() {
        hostModel();
        BillingActivity activity = open();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        assertEquals(0, activity.recyclerView.getChildCount());
        connect();
        assertFalse(spinner.isShowing());
        assertEquals(1, activity.recyclerView.getChildCount());
        ViewGroup row = (ViewGroup) activity.recyclerView.getChildAt(0);
        assertEquals("remove_ads_for_year", text(row, R.id.time_id));
        assertEquals("", text(row, R.id.price_id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noProductsShowsFailureToastAfterTimeout() {
        hostModel();
        open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(99));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(FAIL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingRowLaunchesPurchaseThatGrantsNothing() {
        BillingViewModel model = hostModel();
        connect();
        BillingActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("remove_ads_for_year"), model.billingClient.launched);
        assertFalse(BillingViewModel.connected);
        assertEquals("", text((ViewGroup) activity.recyclerView.getChildAt(0), R.id.price_id));
    }

    @Test
    public void tapIgnoresPendingOrJsonlessRowsAndRejectsEmptyIds() throws Exception {
        hostModel();
        connect();
        BillingActivity activity = open();
        PurchaseRecord pending = new PurchaseRecord();
        pending.setJson("{\"productId\":\"a\",\"type\":\"subs\"}");
        PurchaseRecord noJson = new PurchaseRecord();
        noJson.pending = false;
        noJson.title = "b";
        PurchaseRecord noSku = new PurchaseRecord();
        noSku.pending = false;
        noSku.setJson("{\"productId\":\"\",\"type\":\"subs\"}");
        PurchaseRecord noType = new PurchaseRecord();
        noType.pending = false;
        noType.setJson("{\"productId\":\"a\"}");
        activity.products.clear();
        activity.products.addAll(List.of(pending, noJson, noSku, noType));
        activity.adapter.c();
        activity.recyclerView.getChildAt(0).performClick();
        activity.recyclerView.getChildAt(1).performClick();
        assertTrue(BillingActivity.viewModel.billingClient.launched.isEmpty());
        assertEquals("SKU cannot be empty.", assertThrows(IllegalArgumentException.class,
                () -> activity.recyclerView.getChildAt(2).performClick()).getMessage());
        assertEquals("SkuType cannot be empty.", assertThrows(IllegalArgumentException.class,
                () -> activity.recyclerView.getChildAt(3).performClick()).getMessage());
    }

    @Test
    public void upArrowClosesAndTitleFollowsCollapse() {
        hostModel();
        BillingActivity activity = open();
        int half = activity.appBarLayout.getHeight() / 2;
        assertTrue(half > 0);
        assertEquals(" ", activity.toolbarLayout.getTitle());
        activity.appBarLayout.dispatchOffset(-half);
        assertEquals(app.getString(R.string.str_subscribe), activity.toolbarLayout.getTitle());
        activity.appBarLayout.dispatchOffset(1 - half);
        assertEquals(" ", activity.toolbarLayout.getTitle());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
