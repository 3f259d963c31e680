/*
 * Shows the privacy text on its own screen. The layout is set, the back button gets a
 * PrivacyCloseListener, and the bundled "privacy" asset is read whole and placed in the content
 * TextView as UTF-8. Both views are held in lazies that are first read only after setContentView
 * has run.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.ImageCropActivity;
import app.core.InjectViewLazy;
import app.game.PrivacyCloseListener;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AcyPrivacy extends ImageCropActivity {

    public final Lazy backButton = LazyKt.lazy(new InjectViewLazy(this, R.id.btn_back));

    public final Lazy contentView = LazyKt.lazy(new InjectViewLazy(this, R.id.tv_content));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_privacy);
        ((View) backButton.getValue()).setOnClickListener(new PrivacyCloseListener(this));

        AssetManager assets = requireInstance().getAssets();
        // Any exception while opening or reading the asset is swallowed, so the content view keeps
        // whatever text the layout gave it.
        try {
            InputStream stream = assets.open("privacy");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            // read returns -1 at end of stream. Only the bytes actually read are copied, so a
            // 10000-byte asset arrives as 4096, 4096 and 1808 bytes with no padding.
            while ((read = stream.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            buffer.flush();
            byte[] bytes = buffer.toByteArray();
            buffer.close();
            stream.close();
            TextView textView = (TextView) contentView.getValue();
            Charset charset = StandardCharsets.UTF_8;
            textView.setText(new String(bytes, charset));
        } catch (Exception e) {
            // ignore
        }
    }
}
