// Invented name of emoji2's EmojiCompat.MetadataRepoLoader (its load under the name initialize), which
// app/startup/PackageInspector.java implements.
package loader;

import callback.InitializerCallback;

public interface Initializer {
    void initialize(InitializerCallback callback);
}
