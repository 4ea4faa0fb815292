// Invented name of emoji2's EmojiCompat.MetadataRepoLoaderCallback (told of the loaded emoji metadata or of the
// failure), as app/startup/PackageInspector.java (emoji2's background metadata loader) takes it.
package callback;

import androidx.emoji2.text.EmojiCompat;

public abstract class InitializerCallback extends EmojiCompat.MetadataRepoLoaderCallback {
}
