/*
 * Walks the app from its main screen to the subscription screen and checks that ads stop only
 * after a purchase is reported. Billing state lives in static fields, so setUp clears the view
 * model, the connected flag and the owned product ids before each test, and tearDown resets ad
 * state afterwards. Product loading waits on a connectivity broadcast and purchase results arrive
 * on the main looper, so the looper is idled after each of them.
 */
package billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import adloader.AdsTest;
import app.game.SubscriptionPrefs;

import com.calmedor.mobile.cardgames.solitaire.AcyMain;
import com.calmedor.mobile.cardgames.solitaire.R;

import gp.BillingActivity;
import gp.BillingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import store.StoreClient;

@RunWith(RobolectricTestRunner.class)
public class BillingAppStartTest {
    @Before
    public void setUp() {
        BillingActivity.viewModel = null;
        BillingViewModel.connected = false;
        StoreClient.ownedProductIds.clear();
    }

    @After
    public void tearDown() {
        AdsTest.reset();
    }

    @Test
    public void removeAdsButtonOpensSubscriptionScreenAndOnlyAReportedPurchaseStopsAds() {
        AcyMain main = Robolectric.buildActivity(AcyMain.class).setup().get();
        main.findViewById(R.id.btn_menu).performClick();
        // The dialog's btn_back button is what starts BillingActivity, as the next assertions
        // check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the captured intent so the screen starts the way the app would start it.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = (ViewGroup) billing.recyclerView.getChildAt(0);
        assertEquals("remove_ads_for_year", ((TextView) row.findViewById(R.id.time_id)).getText().toString());
        // Ads stay on while the product is merely listed.
        assertTrue(SubscriptionPrefs.shouldShowAds());
        // Completing the purchase through the store client is the step that flips the subscription
        // and ad flags.
        BillingActivity.viewModel.billingClient.completePurchase("remove_ads_for_year");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscriptionPrefs.isSubscribed());
        assertFalse(SubscriptionPrefs.shouldShowAds());
    }
}
