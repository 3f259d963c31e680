/*
 * Holds the billing client and product LiveData for the billing screen, and builds the client when
 * the device reports a connected network. A receiver registered for connectivity broadcasts on
 * ON_CREATE checks the active network and, when it is connected, creates, configures and connects
 * a StoreClient and attaches a BillingUpdateListener to it; ON_DESTROY unregisters the receiver.
 */
package gp;

import billing.BillingUpdateListener;
import billing.PurchaseRecord;
import billing.SingleLiveEvent;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import store.StoreClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingViewModel<T, O extends Application> extends androidx.lifecycle.AndroidViewModel implements LifecycleObserver {
    public static boolean connected = false;
    public O application;
    /**
     * Null until the first broadcast reporting a connected network; each such broadcast replaces
     * it with a newly connected client.
     */
    public StoreClient billingClient;
    public BroadcastReceiver connectivityReceiver;
    /**
     * Observed by BillingActivity through ProductListObserver; nothing in this class writes to it.
     */
    public MutableLiveData<List<PurchaseRecord>> products = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Runs only when this object is added as an observer of a lifecycle and that lifecycle reaches
     * ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        d.registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        d.unregisterReceiver(this.connectivityReceiver);
    }

    public BillingViewModel(Application application) {
        super(application);
        new SingleLiveEvent<>();
        // Sets up the billing client once a network connection is available
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                boolean z = false;
                // A missing ConnectivityManager, or no active connected network, leaves z false,
                // so no client is built.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        z = true;
                    }
                }
                if (z) {
                    BillingViewModel<T, O> model = BillingViewModel.this;
                    Objects.requireNonNull(model);
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("remove_ads_for_year");
                    new ArrayList<>().add("remove_ads");
                    // The client gets one product id, remove_ads_for_year, and has its three auto
                    // flags set to true before connect() is called.
                    StoreClient client = new StoreClient(model.application);
                    client.productIds = arrayList;
                    client.autoAcknowledge = true;
                    client.autoConsume = true;
                    client.autoRestore = true;
                    client.connect();
                    model.billingClient = client;
                    // The listener is attached after connect(), once the client has been stored in
                    // billingClient.
                    client.listener = new BillingUpdateListener(model);
                }
            }
        };
        // Assigned after the receiver is built; the receiver reads it only when a broadcast
        // arrives, which is after construction has finished.
        this.application = (O) application;
    }
}
