/*
 * HTTP callback that turns a failure or a response into a Runnable posted on AppGlobals.handler,
 * each one carrying the stored DialogOwner. A failure posts a NetworkCheckTask. A 2xx response
 * with a body is read fully into bytes and posted as a BodyTask, and a 2xx response without a body
 * posts an EmptyBodyTask. Any other status posts a StatusTask with the whole response.
 * AppGlobals.handler must be set before either method runs.
 */
package app.core;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import app.livedata.NetworkCheckTask;

import java.io.IOException;

import net.soltezo.HttpBody;
import net.soltezo.HttpCallback;
import net.soltezo.HttpResponse;

import responses.BodyTask;
import responses.EmptyBodyTask;
import responses.StatusTask;

import stream.ByteSource;

import util.Closeables;

public final class ResponseCallback implements HttpCallback {
    public final AppGlobals.DialogOwner callback;

    public ResponseCallback(AppGlobals.DialogOwner dialogCreator) {
        this.callback = dialogCreator;
    }

    public final void handleFailure(IOException iOException) {
        AppGlobals.handler.post(new NetworkCheckTask(this.callback, iOException, 1));
    }

    public final void handleResponse(HttpResponse response) throws IOException {
        Handler handler;
        Runnable runnable;
        // Success means a status from 200 through 299 inclusive.
        if (200 <= response.code && response.code < 300) {
            HttpBody body = response.body;
            if (body != null) {
                long contentLength = body.contentLength();
                // A byte array holds at most Integer.MAX_VALUE bytes, so a larger declared length
                // fails before any read; an unknown length (-1) passes.
                if (contentLength > 2147483647L) {
                    throw new IOException(Intrinsics.stringPlus("Cannot buffer entire body for content length: ", Long.valueOf(contentLength)));
                }
                ByteSource source = body.source();
                byte[] bytes;
                // If reading throws, the source is closed with that exception attached and the
                // exception is rethrown; on success the source is closed with null.
                try {
                    bytes = source.readAllBytes();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeFinally(source, e);
                    }
                }
                Closeables.closeFinally(source, null);
                int length = bytes.length;
                // When the length is known, a mismatch such as 100 declared but 90 read throws
                // IOException; a length of -1 skips this check.
                if (contentLength != -1 && contentLength != ((long) length)) {
                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
                }
                handler = AppGlobals.handler;
                AppGlobals.DialogOwner dialogOwner = this.callback;
                runnable = new BodyTask(bytes, dialogOwner, 1);
            } else {
                handler = AppGlobals.handler;
                AppGlobals.DialogOwner dialogOwner2 = this.callback;
                runnable = new EmptyBodyTask(dialogOwner2, 1);
            }
            handler.post(runnable);
            return;
        }
        AppGlobals.handler.post(new StatusTask(this.callback, response, 1));
    }
}
