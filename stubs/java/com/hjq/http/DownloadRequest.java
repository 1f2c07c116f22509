/* Stand-in for EasyHttp (not served here): a file download over the configured OkHttpClient. */
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the body of url to file. The listener hears onStart, onProgress, then onComplete or
 * onError, then onEnd, all on the main thread. IO failures are retried up to the configured retry
 * count; other failures are reported at once, after the configured handler's requestFail. Once the
 * lifecycle owner is destroyed the call is cancelled and no further callback is delivered.
 */
public final class DownloadRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "EasyHttp-download");
        thread.setDaemon(true);
        return thread;
    });

    private static final int BUFFER_SIZE = 8192;
    /** Progress step for bodies of unknown length. */
    private static final long UNKNOWN_LENGTH_STEP = 64 * 1024;

    private final LifecycleOwner owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LifecycleEventObserver destroyObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
            source.getLifecycle().removeObserver(this.destroyObserver);
        }
    };

    private HttpMethod method = HttpMethod.GET;
    private File file;
    private String url;
    private OnDownloadListener listener;

    private volatile Call call;
    private volatile boolean cancelled;

    DownloadRequest(LifecycleOwner owner) {
        if (owner == null) {
            throw new IllegalArgumentException("lifecycle owner == null");
        }
        this.owner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (file == null) {
            throw new IllegalStateException("file(...) was not set");
        }
        if (url == null) {
            throw new IllegalStateException("url(...) was not set");
        }
        EasyConfig config = EasyConfig.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startOnMain(config);
        } else {
            mainHandler.post(() -> startOnMain(config));
        }
    }

    private void startOnMain(EasyConfig config) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        DownloadInfo info = new DownloadInfo(file);
        HttpUrl httpUrl = resolve(config.getServer());
        if (httpUrl == null) {
            Exception error = mapFailure(config, new IllegalArgumentException("not a valid url: " + url));
            if (listener != null) {
                listener.onError(info, error);
            }
            return;
        }
        Request request = new Request.Builder()
                .url(httpUrl)
                .method(method.name(), null)
                .build();
        Call first = config.getClient().newCall(request);
        call = first;
        lifecycle.addObserver(destroyObserver);
        if (listener != null) {
            listener.onStart(first);
        }
        EXECUTOR.execute(() -> run(config, info, first));
    }

    /** An absolute url is used as given; anything else is taken relative to the server's host and path. */
    private HttpUrl resolve(IRequestServer server) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null || server == null) {
            return parsed;
        }
        return HttpUrl.parse(server.getHost() + server.getPath() + url);
    }

    private void run(EasyConfig config, DownloadInfo info, Call first) {
        Call current = first;
        int retriesLeft = config.getRetryCount();
        while (true) {
            try {
                transfer(current, info);
                Call last = current;
                deliver(() -> {
                    listener.onComplete(info);
                    listener.onEnd(last);
                });
                return;
            } catch (IOException e) {
                if (cancelled) {
                    deliver(null);
                    return;
                }
                if (retriesLeft > 0) {
                    retriesLeft--;
                    current = current.clone();
                    call = current;
                    if (cancelled) {
                        current.cancel();
                    }
                    continue;
                }
                fail(config, info, current, e);
                return;
            } catch (Exception e) {
                fail(config, info, current, e);
                return;
            }
        }
    }

    private void transfer(Call current, DownloadInfo info) throws Exception {
        try (Response response = current.execute()) {
            if (!response.isSuccessful()) {
                throw new ResponseException("HTTP " + response.code() + " " + response.message(), response);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new DataException("the response has no body", null);
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create directory " + parent);
            }
            long total = body.contentLength();
            long written = 0;
            long lastStep = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[BUFFER_SIZE];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (total > 0) {
                        int percent = (int) (written * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // The DownloadInfo passed to onProgress holds only the file, so the
                            // listener cannot read from it how far the download has come.
                            // EasyHttp's own DownloadInfo also carries the total and downloaded
                            // lengths.
                            deliver(() -> listener.onProgress(info), false);
                        }
                    } else if (written - lastStep >= UNKNOWN_LENGTH_STEP) {
                        lastStep = written;
                        deliver(() -> listener.onProgress(info), false);
                    }
                }
            }
        }
    }

    private void fail(EasyConfig config, DownloadInfo info, Call last, Exception e) {
        deliver(() -> {
            Exception error = mapFailure(config, e);
            listener.onError(info, error);
            listener.onEnd(last);
        });
    }

    private Exception mapFailure(EasyConfig config, Exception e) {
        IRequestHandler handler = config.getHandler();
        return handler == null ? e : handler.requestFail(owner, e);
    }

    /** Runs action on the main thread as the download's last step. */
    private void deliver(Runnable action) {
        deliver(action, true);
    }

    private void deliver(Runnable action, boolean finished) {
        mainHandler.post(() -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (finished) {
                lifecycle.removeObserver(destroyObserver);
            }
            if (action == null || listener == null
                    || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            action.run();
        });
    }

    private void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
