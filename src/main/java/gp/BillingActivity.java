/*
 * Shows a list of purchasable products in a collapsing-toolbar screen, with a loading dialog that
 * cannot be cancelled until the product data arrives. onCreate reads the static viewModel,
 * observes its products LiveData through ProductListObserver, and binds ProductAdapter to the
 * shared products list. The observer fills that list, clears pendingAction and dismisses the
 * dialog; if no update comes within 100 seconds, timeoutRunnable dismisses the dialog and runs
 * pendingAction instead. Tapping a row parses the record's stored JSON and asks the view model's
 * billing client to launch a purchase for its productId.
 */
package gp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingBackClickListener;
import billing.BillingOffsetListener;
import billing.FailureToastRunnable;
import billing.PurchaseRecord;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calmedor.mobile.cardgames.solitaire.R;

import compat.BaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import purchases.StoreEvent;
import purchases.StoreProduct;
import purchases.StoreRecord;

import store.StoreListener;

public class BillingActivity extends BaseCompatActivity implements StoreListener {
    public CollapsingToolbarLayout toolbarLayout;
    public AppBarLayout appBarLayout;
    public ProductAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    /**
     * Static and read directly in onCreate and in row clicks, so it has to be assigned before this
     * activity starts; its billingClient is used for purchases.
     */
    public static BillingViewModel viewModel = null;
    public LinearLayout headLayout = null;
    /**
     * The same list instance is handed to ProductAdapter, so ProductListObserver refills it in
     * place rather than replacing it; onCreate may swap it for the view model's current list
     * before the adapter is built.
     */
    public List<PurchaseRecord> products = new ArrayList();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreate to a FailureToastRunnable and cleared by ProductListObserver, so
     * timeoutRunnable runs it only when no product update arrived first.
     */
    public Runnable pendingAction = null;
    // Hides the loading dialog and runs the pending action
    public Runnable timeoutRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            BillingActivity.this.handler.removeCallbacks(BillingActivity.this.timeoutRunnable);
            BillingActivity.this.progressDialog.dismiss();
            if (BillingActivity.this.pendingAction != null) {
                BillingActivity.this.pendingAction.run();
            }
        }
    };

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * The bound record for this row, replaced on each onBindViewHolder so that a recycled
         * holder acts on its current item when clicked.
         */
        public PurchaseRecord product;
        public TextView titleView;
        public TextView priceView;
        public TextView descriptionView;

        public ProductViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // attachToRoot is false so that the RecyclerView, not the inflater, adds the row view
            // to the parent.
            super(layoutInflater.inflate(R.layout.simple_item_1, viewGroup, false));
            this.titleView = (TextView) this.itemView.findViewById(R.id.time_id);
            this.priceView = (TextView) this.itemView.findViewById(R.id.price_id);
            this.descriptionView = (TextView) this.itemView.findViewById(R.id.time_id2);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (ProductViewHolder.this.product != null) {
                        PurchaseRecord purchaseRecord = ProductViewHolder.this.product;
                        // Records flagged pending are ignored, so a tap on them starts nothing.
                        if (purchaseRecord.pending) {
                            return;
                        }
                        String str = purchaseRecord.rawJson;
                        // Without stored JSON there is no productId to buy, so the tap does
                        // nothing.
                        if (str != null) {
                            try {
                                JSONObject jSONObject = new JSONObject(str);
                                // optString returns an empty string for a missing key, so a record
                                // lacking productId or type fails here; only JSONException is
                                // caught below, so these IllegalArgumentExceptions propagate out
                                // of onClick.
                                if (TextUtils.isEmpty(jSONObject.optString("productId"))) {
                                    throw new IllegalArgumentException("SKU cannot be empty.");
                                }
                                if (TextUtils.isEmpty(jSONObject.optString("type"))) {
                                    throw new IllegalArgumentException("SkuType cannot be empty.");
                                }
                                // billingClient is assigned by the view model's connectivity
                                // receiver, so it exists only after a broadcast reporting a
                                // connected network has been received.
                                BillingActivity.viewModel.billingClient.launchPurchase(BillingActivity.this, jSONObject.optString("productId"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    public final class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder> {
        public List<PurchaseRecord> items;

        public ProductAdapter(List<PurchaseRecord> list) {
            this.items = list;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            return this.items.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final ProductViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return new ProductViewHolder(LayoutInflater.from(BillingActivity.this), viewGroup);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
            ProductViewHolder productViewHolder2 = productViewHolder;
            productViewHolder2.product = this.items.get(i);
            // The title falls back to the title key of the details JSON when the record's own
            // title is null.
            productViewHolder2.titleView.setText(productViewHolder2.product.title != null ? productViewHolder2.product.title : productViewHolder2.product.details.optString("title"));
            TextView textView = productViewHolder2.priceView;
            PurchaseRecord purchaseRecord2 = productViewHolder2.product;
            // The price comes from the record's price field, then from the details price key, and
            // is null when details is null as well; for example, a record with price null and
            // details {"price":"0.99"} shows 0.99.
            String str = purchaseRecord2.price;
            if (str == null) {
                str = purchaseRecord2.details != null ? purchaseRecord2.details.optString("price") : null;
            }
            textView.setText(str);
            productViewHolder2.descriptionView.setText(productViewHolder2.product.description);
        }
    }

    /**
     * These StoreListener callbacks are empty; in this class, product updates reach the screen
     * only through the view model's LiveData.
     */
    @Override // store.StoreListener
    public final void onStoreEvent(StoreEvent storeEvent) {
    }

    @Override // store.StoreListener
    public final void onRecordsRestored(List<StoreRecord> list3) {
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override // store.StoreListener
    public final void onRecordsUpdated(List<StoreRecord> list3) {
    }

    @Override // store.StoreListener
    public final void onProductsLoaded(List<StoreProduct> list3) {
    }

    @Override // store.StoreListener
    public final void onConnected() {
    }

    @Override // store.StoreListener
    public final void onDisconnected() {
    }

    @Override // compat.BaseCompatActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.premium_main);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(false);
        // Style 0 is the spinner style, and setCancelable(false) stops back presses from closing
        // the dialog while loading.
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setMessage("loading...");
        this.progressDialog.setCancelable(false);
        this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BillingBackClickListener(this));
        this.headLayout = (LinearLayout) findViewById(R.id.head_layout);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.root_layout);
        this.toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.no_ads);
        appBarLayout.addOnOffsetChangedListener(new BillingOffsetListener(this));
        // The failure action and the 100000 ms (100 second) timeout are armed before the dialog is
        // shown; ProductListObserver disarms both when products arrive.
        this.pendingAction = new FailureToastRunnable(this);
        this.handler.postDelayed(this.timeoutRunnable, 100000L);
        this.progressDialog.show();
        this.recyclerView = (RecyclerView) findViewById(R.id.main_vp_container);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        BillingViewModel billingViewModel = viewModel;
        // With this activity as the lifecycle owner, LiveData delivers updates only while the
        // activity is started and stops observing once it is destroyed.
        if (billingViewModel != null) {
            billingViewModel.products.observe(this, new ProductListObserver(this));
        }
        // Reusing the LiveData's current list, when there is one, means the adapter starts with
        // the items already loaded and shares that list instance with the observer.
        List<PurchaseRecord> listD = (List<PurchaseRecord>) viewModel.products.getValue();
        if (listD != null) {
            this.products = listD;
        }
        this.adapter = new ProductAdapter(this.products);
        this.recyclerView.setAdapter(this.adapter);
    }
}
