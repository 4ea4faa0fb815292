// R8 lambda group under an invented name, of which app/startup/PackageInspector.java builds kind 3: emoji2's
// EmojiCompatInitializer.BackgroundDefaultLoader.doLoad, run on the loader's executor. It creates the default
// emoji config for the inspector's context (none when no font provider is installed: the callback is told so),
// loads its metadata on that executor and hands the result on, shutting the executor down afterwards.
package tasks;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

import app.startup.PackageInspector;
import callback.InitializerCallback;

public final class DeferredRunnable implements Runnable {
    private final PackageInspector inspector;
    private final InitializerCallback callback;
    private final ThreadPoolExecutor executor;
    private final int kind;

    public DeferredRunnable(PackageInspector inspector, InitializerCallback callback, ThreadPoolExecutor executor, int kind) {
        this.inspector = inspector;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(inspector.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            config.setLoadingExecutor(executor);
            androidx.emoji2.text.EmojiConfigAccess.loaderOf(config).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable t) {
            callback.onFailed(t);
            executor.shutdown();
        }
    }
}
