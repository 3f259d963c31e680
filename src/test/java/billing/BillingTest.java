/*
 * Tests the subscription screen and its view model, along with the update listener and live-data
 * helpers they use, under Robolectric with a plain Application. Billing state is static, so setUp
 * runs both before and after each test to clear it. hostModel() creates the shared
 * BillingViewModel and ties it to a started activity's lifecycle, connect() sends the connectivity
 * broadcast that triggers product loading and runs the main looper, and open() starts the screen.
 * Order matters: a model built and connected before open() is already loaded when the screen
 * appears, while opening first shows the spinner until the load.
 */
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

import app.core.AppGlobals;
import app.game.NetworkCallback;
import app.livedata.DispatchTask;
import app.livedata.NetworkCheckTask;
import app.livedata.ObserveTask;
import app.livedata.SourceHolder;
import app.livedata.SourceKey;
import app.livedata.Subscriber;
import app.livedata.TaskExecutor;

import gp.BillingActivity;
import gp.BillingViewModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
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
    private Application app;

    /**
     * Both annotations run this method, so no static billing state leaks into or out of a test.
     */
    @Before
    @After
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingActivity.viewModel = null;
        BillingViewModel.connected = false;
        StoreClient.ownedProductIds.clear();
    }

    private BillingViewModel hostModel() {
        BillingActivity.viewModel = new BillingViewModel(app);
        // Adding the model as an observer of a started activity's lifecycle lets it react to
        // lifecycle events as it would in the app.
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
        // Until products arrive, the screen shows a spinner dialog and an empty list.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        assertEquals(0, activity.recyclerView.getChildCount());
        connect();
        assertFalse(spinner.isShowing());
        assertEquals(1, activity.recyclerView.getChildCount());
        ViewGroup row = (ViewGroup) activity.recyclerView.getChildAt(0);
        assertEquals("remove_ads_for_year", text(row, R.id.time_id));
        // Idling past the failure timeout shows no toast, so a successful load cancels that
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noProductsShowsFailureToastAfterTimeout() {
        hostModel();
        open();
        // The spinner survives 99 seconds and is gone by 101, so the timeout falls between them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(99));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The request failed, please restart the program later and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingRowLaunchesPurchaseThatGrantsNothing() {
        BillingViewModel model = hostModel();
        connect();
        BillingActivity activity = open();
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click records the product id in launched, but connected stays false and the price
        // column stays blank, since launching grants nothing until a purchase is reported.
        assertEquals(List.of("remove_ads_for_year"), model.billingClient.launched);
        assertFalse(BillingViewModel.connected);
        assertEquals("", text((ViewGroup) activity.recyclerView.getChildAt(0), R.id.price_id));
    }

    @Test
    public void tapIgnoresPendingOrJsonlessRowsAndRejectsEmptyIds() throws Exception {
        hostModel();
        connect();
        BillingActivity activity = open();
        // pending is set only through setJson and keeps the record's default pending flag; the
        // other three set it false, and noJson has a title but no JSON.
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
        activity.adapter.notifyDataSetChanged();
        // Clicks on the pending row and on the JSON-less row are ignored without launching
        // anything.
        activity.recyclerView.getChildAt(0).performClick();
        activity.recyclerView.getChildAt(1).performClick();
        assertTrue(BillingActivity.viewModel.billingClient.launched.isEmpty());
        // Rows with an empty productId or no type reach the purchase builder, which throws with
        // these messages.
        assertEquals("SKU cannot be empty.", assertThrows(IllegalArgumentException.class,
                () -> activity.recyclerView.getChildAt(2).performClick()).getMessage());
        assertEquals("SkuType cannot be empty.", assertThrows(IllegalArgumentException.class,
                () -> activity.recyclerView.getChildAt(3).performClick()).getMessage());
    }

    @Test
    public void upArrowClosesAndTitleFollowsCollapse() {
        hostModel();
        BillingActivity activity = open();
        // Collapse is tested around half the app bar height: at offset -half the title switches to
        // str_subscribe, and one pixel less collapsed it goes back to a blank space.
        int half = activity.appBarLayout.getHeight() / 2;
        assertEquals(" ", activity.toolbarLayout.getTitle());
        activity.appBarLayout.dispatchOffset(-half);
        assertEquals(app.getString(R.string.str_subscribe), activity.toolbarLayout.getTitle());
        activity.appBarLayout.dispatchOffset(1 - half);
        assertEquals(" ", activity.toolbarLayout.getTitle());
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // Every toolbar child is clicked because the up arrow has no id here; one of them must
        // finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportedPurchasesMarkRowsOnScreen() {
        // Marking the product as owned before the model is built makes the load report it as
        // purchased.
        StoreClient.ownedProductIds.add("remove_ads_for_year");
        BillingViewModel model = hostModel();
        BillingActivity activity = open();
        connect();
        ViewGroup row = (ViewGroup) activity.recyclerView.getChildAt(0);
        assertEquals(app.getString(R.string.str_subed), text(row, R.id.price_id));
        assertTrue(BillingViewModel.connected);
        // A row already marked subscribed is not launched again.
        row.performClick();
        assertTrue(model.billingClient.launched.isEmpty());
        // Resetting the flag and clearing the price shows that completePurchase alone marks the
        // row again.
        BillingViewModel.connected = false;
        activity.products.get(0).price = null;
        model.billingClient.completePurchase("remove_ads_for_year");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.str_subed), text((ViewGroup) activity.recyclerView.getChildAt(0), R.id.price_id));
        assertTrue(BillingViewModel.connected);
    }

    /**
     * Builds a StoreProduct from SkuDetails JSON that holds only the fields the listener reads.
     */
    private static StoreProduct product(String id, String type, String title) throws Exception {
        return new StoreProduct(new SkuDetails(new JSONObject().put("productId", id).put("type", type)
                .put("title", title).put("description", "d").put("price", "$1").toString()));
    }

    @Test
    public void updateListenerRebuildsAndMarksRecords() throws Exception {
        BillingViewModel model = new BillingViewModel(app);
        BillingUpdateListener listener = new BillingUpdateListener(model);
        StoreProduct gold = product("gold", "inapp", "Gold (Game)");
        StoreProduct year = product("year", "subs", "Year");
        listener.onProductsLoaded(List.of(gold, year));
        List<PurchaseRecord> rows = (List<PurchaseRecord>) model.products.getValue();
        // The parenthesised part of the title is cut off, leaving "Gold " with its trailing space.
        assertEquals("Gold ", rows.get(0).title);
        assertEquals("$1", rows.get(0).price);
        assertFalse(rows.get(0).pending);
        // Restoring a record for gold marks only that row as Purchased and pending; the year row
        // keeps its price.
        listener.onRecordsRestored(List.of(new StoreRecord("gold", gold)));
        assertEquals("Purchased", rows.get(0).price);
        assertTrue(rows.get(0).pending);
        assertEquals("$1", rows.get(1).price);
        assertFalse(rows.get(1).pending);
        // Rows are updated in place, so the live data still holds the same list.
        assertSame(rows, model.products.getValue());
    }

    @Test
    public void unparsableJsonDropsTheBatch() throws Exception {
        BillingViewModel model = new BillingViewModel(app);
        StoreProduct bad = product("b", "subs", "B");
        // Field a of the SkuDetails in bad.c is overwritten with text that is not valid JSON.
        Field json = SkuDetails.class.getField("a");
        json.setAccessible(true);
        json.set(bad.c, "{");
        new BillingUpdateListener(model).onProductsLoaded(List.of(product("a", "subs", "A"), bad));
        // One unparsable product drops the whole batch, so the live data is never set.
        assertNull(model.products.getValue());
    }

    /**
     * A lifecycle owner moved straight to STARTED, so the observers it registers are active at
     * once.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void singleLiveEventHandsEachValueToOneObserverOnce() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> got = new ArrayList<>();
        Owner owner = new Owner();
        event.observe(owner, got::add);
        // Registering a second observer logs one warning under the SingleLiveEvent tag.
        event.observe(owner, got::add);
        assertEquals(1, ShadowLog.getLogsForTag("SingleLiveEvent").size());
        event.setValue("a");
        event.setValue("b");
        // An observer added after b was handed out gets nothing, so got holds each value exactly
        // once.
        event.observe(new Owner(), got::add);
        assertEquals(List.of("a", "b"), got);
    }

    @Test
    public void liveDataHelpersPassOnlyNewerVersions() {
        TaskExecutor executor = TaskExecutor.Holder.instance;
        // The main handler is created once and bound to the main looper.
        assertSame(executor.getMainHandler(), executor.getMainHandler());
        assertSame(Looper.getMainLooper(), executor.getMainHandler().getLooper());
        SourceHolder<String> holder = (SourceHolder<String>) new TaskExecutor.KeyedCache(new SourceKey("k")).map.get("k");
        List<String> got = new ArrayList<>();
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void value(String s) {
                got.add(s);
            }
        };
        // Trace: a reaches the subscriber when it observes, and b is skipped because the
        // subscriber already holds version 1. c passes after the holder's version rises to 2.
        // After NetworkCheckTask runs with the subscriber, the source has no active observers
        // left, so d at version 3 is never seen.
        holder.version = 1;
        new DispatchTask(holder, "a", 0).run();
        new ObserveTask(holder, subscriber, 0).run();
        subscriber.version = 1;
        new DispatchTask(holder, "b", 0).run();
        holder.version = 2;
        new DispatchTask(holder, "c", 0).run();
        new NetworkCheckTask(holder, subscriber, 0).run();
        holder.version = 3;
        new DispatchTask(holder, "d", 0).run();
        assertEquals(List.of("a", "c"), got);
        assertFalse(holder.source.hasActiveObservers());
        class Host implements AppGlobals.DialogOwner, NetworkCallback {
            int failures;

            @Override
            public void onFailure() {
                failures++;
            }

            @Override
            public void onSuccess(byte[] body) {
            }
        }
        Host host = new Host();
        // A null owner is passed over without error, while a real owner gets exactly one
        // onFailure.
        new NetworkCheckTask(null, new IOException(), 1).run();
        new NetworkCheckTask(host, new IOException(), 1).run();
        assertEquals(1, host.failures);
    }
}
