// Bridge into emoji2 for tasks/DeferredRunnable.java (emoji2's background default loader): a config's metadata
// loader, which EmojiCompat.Config keeps protected (visible inside the library's package).
package androidx.emoji2.text;

public final class EmojiConfigAccess {
    private EmojiConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader loaderOf(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
